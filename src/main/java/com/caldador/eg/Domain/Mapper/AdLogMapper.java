/*
 * Sends one ad-click report per logAdClick call. The base class executeRequest builds the URL from
 * getUrl plus the lang parameter, posts it with no body, and hands the answer to a listener that
 * drops both success and error. The parser returns null for any answer, and find, findAll and
 * create do nothing here, so logAdClick is this mapper's one working call.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.Parser;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Tells the web service that an ad was clicked: a POST to /ad/{encrypted ad id}/click whose
 * answer is not used.
 */
public class AdLogMapper extends AbstractWebServiceMapper {

    private int mAdId;

    public AdLogMapper(Context mContext, int adId) {
        super(mContext);
        mAdId = adId;
    }

    public void logAdClick() {
        executeRequest(JsonRequestType.JSON_OBJECT, Request.Method.POST, new YellowListener<Entity>() {
            @Override
            public void onSuccess(Entity result) {

            }

            @Override
            public void onError(Exception e) {

            }
        }, null);
    }

    @Override
    protected String getUrl() {
        // The id is encrypted with a fresh random IV on each call, so the path differs every time
        // even for the same ad. Uri.encode escapes the Base64 characters '+', '/' and '=', so the
        // token stays one path segment.
        return "/ad/" + Uri.encode(mAes.encrypt(String.valueOf(mAdId))) + "/click";
    }

    @Override
    protected String initRequestTag() {
        return "AdLog";
    }

    @Override
    protected void initParser() {
        parser = new Parser<JSONObject>() {
            @Override
            public Entity parse(JSONObject response) {
                return null;
            }
        };
    }

    @Override
    protected HashMap<String, String> getQueryStringParams() {
        // The map must be empty but mutable, because the base class puts lang into it; an
        // immutable map would throw there.
        return new HashMap<>();
    }

    @Override
    public void find(String id, LatLng latLng, YellowListener<Entity> listener) {

    }

    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {

    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }
}
