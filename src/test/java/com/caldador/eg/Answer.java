package com.caldador.eg;

import com.caldador.eg.Domain.Listeners.YellowListener;

/**
 * A listener that keeps what a service delivers, so that a test can wait for it with
 * TestSupport.waitUntil.
 */
public class Answer<T> implements YellowListener<T> {

    public boolean done;
    public T result;
    public Exception error;

    @Override
    public void onSuccess(T result) {
        this.result = result;
        done = true;
    }

    @Override
    public void onError(Exception e) {
        error = e;
        done = true;
    }

    /** Waits for the answer and returns the delivered result, failing on an error. */
    public T await(String what) {
        TestSupport.waitUntil(what, () -> done);
        if (error != null) {
            throw new AssertionError(what + " failed", error);
        }
        return result;
    }
}
