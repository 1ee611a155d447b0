package com.caldador.eg;

import android.app.Application;

import com.caldador.eg.Core.DI.Modules;
import com.caldador.eg.Core.Service.Android.AndroidAPIService;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Service.ThirdParty.Facebook.FacebookService;
import com.caldador.eg.Core.Service.ThirdParty.Obsalio.ObsalioService;
import com.caldador.eg.Core.Service.ThirdParty.ThirdPartyService;
import com.caldador.eg.Domain.Dependencies.ApplicationModule;
import com.caldador.eg.Domain.Dependencies.SearchModule;
import com.caldador.eg.Domain.Dependencies.UberModule;
import com.caldador.eg.Domain.Mapper.VolleyQueue.RequestsQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.ObjectGraph;

/**
 * The application. It builds the one object graph from the Core modules (the services handed out
 * by ServiceManager) and the Domain modules (the services, models and displays the controllers
 * read), registers the core services and initialises the third-party services.
 */
public class YellowApplication extends Application {

    public static ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();

        RequestsQueue.context = getApplicationContext();

        List<Object> modules = new ArrayList<>(Arrays.asList(Modules.list(this)));
        modules.add(new ApplicationModule(this));
        modules.add(new SearchModule());
        modules.add(new UberModule());
        objectGraph = ObjectGraph.create(modules.toArray());
        objectGraph.inject(this);

        // The Facebook SDK is initialised before any LoginButton is inflated.
        objectGraph.get(ThirdPartyService.class).init();
        objectGraph.get(ObsalioService.class).init();

        ServiceManager.register(ServiceManager.LOGGER_SERVICE, objectGraph.get(LoggerService.class));
        ServiceManager.register(ServiceManager.FACEBOOK_SERVICE, objectGraph.get(FacebookService.class));
        ServiceManager.register(ServiceManager.ANDROID_API_SERVICE, objectGraph.get(AndroidAPIService.class));
    }
}
