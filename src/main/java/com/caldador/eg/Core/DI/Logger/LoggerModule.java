/*
 * Builds a new LoggerService from a GoogleAnalyticsService and a FacebookService on each request,
 * and includes GoogleAnalyticsModule so the analytics service can be resolved.
 */
package com.caldador.eg.Core.DI.Logger;

import com.caldador.eg.Core.DI.Logger.GoogleAnalytics.GoogleAnalyticsModule;
import com.caldador.eg.Core.Service.Logger.GoogleAnalytics.GoogleAnalyticsService;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;

import dagger.Module;
import dagger.Provides;

@Module(complete = false,
        includes = {
                GoogleAnalyticsModule.class
        },
        injects = LoggerService.class
)
public class LoggerModule {
    // Unscoped; the graph calls this for every injection of LoggerService.
    @Provides
    public LoggerService provideLoggerService(GoogleAnalyticsService googleAnalyticsService,
                                       FacebookService facebookService) {
        return new LoggerService(
                googleAnalyticsService,
                facebookService
        );
    }
}
