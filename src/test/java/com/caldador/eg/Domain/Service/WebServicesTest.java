/*
 * Exercises the graph's web services and models end to end against the test server started before
 * each test. It covers home categories, category and text search with paging, a parser rule for
 * display ads, a single company, reviews, the three Uber estimate services and error delivery.
 * Each asynchronous call takes an Answer as its listener and blocks on await. Small helpers build
 * the Filters, Review and LatLng inputs and reduce results to names or counts.
 */
package com.caldador.eg.Domain.Service;

import com.android.volley.VolleyError;
import com.caldador.eg.Answer;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.HomeCategory;
import com.caldador.eg.Domain.Entity.HomeCategoryGroup;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.RelatedCategory;
import com.caldador.eg.Domain.Entity.SearchResults;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.Domain.Entity.Uber.UberCostEstimate;
import com.caldador.eg.Domain.Entity.Uber.UberProduct;
import com.caldador.eg.Domain.Entity.Uber.UberTimeEstimate;
import com.caldador.eg.Domain.Mapper.Parser.SearchMapperParser;
import com.caldador.eg.Domain.Model.HomeCategoryModel;
import com.caldador.eg.TestSupport;
import com.caldador.eg.YellowApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The web-service and Uber jobs through the services and models of the app's graph, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

    /**
     * These are fixed points given as latitude and longitude strings. The Uber test expects four
     * results around the Cairo point and two around the Alexandria one.
     */
    private static final LatLng CAIRO = latLng("30.0444", "31.2357");
    private static final LatLng PYRAMIDS = latLng("29.9792", "31.1342");
    private static final LatLng ALEXANDRIA = latLng("31.2001", "29.9187");

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void homeCategoriesComeGroupedWithBothNames() {
        Answer<ArrayList<? extends Entity>> answer = new Answer<>();
        YellowApplication.objectGraph.get(HomeCategoryModel.class).findAll(new Filters(), answer);
        // HomeCategoryModel delivers HomeCategoryGroup items through the Entity list, which this
        // cast relies on.
        List<HomeCategoryGroup> groups = (List<HomeCategoryGroup>) answer.await("home categories");

        assertEquals(2, groups.size());
        HomeCategory restaurants = groups.get(0).getHeader();
        assertEquals(HomeCategory.Position.Header, restaurants.getPositionInGroup());
        assertEquals("Restaurants", restaurants.getCategoryNameEN());
        assertEquals("مطاعم", restaurants.getCategoryNameAR());
        assertEquals("Hotels", groups.get(1).getHeader().getCategoryNameEN());
        assertEquals("مدارس", groups.get(1).getSquare3().getCategoryNameAR());
    }

    @Test
    public void categorySearchPagesAndTextSearchFindsACompanyByName() {
        SearchService service = YellowApplication.objectGraph.get(SearchService.class);
        Filters filters = new Filters();
        filters.categoryId = 5;
        // The first request sets only the end offset to 2, and the second also sets the start
        // offset to 2. Each must yield two plain companies, and the two pages must share no name.
        filters.pager.setEndOffset(2);
        List<String> first = names(search(service, filters));
        filters.pager.setStartOffset(2);
        List<String> second = names(search(service, filters));

        assertEquals(2, first.size());
        assertEquals(2, second.size());
        assertTrue(Collections.disjoint(first, second));

        Filters text = new Filters();
        text.searchQuery = "koshary";
        assertTrue(names(search(service, text)).contains("Sayed Koshary"));
    }

    @Test
    public void aDisplayAdPlacedPastTheEndOfAShortPageIsLeftOut() throws Exception {
        // Forcing isFirstPage to false makes the parser handle this JSON as a page after the
        // first.
        SearchMapperParser parser = new SearchMapperParser() {
            @Override
            protected boolean isFirstPage() {
                return false;
            }
        };
        // The displayAd keys are positions in the page. With one company, the ad at 1 goes after
        // it, while the ad at 6 lies past the end and is dropped, which leaves Nile Pharmacy then
        // Open an account.
        JSONObject page = new JSONObject("{\"companies\": [{\"companyId\": 12, \"companyName\": \"Nile Pharmacy\"}],"
                + " \"ads\": {\"displayAd\": {\"1\": {\"companyId\": 32, \"companyName\": \"Open an account\"},"
                + " \"6\": {\"companyId\": 36, \"companyName\": \"Rent a car\"}}}}");

        List<String> listed = new ArrayList<>();
        for (Company company : ((SearchResults) parser.parse(page)).companiesList) {
            listed.add(company.getName());
        }
        assertEquals(List.of("Nile Pharmacy", "Open an account"), listed);
    }

    @Test
    public void oneCompanyComesBackWithItsRelatedCategoriesPaired() {
        Answer<Entity> answer = new Answer<>();
        // Company 24 is expected to list Hospitals and Pharmacies, which find pairs into a single
        // RelatedCategory row.
        YellowApplication.objectGraph.get(SearchService.class).find("24", new LatLng(), answer);
        Company company = (Company) answer.await("company 24");

        assertEquals("Cairo Care Hospital", company.getName());
        assertEquals(1, company.getRelatedCategories().size());
        RelatedCategory row = company.getRelatedCategories().get(0);
        assertEquals("Hospitals", row.getCategory1().getName());
        assertEquals("Pharmacies", row.getCategory2().getName());
    }

    @Test
    public void reviewsAreListedAndAPostedReviewIsThenListed() {
        ReviewsService service = YellowApplication.objectGraph.get(ReviewsService.class);
        Filters filters = new Filters();
        filters.companyId = 12;
        assertFalse(reviews(service, filters).isEmpty());

        // System.nanoTime makes the comment text and token unique per run, so the second listing
        // can only contain this text if the post was stored.
        String comments = "Open late, thank you " + System.nanoTime();
        Answer<Entity> posted = new Answer<>();
        service.create(review("12", "token-" + System.nanoTime(), comments), posted);
        posted.await("review post");

        List<String> listed = new ArrayList<>();
        for (Entity review : reviews(service, filters)) {
            listed.add(((Review) review).getContent());
        }
        assertTrue(listed.contains(comments));
    }

    @Test
    public void eachUberServiceReturnsEstimatesForTwoPoints() {
        // Each call goes through uber, which also checks every item's type. Cairo is expected to
        // give four results, Alexandria two, and the cost estimate from Cairo to the pyramids
        // four.
        assertEquals(4, uber("products in Cairo", UberProduct.class, answer -> YellowApplication.objectGraph.get(UberProductsService.class).requestProducts(CAIRO, answer)));
        assertEquals(2, uber("products in Alexandria", UberProduct.class, answer -> YellowApplication.objectGraph.get(UberProductsService.class).requestProducts(ALEXANDRIA, answer)));
        assertEquals(4, uber("pickup times in Cairo", UberTimeEstimate.class, answer -> YellowApplication.objectGraph.get(UberTimeEstimateService.class).requestTimeEstimate(CAIRO, answer)));
        assertEquals(2, uber("pickup times in Alexandria", UberTimeEstimate.class, answer -> YellowApplication.objectGraph.get(UberTimeEstimateService.class).requestTimeEstimate(ALEXANDRIA, answer)));
        assertEquals(4, uber("prices to the pyramids", UberCostEstimate.class, answer -> YellowApplication.objectGraph.get(UberCostEstimateService.class).requestCostEstimate(CAIRO, PYRAMIDS, answer)));
    }

    @Test
    public void aFailingServerReachesOnError() {
        Answer<Entity> unknownCompany = new Answer<>();
        // An unknown company id must reach onError as a VolleyError with status 404. waitUntil is
        // used instead of await because await would throw on the error.
        YellowApplication.objectGraph.get(SearchService.class).find("999999", new LatLng(), unknownCompany);
        TestSupport.waitUntil("the unknown company", () -> unknownCompany.done);
        assertEquals(404, ((VolleyError) unknownCompany.error).networkResponse.statusCode);

        Answer<Entity> unsigned = new Answer<>();
        // A review with no token must be refused with status 401.
        YellowApplication.objectGraph.get(ReviewsService.class).create(review("12", null, "No sign-in"), unsigned);
        TestSupport.waitUntil("the unsigned review", () -> unsigned.done);
        assertEquals(401, ((VolleyError) unsigned.error).networkResponse.statusCode);
    }

    private static ArrayList<? extends Entity> search(SearchService service, Filters filters) {
        Answer<ArrayList<? extends Entity>> answer = new Answer<>();
        service.findAll(filters, answer);
        return answer.await("search");
    }

    // the companies asked for, without the ads put among them
    private static List<String> names(ArrayList<? extends Entity> companies) {
        List<String> names = new ArrayList<>();
        for (Entity entity : companies) {
            Company company = (Company) entity;
            // An entry marked either as a sponsor or as a display ad is skipped, so only plain
            // results count toward the two-per-page sizes and the overlap check.
            if (!company.getIsSponsor() && !company.getIsDisplayAd()) {
                names.add(company.getName());
            }
        }
        return names;
    }

    private static ArrayList<? extends Entity> reviews(ReviewsService service, Filters filters) {
        Answer<ArrayList<? extends Entity>> answer = new Answer<>();
        service.findAll(filters, answer);
        return answer.await("reviews");
    }

    private static Review review(String companyId, String token, String comments) {
        Review review = new Review();
        review.setCompanyId(companyId);
        review.setToken(token);
        review.setContent(comments);
        // Rating 4 and language en are fixed; only the company, token and text vary between posts
        // in these tests.
        review.setRating(4);
        review.setLanguage("en");
        return review;
    }

    /** The number of estimates, all of the type asked for. */
    private static int uber(String what, Class<?> type, java.util.function.Consumer<Answer<ArrayList<?>>> request) {
        // The request lambda receives the Answer and starts the service call. await then blocks
        // until the call is done and fails on an error, so a count is returned only for a
        // successful reply.
        Answer<ArrayList<?>> answer = new Answer<>();
        request.accept(answer);
        ArrayList<?> estimates = answer.await(what);
        for (Object estimate : estimates) {
            // Every element must be an instance of the given class. An empty list passes this loop
            // and returns 0.
            assertTrue(type.isInstance(estimate));
        }
        return estimates.size();
    }

    private static LatLng latLng(String latitude, String longitude) {
        LatLng latLng = new LatLng();
        latLng.setLatitude(latitude);
        latLng.setLongitude(longitude);
        return latLng;
    }
}
