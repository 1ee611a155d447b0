/*
 * Turns a JSON response holding a "times" array into UberTimeEstimate objects. Parse pulls out the
 * array and feeds each element to ParseEntity, keeping only the non-null results. ParseEntity
 * requires product_id, then reads the optional estimate and display_name, logging and skipping any
 * that fail.
 */
package com.caldador.eg.Domain.Mapper.UberParsers;

import com.caldador.eg.Domain.Entity.Uber.UberTimeEstimate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UberTimeEstimateParser extends UberParser<UberTimeEstimate>
{
    @Override
    public UberTimeEstimate ParseEntity(JSONObject timeJsonObject)
    {
        String key = "product_id";
        String productID = null;
        UberTimeEstimate timeEstimate = null;

        if(check(timeJsonObject, key))
        {
            try{
                productID = timeJsonObject.getString(key);
            }catch(JSONException JE)
            {
                logError(key, JE);
            }

            if(productID != null)
            {
                timeEstimate = new UberTimeEstimate();
                timeEstimate.setmProductId(productID);
            }

        }

        // Without a readable product_id the element is rejected before estimate or display_name
        // are looked at.
        if(timeEstimate == null) return null;

        key = "estimate";

        if(check(timeJsonObject, key))
        {
            try{
                // The JSON estimate value is read as an int and stored through setmEtaSeconds.
                timeEstimate.setmEtaSeconds(timeJsonObject.getInt(key));
            }catch(JSONException JE)
            {
                logError(key, JE);
            }
        }

        key = "display_name";

        if(check(timeJsonObject, key))
        {
            try{
                timeEstimate.setmDisplayName(timeJsonObject.getString(key));
            }catch(JSONException JE)
            {
                logError(key, JE);
            }
        }

        return timeEstimate;
    }

    /**
     * Returns null when times is missing or not an array, and also when no element parsed, so a
     * response with an empty times array gives null rather than an empty list.
     */
    @Override
    public ArrayList<UberTimeEstimate> Parse(JSONObject timeJsonObject)
    {
        String key = "times";
        JSONArray timesJsonArray = null;

        if(check(timeJsonObject, key))
        {
            try{
                timesJsonArray = timeJsonObject.getJSONArray(key);
            }catch(JSONException JE)
            {
                logError(key, JE);
            }
        }

        if(timesJsonArray == null) return null;

        ArrayList<UberTimeEstimate> times = new ArrayList<UberTimeEstimate>();

        JSONObject timeJSON;
        UberTimeEstimate time;

        for(int timeIndex = 0; timeIndex < timesJsonArray.length(); timeIndex++)
        {
            // Cleared on every pass so that a failure on this element never re-adds the previous
            // element's estimate.
            timeJSON = null;
            time = null;

            try{
                timeJSON = timesJsonArray.getJSONObject(timeIndex);
            }catch(JSONException JE)
            {
                logError("timeJsonObject at " + timeIndex, JE);
            }

            if(timeJSON != null)
                time = ParseEntity(timeJSON);

            if(time != null)
                times.add(time);
        }

        if(times.size() == 0) return null;

        return times;
    }
}
