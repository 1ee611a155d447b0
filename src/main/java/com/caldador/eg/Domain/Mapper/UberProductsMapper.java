/*
 * Asks for the products available at one location through AbstractUberWebServiceMapper. The
 * constructor turns on the server token and creates one parameter map. requestProducts stores the
 * latitude and longitude in it and executes. The base class reads the "products" path, the map and
 * the parser through the overrides.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.android.volley.Request;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.UberParsers.UberParser;
import com.caldador.eg.Domain.Mapper.UberParsers.UberProductParser;

import java.util.HashMap;

public class UberProductsMapper extends AbstractUberWebServiceMapper {

    // keys for params
    protected final String LATITUDE_KEY = "latitude";
    protected final String LONGITUDE_KEY = "longitude";
    // variables
    protected HashMap<String, String> mParams;

    /**
     * Constructor
     */
    public UberProductsMapper(Context mContext) {
        super(mContext);
        super.includeServerToken();
        // The map is reused, so each call overwrites the two keys, and only the latest location is
        // sent.
        mParams = new HashMap<>();
    }

    @Override
    protected String[] getPaths() {
        return new String[]{"products"};
    }

    @Override
    protected HashMap<String, String> getParameters() {
        return mParams;
    }

    @Override
    protected String getRequestTag() {
        // The full class name serves as the tag for every request from this mapper.
        return getClass().getName();
    }

    @Override
    protected UberParser getParser() {
        return new UberProductParser();
    }

    public void requestProducts(LatLng userLocation, YellowListener listener) {
        // userLocation must be non-null. Its coordinate strings are stored as given.
        mParams.put(LATITUDE_KEY, userLocation.getLatitude());
        mParams.put(LONGITUDE_KEY, userLocation.getLongitude());

        super.executeRequest(JsonRequestType.JSON_OBJECT, Request.Method.GET, listener);
    }
}
