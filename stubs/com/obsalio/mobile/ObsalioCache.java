/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioCache): the Obsalio push service is
 * not served here. The inbox lives on the device, so every cache type reads the same store.
 */
package com.obsalio.mobile;

public class ObsalioCache {

    public enum CacheType {
        FIRST_NETWORK_THEN_CACHE
    }
}
