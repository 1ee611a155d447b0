/*
 * Reads a key and credentials for a given flavor code from a native library. The static block
 * loads the library and calls init before any method can run.
 */
package com.caldador.eg.yellow_native_library;

public class NativeConfig {
    /**
     * Flavor codes to pass to the native getters.
     */
    public static final byte  EGYPT_FLAVOR = 0,
                              DALEELI_FLAVOR = 1,
                              LOCALSEARCH_FLAVOR = 2;

    public native static byte[] getEncryptionKey(byte flavor);
    public native static String getUserName(byte flavor);
    public native static String getPassword(byte flavor);
    public native static void init();

    static {
        System.loadLibrary("NativeConfig");
        init();
    }
}
