/*
 * Keeps a static map from the string keys below to service objects. register adds or replaces an
 * entry, and get returns it or throws ServiceNotFound.
 */
package com.caldador.eg.Core.Service;

import com.caldador.eg.Core.Exception.ServiceNotFound;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the core services, filled by the application at start and read from any thread.
 */
public final class ServiceManager {

    public static final String LOGGER_SERVICE = "LOGGER_SERVICE";

    public static final String FACEBOOK_SERVICE = "FACEBOOK_SERVICE";

    public static final String ANDROID_API_SERVICE = "ANDROID_API_SERVICE";

    private static final Map<String, Object> sServices = new ConcurrentHashMap<String, Object>();

    private ServiceManager() {
    }

    public static void register(String key, Object service) {
        // A second register with the same key replaces the earlier service; ConcurrentHashMap
        // rejects a null key or value with a NullPointerException.
        sServices.put(key, service);
    }

    public static Object get(String key) throws ServiceNotFound {
        Object service = sServices.get(key);
        // Nulls cannot be stored, so null here always means the key was never registered.
        if (service == null) {
            throw new ServiceNotFound(key);
        }
        return service;
    }
}
