package com.caldador.eg.Core.Service.ThirdParty.Obsalio;

import android.app.Application;

import com.obsalio.mobile.ObsalioPushService;
import com.obsalio.pushinbox.ObsalioPushInboxActivity;

/**
 * Joins the application to the Obsalio push service. After init, a push that arrives is kept in
 * the inbox on the device and its notification opens ObsalioPushInboxActivity.
 */
public class ObsalioService {

    private Application mApplication;

    public ObsalioService(Application application) {
        this.mApplication = application;
    }

    public void init() {
        ObsalioPushService.initialize(mApplication, ObsalioPushInboxActivity.class);
    }
}
