/*
 * Queries companies from the web service by category id, by search text or by a single company id,
 * using one parser for paged results. find and findAll store the Filters in a field.
 * getQueryStringParams then reads it, builds the query map and sets indicator. getUrl and
 * initRequestTag read indicator to choose the path and the tag, so they reflect the value left by
 * the latest getQueryStringParams call. Only the company-id case gets its own path,
 * "/company/<encrypted id>". Distance sorting adds the caller's coordinates to the query.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.android.volley.Request;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.Parser.SearchMapperParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchMapper extends AbstractWebServiceMapper {

    /**
     * 0 until the params are built, then 1 for category, 2 for text search and 3 for company id.
     */
    int indicator = 0;
    /**
     * Set by find and used only by getUrl in case 3.
     */
    int companyId;
    Filters filters;


    /**
     * Constructor
     *
     * @param context Application context
     */
    public SearchMapper(Context context) {
        super(context);

    }

    @Override
    protected String getUrl() {

        // Only case 3 changes the path; 0, 1 and 2 all end at "/company".
        switch (indicator) {

                case 3:
                    try {
                        String id;
                        id = mAes.encrypt(String.valueOf(companyId));
                        id = URLEncoder.encode(id, "utf-8");
                        return "/company/" + id;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
            }

        // Also reached when UTF-8 encoding throws in case 3.
        return "/company";
        
    }

    @Override
    protected String initRequestTag() {

        // An indicator of 0, or any value not handled below, gives an empty tag.
        String value = "";

        switch (indicator)
        {
            case 1:
                value = "searchByCategoryIdTag";
                break;

            case 2:
                value = "searchByCategoryNameTag";
                break;

            case 3:
                value = "searchByCompanyIdTag";
                break;
        }

        return value;
    }

    @Override
    protected void initParser() {

        parser = new SearchMapperParser() {
            @Override
            protected boolean isFirstPage() {
                // Reads the filters field, so filters must be set before any response is parsed. A
                // start offset of 0 marks the first page.
                return filters.pager.getStartOffset() == 0;
            }
        };

    }

    @Override
    protected HashMap<String, String> getQueryStringParams() {

        HashMap<String, String> params = new HashMap<>();

        if(filters != null) {
            // Category id takes precedence over search text, and search text over company id. For
            // example, categoryId 5 with searchQuery "x" gives indicator 1 and sends only the
            // categoryId.
            if (filters.categoryId != 0) {
                indicator = 1; // then process the url as required
                params.put("categoryId", "" + filters.categoryId);
                params.put("start", "" + filters.pager.getStartOffset());
                params.put("end", "" + filters.pager.getEndOffset());
            } else if (filters.searchQuery != null) {
                indicator = 2;
                params.put("query", filters.searchQuery);
                params.put("start", "" + filters.pager.getStartOffset());
                params.put("end", "" + filters.pager.getEndOffset());
            } else if (filters.companyId != 0) {
                // A company lookup sends no paging, because its id goes into the path instead.
                indicator = 3;
            }

            // This runs for every case, so the pager's sort key must be non-null, and latlng must
            // be set whenever the key is "DISTANCE".
            if(filters.pager.getSortBy().equals("DISTANCE"))
            {
                params.put("lat", filters.latlng.getLatitude());
                params.put("lng", filters.latlng.getLongitude());
            }
        }


        return params;

    }

    @Override
    public void find(String queryString, LatLng latLng, YellowListener<Entity> listener) {

        // queryString must parse as an integer, or Integer.valueOf throws. The id is kept in the
        // field for getUrl and in filters.companyId so that getQueryStringParams sets indicator to
        // 3.
        companyId = Integer.valueOf(queryString);
        Filters filters = new Filters();
        filters.companyId = Integer.valueOf(queryString);

        // latLng itself must be non-null. Distance sorting is used only when both coordinates
        // exist; otherwise popularity is used.
        if(latLng.getLatitude() != null && latLng.getLongitude() != null)
        {
            filters.latlng = latLng;
            filters.pager.setSortBy("DISTANCE");
        }else
        {
            filters.pager.setSortBy("POPULARITY");
        }


        this.filters = filters;

        executeRequest(JsonRequestType.JSON_OBJECT, Request.Method.GET, listener, null);
    }


    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {

        this.filters = filters;

        executeRequest(JsonRequestType.JSON_OBJECT, Request.Method.GET, listener, null);

    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {
// not implemented

    }



}
