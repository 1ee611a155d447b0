/*
 * Checks three core services through the screens and controllers that use them. The first test
 * notes how many Facebook app events exist, drives a favourite creation and a search screen, and
 * polls the first Google Analytics tracker's sent hits for the matching events. The second removes
 * the Facebook entry from ServiceManager's private map by reflection and shows the login screen
 * still builds and cancels. The third toggles the language twice and checks that each newly built
 * LoginActivity follows the switch.
 */
package com.caldador.eg.Core.Service;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.caldador.eg.Controller.FavouritesController;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.R;
import com.caldador.eg.TestSupport;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Views.Activities.LoginActivity;
import com.caldador.eg.Views.Activities.SearchResultsActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The core services as the controllers and screens use them: event logging, the service registry
 * and the language switch.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @Test
    public void controllerEventsReachTheTrackerThroughTheLogger() throws Exception {
        TestSupport.startServer();
        // Only events logged after this count are examined below, so events from earlier steps
        // cannot satisfy the Facebook check.
        int facebookEvents = AppEventsLogger.getLoggedEvents().size();
        Tracker tracker = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getTrackers().get(0);

        Company company = new Company();
        company.setId(20);
        company.setName("Sayed Koshary");
        Bundle favourite = new Bundle();
        favourite.putSerializable("favourite", new Favourite(company, false));
        new FavouritesController(RuntimeEnvironment.getApplication()).request(FavouritesController.CREATE_FAVOURITE_ACTION, favourite, null);
        // The hit may arrive after request returns, so the test polls with waitUntil instead of
        // asserting at once.
        TestSupport.waitUntil("the favourite event", () -> hasEvent(tracker, "Favorites", "Add", "Sayed Koshary"));

        Paging paging = new Paging();
        paging.setSortBy("POPULARITY");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra("action", 2).putExtra("query", "pharmacy").putExtra("paging", paging);
        Robolectric.buildActivity(SearchResultsActivity.class, search).setup();
        TestSupport.waitUntil("the search event", () -> hasEvent(tracker, "Search", "Search Relevance", "pharmacy"));

        // the logger sends each event to Facebook's app events as well
        boolean toFacebook = false;
        for (Bundle event : AppEventsLogger.getLoggedEvents().subList(facebookEvents, AppEventsLogger.getLoggedEvents().size())) {
            // The |= keeps the flag true once any new event is a Search event whose name is
            // pharmacy.
            toFacebook |= "Search".equals(event.getString("_eventName")) && "pharmacy".equals(event.getString("name"));
        }
        assertTrue(toFacebook);
    }

    @Test
    public void anUnregisteredServiceIsNotFoundAndTheLoginScreenStillOpens() throws Exception {
        // sServices is private, so it is reached by reflection. Removing the key leaves
        // ServiceManager with no Facebook service, and get must then throw ServiceNotFound.
        Field services = ServiceManager.class.getDeclaredField("sServices");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).remove(ServiceManager.FACEBOOK_SERVICE);
        try {
            ServiceManager.get(ServiceManager.FACEBOOK_SERVICE);
            fail("found an unregistered service");
        } catch (ServiceNotFound expected) {
        }

        // Even without the Facebook service, the login screen must open, show its info text and
        // finish when cancel is pressed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.loginInfo), ((TextView) login.findViewById(R.id.infofb)).getText().toString());
        login.findViewById(R.id.cancelLoginButton).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void switchingTheLanguageFlipsEnglishAndArabicForTheNextScreen() {
        LoginActivity english = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Sign in with Facebook to post your review", infoText(english));

        // changeLanguage flips between English and Arabic through the given activity. Only
        // activities built afterwards are checked, and the second call flips back to English.
        Language.changeLanguage(english);
        LoginActivity arabic = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("ar", Language.getCurrentLang(arabic));
        assertEquals("سجل الدخول عبر فيسبوك لنشر مراجعتك", infoText(arabic));

        Language.changeLanguage(arabic);
        LoginActivity back = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("en", Language.getCurrentLang(back));
        assertEquals("Sign in with Facebook to post your review", infoText(back));
    }

    private static boolean hasEvent(Tracker tracker, String category, String action, String label) {
        for (Map<String, String> hit : tracker.getSentHits()) {
            // A hit counts only if its type is event and its category, action and label all match.
            // &t, &ec, &ea and &el are the Analytics hit parameters for these four values.
            if ("event".equals(hit.get("&t")) && category.equals(hit.get("&ec")) && action.equals(hit.get("&ea"))
                    && label.equals(hit.get("&el"))) {
                return true;
            }
        }
        return false;
    }

    private static String infoText(LoginActivity activity) {
        return ((TextView) activity.findViewById(R.id.infofb)).getText().toString();
    }
}
