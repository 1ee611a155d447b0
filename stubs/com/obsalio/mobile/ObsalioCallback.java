/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioCallback): the Obsalio push service
 * is not served here.
 */
package com.obsalio.mobile;

public interface ObsalioCallback<T> {

    void onSuccess(T result);

    void onFail(ObsalioException exception);
}
