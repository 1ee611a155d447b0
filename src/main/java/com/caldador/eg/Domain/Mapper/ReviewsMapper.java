/*
 * Loads and posts company reviews through the web service. findAll and create store the company id
 * in a field before executing, and findAll also stores the filters, because getUrl and
 * getQueryStringParams read these fields instead of taking arguments. The id is encrypted with
 * mAes and URL-encoded into the request path. The parser turns each JSON review into a Review and
 * fills defaults for missing fields. create sends each field that is present, encrypted, in a JSON
 * body by POST. find has an empty body.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.android.volley.Request;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.RequestBody;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.Domain.Entity.User;
import com.caldador.eg.Domain.Listeners.Parser;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsMapper extends AbstractWebServiceMapper {

    /**
     * Set by findAll and read by getQueryStringParams to add paging.
     */
    Filters filters ;
    /**
     * Set by findAll or create before each request; getUrl puts it into the path.
     */
    String companyId;
    public ReviewsMapper(Context mContext) {
        super(mContext);
    }

    @Override
    protected String getUrl() {

        try {
            String id;
            // If no request has set companyId yet, String.valueOf yields the text "null", and that
            // is what gets encrypted.
            id = mAes.encrypt(String.valueOf(companyId));
            // Encoding escapes any reserved characters in the encrypted text, so it stays a single
            // path segment.
            id = URLEncoder.encode(id, "utf-8");
            return "/review/" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        // Reached only when UTF-8 encoding throws.
        return "/review";


    }

    @Override
    protected String initRequestTag() {
        return REVIEW_TAG;
    }

    @Override
    protected void initParser() {
        parser = new Parser<JSONObject>() {
            @Override
            public Entity parse(JSONObject results) {


                Review review = new Review();

                try {

                    User user = new User();

                    // A full first and last name is preferred, then username. With neither, or
                    // with no "user" object at all, the review has a null user.
                    JSONObject userJson = results.has("user") && !results.isNull("user") ? results.getJSONObject("user") : new JSONObject();
                    // Both keys are required; a first name without a last name falls through to
                    // the username check.
                    if (userJson.has("firstName") && userJson.has("lastName")) {
                        try {
                            user.setFirstName(userJson.getString("firstName"));
                            user.setLastName(userJson.getString("lastName"));
                        } catch (Exception e) {
                            // A failure reading the names is printed and parsing goes on, keeping
                            // a User with whatever was set.
                            e.printStackTrace();

                        }
                    } else if (userJson.has("username")) {
                        user.setUserName(userJson.getString("username"));
                    } else {
                        user = null;
                    }
                    review.setUser(user);
                    if (results.has("ratingNumber") && !results.isNull("ratingNumber")) {
                        // The rating is read as a string and parsed, so "4.5" becomes 4.5f. A
                        // non-numeric value throws, the outer catch takes it, and the later fields
                        // keep their defaults.
                        review.setRating(Float.valueOf(results.getString("ratingNumber")));
                    } else {
                        review.setRating(0f);
                    }

                    if (results.has("comments")) {
                        review.setContent(results.getString("comments"));
                    } else {
                        review.setContent(null);
                    }
                    if (results.has("addedDate")) {
                        review.setAddedDate(results.getString("addedDate"));
                    } else {
                        review.setAddedDate(null);
                    }

                    // There is no else here, so a review without a language keeps the default from
                    // Review's constructor.
                    if(results.has("language")){
                        review.setLanguage(results.getString("language"));
                    }
                } catch (Exception e) {
                    // Any failure stops parsing at the failing field, but the review is still
                    // returned with the fields set so far.
                    e.printStackTrace();
                }
                return review;

            }
        };
    }

    @Override
    protected HashMap<String, String> getQueryStringParams() {

        HashMap<String, String> params = new HashMap<>();

        if(filters != null) {
            // Paging is added only when a company id is set. With companyId 0 the map stays empty.
            if (filters.companyId != 0 ) {
                params.put("start", "" + filters.pager.getStartOffset());
                params.put("end", "" + filters.pager.getEndOffset());
            }
        }

        return params;
    }

    @Override
    public void find(String id, LatLng latlng, YellowListener<Entity> listener) {

    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
        this.filters = filters;
        // For example, companyId 12 becomes "12", which getUrl encrypts and encodes into
        // "/review/<encoded>".
        companyId = String.valueOf(filters.companyId);
        executeRequest(JsonRequestType.JSON_ARRAY,Request.Method.GET,listener, null);
    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

        Review review = (Review) entity;
        // Stored so that getUrl posts to this company's review path.
        companyId = review.getCompanyId();
        RequestBody requestBody = new RequestBody();
        JSONObject jsonRequestBody = new JSONObject();

        try
        {

            // Each field is added only when present, and each is encrypted on its own.
            if(review.getCompanyId() != null)
                jsonRequestBody.put("companyId", mAes.encrypt(review.getCompanyId()));
            if(review.getTitle() != null)
                jsonRequestBody.put("title",mAes.encrypt(review.getTitle()));
            if(review.getToken() != null)
                jsonRequestBody.put("user",mAes.encrypt(review.getToken()));
            if(review.getContent() != null)
                jsonRequestBody.put("comments",mAes.encrypt(review.getContent()));
            if(review.getLanguage() != null)
                jsonRequestBody.put("language",mAes.encrypt(review.getLanguage()));
            // The token goes into the body twice, under "user" above and under "token" here.
            if(review.getToken() != null)
                jsonRequestBody.put("token",mAes.encrypt(review.getToken()));
            // A rating of exactly 0 counts as absent and is left out of the body.
            if(review.getRating() != 0)
                jsonRequestBody.put("ratingNumber", mAes.encrypt(String.valueOf(review.getRating())));

            requestBody.setReviewBody(jsonRequestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call comes after the catch, so the request is still sent with whatever the body
        // held when a JSON error occurred.
        executeRequest(JsonRequestType.JSON_ARRAY,Request.Method.POST, listener, requestBody);
    }
    public static final String    REVIEW_TAG = "review_tag";

}
