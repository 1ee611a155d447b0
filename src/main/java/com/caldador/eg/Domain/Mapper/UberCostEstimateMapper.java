/*
 * Requests a price estimate between two points through AbstractUberWebServiceMapper. The
 * constructor turns on the server token and creates a single parameter map. requestCostEstimate
 * writes the start and end coordinates into that map and executes. The base class then reads the
 * map through getParameters, the "estimates"/"price" path segments through getPaths, and the
 * response parser through getParser.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.android.volley.Request;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.UberParsers.UberCostEstimateParser;
import com.caldador.eg.Domain.Mapper.UberParsers.UberParser;

import java.util.HashMap;

public class UberCostEstimateMapper extends AbstractUberWebServiceMapper {

    // keys for params
    protected final String START_LAT_KEY = "start_latitude";
    protected final String START_LON_KEY = "start_longitude";
    protected final String END_LAT_KEY = "end_latitude";
    protected final String END_LON_KEY = "end_longitude";
    // variables
    protected HashMap<String, String> mParams;

    /**
     * Constructor
     */
    public UberCostEstimateMapper(Context mContext) {
        super(mContext);
        super.includeServerToken();
        // One map serves the mapper's whole lifetime. Each request overwrites the same four keys,
        // so only the latest coordinates are sent.
        mParams = new HashMap<>();
    }

    @Override
    protected String[] getPaths() {
        return new String[]{"estimates", "price"};
    }

    @Override
    protected HashMap<String, String> getParameters() {
        return mParams;
    }

    @Override
    protected String getRequestTag() {
        // The tag is the class's full name, shared by every request this class makes.
        return getClass().getName();
    }

    @Override
    protected UberParser getParser() {
        // Each call returns a new parser instance.
        return new UberCostEstimateParser();
    }

    public void requestCostEstimate(LatLng userLocation, LatLng destination, YellowListener listener) {
        // Both LatLng arguments must be non-null. Their coordinate strings go in unchanged.
        mParams.put(START_LAT_KEY, userLocation.getLatitude());
        mParams.put(START_LON_KEY, userLocation.getLongitude());
        mParams.put(END_LAT_KEY, destination.getLatitude());
        mParams.put(END_LON_KEY, destination.getLongitude());

        super.executeRequest(JsonRequestType.JSON_OBJECT, Request.Method.GET, listener);
    }
}
