package com.caldador.eg.Core.Listener;

/**
 * Result of a sign-in: R is the result of a successful sign-in, E the error of a failed one.
 */
public interface AuthenticationCallback<R, E> {

    void onSuccess(R result);

    void onFailure(E error);
}
