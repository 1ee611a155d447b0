/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioException): the Obsalio push service
 * is not served here.
 */
package com.obsalio.mobile;

public class ObsalioException extends Exception {

    public ObsalioException(String message) {
        super(message);
    }

    public ObsalioException(String message, Throwable cause) {
        super(message, cause);
    }
}
