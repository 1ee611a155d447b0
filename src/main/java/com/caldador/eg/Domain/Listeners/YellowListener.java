package com.caldador.eg.Domain.Listeners;

/**
 * Receives the result of an asynchronous request, or the exception that ended it.
 */
public interface YellowListener<T> {

    void onSuccess(T result);

    void onError(Exception e);
}
