/*
 * Fetches the top-categories list from the web service twice, once in English and once in Arabic,
 * and copies the Arabic names into the English results. findAll sets mLanguage to "en" and starts
 * the first request. Only after that request succeeds does it set "ar" and start the second. The
 * parser reads mLanguage for each item, so the field both picks the parse branch and orders the
 * two calls. The English pass fills the id, name, images, layout position and order, while the
 * Arabic pass fills only the Arabic name. An error from either request goes straight to the
 * caller's listener.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.android.volley.Request;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.HomeCategory;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.Parser;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCategoryMapper extends AbstractWebServiceMapper {

    // variables
    private HomeCategory mHomeCategory;


    /**
     * Constructor
     */
    public HomeCategoryMapper(Context mContext) {
        super(mContext);
    }


    @Override
    protected String getUrl() {
        return "/category/top-categories";
    }

    @Override
    protected String initRequestTag() {
        return "TopCat";
    }

    @Override
    protected void initParser() {
        parser = new Parser<JSONObject>() {

            @Override
            public Entity parse(JSONObject response) {


                // mLanguage is set in findAll before each request, so the branch taken depends on
                // which pass is being parsed.
                if(mLanguage.equals("ar")) {


                    try {

                        // A new object is made for each parsed item, so the returned entities are
                        // distinct even though they go through a shared field.
                        mHomeCategory = new HomeCategory();
                        mHomeCategory.setCategoryNameAR(response.getString("name"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {

                        mHomeCategory = new HomeCategory();
                        //Build new category object
                        mHomeCategory.setId(response.getInt("id"));
                        mHomeCategory.setCategoryNameEN(response.getString("name"));
                        mHomeCategory.setIconImage(response.getString("iconImage"));
                        mHomeCategory.setImage(response.getString("backgroundImage"));
                        mHomeCategory.setListViewPosition(response.getString("direction"));
                        // "RIGHT" makes the category a Header in its group, and any other
                        // direction value makes it a Square. If "direction" is missing, getString
                        // throws and the catch skips this step and the fields after it.
                        if(mHomeCategory.getListViewPosition().equals("RIGHT"))
                        {
                            mHomeCategory.setPositionInGroup(HomeCategory.Position.Header);
                        }else
                        {
                            mHomeCategory.setPositionInGroup(HomeCategory.Position.Square);
                        }
                        mHomeCategory.setCategoryOrder(response.getInt("position"));
                        mHomeCategory.setImagesLoadingStatus(1);


                    } catch (JSONException e) {
                        // On a missing or mistyped key the exception is printed and the partly
                        // filled category is still returned, because the return comes after the
                        // catch.
                        e.printStackTrace();
                    }
                }



                return mHomeCategory;
            }
        };
    }

    @Override
    protected HashMap<String, String> getQueryStringParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("asd","asd");
        return params;
    }


    @Override
    public void find(String queryString, LatLng latLng, YellowListener<Entity> listener) {
        // find ignores its arguments and requests one JSON object from the same URL with the same
        // tag.
        executeRequest(JsonRequestType.JSON_OBJECT, Request.Method.GET, listener, null);
    }

    @Override
    public void findAll(Filters filters, final YellowListener<ArrayList<? extends Entity>> listener) {

        mLanguage = "en";


        // First pass, in English. The list this pass produces is the one handed to the caller at
        // the end.
        executeRequest(JsonRequestType.JSON_ARRAY, Request.Method.GET, new YellowListener<ArrayList<HomeCategory>>() {

            @Override
            public void onSuccess(ArrayList<HomeCategory> results) {
                // The language is switched only inside the first success callback, so the Arabic
                // parse applies only to the second request.
                mLanguage = "ar";
                executeRequest(JsonRequestType.JSON_ARRAY, Request.Method.GET, new YellowListener<ArrayList<HomeCategory>>() {
                    @Override
                    public void onSuccess(ArrayList<HomeCategory> arResults) {
                        // Names are copied into the English list by
                        // index, so both responses must list categories in the same order. The
                        // Arabic list must be at least as long as the English one.
                        for(int i =0; i < results.size(); i++) {
                            // For example, with three English categories, Arabic items 0 to 2
                            // supply their names, and any extra Arabic items are ignored.
                            results.get(i).setCategoryNameAR(arResults.get(i).getCategoryNameAR());
                        }

                        // The caller receives the English objects, which now also carry Arabic
                        // names.
                        listener.onSuccess(results);
                    }

                    @Override
                    public void onError(Exception e) {
                        listener.onError(e);
                    }

                }, null);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        }, null);


    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }
}
