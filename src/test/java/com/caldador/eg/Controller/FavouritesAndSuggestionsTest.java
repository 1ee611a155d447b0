package com.caldador.eg.Controller;

import android.content.Context;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.caldador.eg.Answer;
import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Service.SearchService;
import com.caldador.eg.R;
import com.caldador.eg.TestSupport;
import com.caldador.eg.Views.Activities.MainActivity;
import com.caldador.eg.Views.Fragments.FavouritesFragment;
import com.caldador.eg.YellowApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the app keeps on the device: favourites through FavouritesController, and the suggestions
 * that AutoCompleteController joins from the bundled file, the cache and the web service.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndSuggestionsTest {

    @Test
    public void aCompanyIsAddedOnceListedFoundUpdatedAndDeleted() throws Exception {
        TestSupport.startServer();
        Answer<Entity> fetched = new Answer<>();
        YellowApplication.objectGraph.get(SearchService.class).find("20", new LatLng(), fetched);
        Company company = (Company) fetched.await("company 20");
        Context context = RuntimeEnvironment.getApplication();
        FavouritesController controller = new FavouritesController(context);

        controller.request(FavouritesController.CREATE_FAVOURITE_ACTION, favourite(company), null);
        assertEquals(context.getString(R.string.favouriteSuccess), ShadowToast.getTextOfLatestToast());
        controller.request(FavouritesController.CREATE_FAVOURITE_ACTION, favourite(company), null);
        assertEquals(context.getString(R.string.favouriteError), ShadowToast.getTextOfLatestToast());

        final List<Entity> listed = new ArrayList<>();
        Bundle all = new Bundle();
        all.putInt("action", FavouritesController.GET_ALL_FAVOURITES_ACTION);
        controller.request(FavouritesController.GET_ALL_FAVOURITES_ACTION, all, new FavouritesFragment() {
            @Override
            public void onDataReceived(ArrayList<? extends Entity> result, int action) {
                listed.addAll(result);
            }
        });
        assertEquals(1, listed.size());
        assertEquals("Sayed Koshary", ((Favourite) listed.get(0)).getCompany().getName());

        company.setName("Sayed Koshary Downtown");
        controller.request(FavouritesController.UPDATE_FAVOURITE_ACTION, favourite(company), null);
        assertEquals("Sayed Koshary Downtown", stored(controller, 20).getCompany().getName());

        Bundle delete = new Bundle();
        delete.putInt("companyId", 20);
        controller.request(FavouritesController.DELETE_FAVOURITE_ACTION, delete, null);
        assertEquals(context.getString(R.string.favouriteDeleteSuccess), ShadowToast.getTextOfLatestToast());
        assertNull(stored(controller, 20));
    }

    @Test
    public void suggestionsComeBackFilteredByWhatWasTyped() throws Exception {
        TestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AutoCompleteTextView search = activity.findViewById(R.id.searchEditText);

        search.setText("pharm");
        TestSupport.waitUntil("the suggestions", () -> names(search.getAdapter()).contains("Nile Pharmacy"));

        List<String> names = names(search.getAdapter());
        assertTrue(names.contains("Pharmacies"));
        assertTrue(names.contains("Delta Pharmacies"));
        for (String name : names) {
            assertTrue(name, name.toLowerCase().contains("pharm"));
        }
    }

    private static Bundle favourite(Company company) {
        Bundle request = new Bundle();
        request.putSerializable("favourite", new Favourite(company, false));
        return request;
    }

    /** The favourite kept for the company, looked up as the company page does, or null. */
    private static Favourite stored(FavouritesController controller, int companyId) {
        Answer<ArrayList<? extends Entity>> answer = new Answer<>();
        controller.checkFavouriteExist(answer, companyId);
        ArrayList<? extends Entity> found = answer.await("favourite " + companyId);
        if (found == null) {
            return null;
        }
        assertEquals(1, found.size());
        return (Favourite) found.get(0);
    }

    private static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((AutoCompleteCache) adapter.getItem(i)).getName());
        }
        return names;
    }
}
