package com.caldador.eg.Core.Exception;

/**
 * Thrown when a third-party SDK is used before it has been initialised.
 */
public class ThirdPartyNotInitializedException extends Exception {

    public ThirdPartyNotInitializedException(String message) {
        super(message);
    }
}
