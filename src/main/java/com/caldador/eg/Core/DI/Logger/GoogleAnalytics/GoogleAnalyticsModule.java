/*
 * Builds one Google Analytics Tracker for the whole application from an XML configuration
 * resource. It wraps that Tracker, together with the application Context, in a
 * GoogleAnalyticsService created anew for each request.
 */
package com.caldador.eg.Core.DI.Logger.GoogleAnalytics;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.caldador.eg.Core.DI.Android.ApplicationContext;
import com.caldador.eg.Core.DI.YellowApplication;
import com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService;
import com.caldador.eg.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false,
        injects = GoogleAnalyticsService.class
)
public class GoogleAnalyticsModule {
    @Provides
    @Singleton
    Tracker provideGoogleAnalyticsTracker(@YellowApplication Application yellowApplication) {
        // GoogleAnalytics.getInstance takes the Application passed in under the YellowApplication
        // qualifier; newTracker reads its settings from the referenced XML resource.
        return GoogleAnalytics
                .getInstance(yellowApplication)
                .newTracker(R.xml.GoogleAnalyticsTrackerConfigs);
    }

    @Provides
    GoogleAnalyticsService provideGoogleAnalyticsService(@ApplicationContext Context context,
                                                         Tracker googleAnalyticsTracker) {
        return new GoogleAnalyticsService(
                context,
                googleAnalyticsTracker
        );
    }
}
