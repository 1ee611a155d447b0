/*
 * Runs one favourite through its whole life in FavouritesController: a company fetched from the
 * search service is added, added again, listed, renamed and deleted. Each outcome is read either
 * from the latest toast or from a fresh lookup. The helpers build the request Bundle holding a
 * Favourite and read the stored favourite back through checkFavouriteExist. Stored state carries
 * from one request to the next, so the steps depend on the order written.
 */
package com.caldador.eg.Controller;

import android.content.Context;
import android.os.Bundle;

import com.caldador.eg.Answer;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Service.SearchService;
import com.caldador.eg.R;
import com.caldador.eg.TestSupport;
import com.caldador.eg.Views.Fragments.FavouritesFragment;
import com.caldador.eg.YellowApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * What the app keeps on the device: favourites through FavouritesController. (The suggestions that
 * AutoCompleteController joins are tested through MainActivity's search box.)
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void aCompanyIsAddedOnceListedFoundUpdatedAndDeleted() throws Exception {
        // The company comes from SearchService.find, and the later assertions expect id 20 to
        // carry the name Sayed Koshary.
        TestSupport.startServer();
        Answer<Entity> fetched = new Answer<>();
        YellowApplication.objectGraph.get(SearchService.class).find("20", new LatLng(), fetched);
        Company company = (Company) fetched.await("company 20");
        Context context = RuntimeEnvironment.getApplication();
        FavouritesController controller = new FavouritesController(context);

        controller.request(FavouritesController.CREATE_FAVOURITE_ACTION, favourite(company), null);
        assertEquals(context.getString(R.string.favouriteSuccess), ShadowToast.getTextOfLatestToast());
        // A second create for the same company must be refused, which shows as the error toast
        // replacing the success toast.
        controller.request(FavouritesController.CREATE_FAVOURITE_ACTION, favourite(company), null);
        assertEquals(context.getString(R.string.favouriteError), ShadowToast.getTextOfLatestToast());

        final List<Entity> listed = new ArrayList<>();
        Bundle all = new Bundle();
        all.putInt("action", FavouritesController.GET_ALL_FAVOURITES_ACTION);
        // The anonymous FavouritesFragment only collects what onDataReceived hands it. The list is
        // checked right after request returns, so the listing is expected to be delivered by then.
        controller.request(FavouritesController.GET_ALL_FAVOURITES_ACTION, all, new FavouritesFragment() {
            @Override
            public void onDataReceived(ArrayList<? extends Entity> result, int action) {
                listed.addAll(result);
            }
        });
        assertEquals(1, listed.size());
        assertEquals("Sayed Koshary", ((Favourite) listed.get(0)).getCompany().getName());

        company.setName("Sayed Koshary Downtown");
        // The update shows no toast check here; it is verified by looking the favourite up again.
        controller.request(FavouritesController.UPDATE_FAVOURITE_ACTION, favourite(company), null);
        assertEquals("Sayed Koshary Downtown", stored(controller, 20).getCompany().getName());

        Bundle delete = new Bundle();
        // Deletion is keyed only by companyId, not by a Favourite object.
        delete.putInt("companyId", 20);
        controller.request(FavouritesController.DELETE_FAVOURITE_ACTION, delete, null);
        assertEquals(context.getString(R.string.favouriteDeleteSuccess), ShadowToast.getTextOfLatestToast());
        assertNull(stored(controller, 20));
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
        // After deletion, checkFavouriteExist must deliver null rather than an empty list for the
        // final assertNull to pass; an empty list would fail the size check below.
        if (found == null) {
            return null;
        }
        assertEquals(1, found.size());
        return (Favourite) found.get(0);
    }
}
