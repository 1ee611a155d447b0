package com.caldador.eg.Core.Exception;

/**
 * Thrown by ServiceManager.get for a key that has not been registered.
 */
public class ServiceNotFound extends Exception {

    public ServiceNotFound(String key) {
        super("Service not registered: " + key);
    }
}
