/*
 * Loads the category list from the web service through AbstractWebServiceMapper: findAll ignores
 * its filters and starts a GET that expects a JSON array, and the parser turns each element into a
 * Category. No query parameters are sent, so every call asks for the same list.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.android.volley.Request;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Category;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.Parser;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All categories, in the mapper's language: an array of {"id": ..., "name": ...} objects.
 */
public class CategoryMapper extends AbstractWebServiceMapper {

    public CategoryMapper(Context mContext) {
        super(mContext);
    }

    @Override
    protected String getUrl() {
        return "/category";
    }

    @Override
    protected String initRequestTag() {
        return "AllCat";
    }

    @Override
    protected void initParser() {
        parser = new Parser<JSONObject>() {
            @Override
            public Entity parse(JSONObject response) {
                Category category = new Category();
                // A missing or non-numeric "id" throws before the name is read, so the Category
                // comes back with neither set; a missing "name" leaves only the id set.
                try {
                    category.setId(response.getInt("id"));
                    category.setName(response.getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return category;
            }
        };
    }

    @Override
    protected HashMap<String, String> getQueryStringParams() {
        // A new empty map on each call, since this request takes no parameters.
        return new HashMap<>();
    }

    @Override
    public void find(String id, LatLng latLng, YellowListener<Entity> listener) {

    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
        executeRequest(JsonRequestType.JSON_ARRAY, Request.Method.GET, listener, null);
    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }
}
