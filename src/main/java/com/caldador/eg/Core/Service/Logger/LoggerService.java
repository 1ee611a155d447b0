package com.caldador.eg.Core.Service.Logger;

import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Entity.ExceptionLog;
import com.caldador.eg.Core.Exception.ThirdPartyNotInitializedException;
import com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;

/**
 * Sends events and exceptions to Google Analytics and to Facebook. Safe on any thread; it touches
 * no views.
 */
public class LoggerService {

    private GoogleAnalyticsService mGoogleAnalyticsService;
    private FacebookService mFacebookService;

    public LoggerService(GoogleAnalyticsService googleAnalyticsService, FacebookService facebookService) {
        this.mGoogleAnalyticsService = googleAnalyticsService;
        this.mFacebookService = facebookService;
    }

    public void logEvent(EventLog eventLog) {
        mGoogleAnalyticsService.sendEvent(eventLog);
        // Facebook only gets the event once its SDK is initialised.
        try {
            mFacebookService.logEvent(eventLog);
        } catch (ThirdPartyNotInitializedException exc) {
            exc.printStackTrace();
        }
    }

    public void logException(ExceptionLog exceptionLog) {
        mGoogleAnalyticsService.sendException(exceptionLog);
        try {
            mFacebookService.logException(exceptionLog);
        } catch (ThirdPartyNotInitializedException exc) {
            exc.printStackTrace();
        }
    }
}
