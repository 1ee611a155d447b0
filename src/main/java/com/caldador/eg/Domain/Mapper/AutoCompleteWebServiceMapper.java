/*
 * Fetches suggestion names from the web service by filling in the hooks of
 * AbstractWebServiceMapper: the path, the request tag, a parser for one array element and the
 * query string. findAll stores the filters and then starts a GET that expects a JSON array, so the
 * filters must be set before the query string is built.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.android.volley.Request;
import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.Parser;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Suggestions from the web service: an array of {"name": ...} objects, optionally narrowed by
 * the search text.
 */
public class AutoCompleteWebServiceMapper extends AbstractWebServiceMapper {

    /**
     * Shared between findAll and getQueryStringParams; holds the filters of the latest findAll
     * call.
     */
    Filters filters;

    public AutoCompleteWebServiceMapper(Context mContext) {
        super(mContext);
    }

    @Override
    protected String getUrl() {
        return "/autocomplete";
    }

    @Override
    protected String initRequestTag() {
        return "AutoComplete";
    }

    @Override
    protected void initParser() {
        parser = new Parser<JSONObject>() {
            @Override
            public Entity parse(JSONObject response) {
                // optString gives an empty string, not an exception, when "name" is missing.
                return new AutoCompleteCache(response.optString("name"));
            }
        };
    }

    @Override
    protected HashMap<String, String> getQueryStringParams() {
        HashMap<String, String> params = new HashMap<>();
        // Example: a searchQuery of "caf" gives {query=caf}; a null query gives an empty map and
        // so the unfiltered list.
        if (filters.searchQuery != null) {
            params.put("query", filters.searchQuery);
        }
        return params;
    }

    @Override
    public void find(String id, LatLng location, YellowListener<Entity> listener) {

    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
        this.filters = filters;
        executeRequest(JsonRequestType.JSON_ARRAY, Request.Method.GET, listener, null);
    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }
}
