/*
 * Turns a JSON response holding a "prices" array into a list of UberCostEstimate objects. Parse
 * pulls the array out, hands each element to ParseEntity, and keeps only the entities that come
 * back non-null. ParseEntity requires a readable product_id and then copies each optional field it
 * finds. It uses check and logError from UberParser, so a missing, null or mistyped field is
 * skipped instead of aborting the whole entry. No state is kept between calls, so one instance can
 * serve any number of responses.
 */
package com.caldador.eg.Domain.Mapper.UberParsers;

import com.caldador.eg.Domain.Entity.Uber.UberCostEstimate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UberCostEstimateParser extends UberParser<UberCostEstimate>
{
    /**
     * Builds one estimate from an element of the prices array. Only product_id can reject the
     * whole entry. Each later field is independent: a failure on one is logged, that setter is not
     * called, and parsing moves on to the next key.
     */
    @Override
    public UberCostEstimate ParseEntity(JSONObject uberCostEstimateJsonObject)
    {
        UberCostEstimate uberCostEstimate = null;
        String jsonKey = "product_id";
        String productId = null;

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                productId = uberCostEstimateJsonObject.getString(jsonKey);
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }

            if(productId != null)
            {
                uberCostEstimate = new UberCostEstimate();
                uberCostEstimate.setmProductId(productId);
            }
        }

        // Returning here means no optional field is read at all, so an element such as
        // {"estimate":"$10-12"} with no product_id yields null and Parse drops it.
        if(uberCostEstimate == null) return null;

        jsonKey = "high_estimate";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                uberCostEstimate.setmHighEstimate(uberCostEstimateJsonObject.getInt(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "duration";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                uberCostEstimate.setmDuration(uberCostEstimateJsonObject.getInt(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "estimate";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                uberCostEstimate.setmEstimate(uberCostEstimateJsonObject.getString(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "distance";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                // getDouble returns a double that is narrowed to float, so distance keeps only
                // float precision; an integer value such as 5 becomes 5.0f.
                uberCostEstimate.setmDistance((float)uberCostEstimateJsonObject.getDouble(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "display_name";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                uberCostEstimate.setmDisplayName(uberCostEstimateJsonObject.getString(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "low_estimate";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                uberCostEstimate.setmLowEstimate(uberCostEstimateJsonObject.getInt(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "surge_multiplier";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                uberCostEstimate.setmSurgeMultiplier((float)uberCostEstimateJsonObject.getDouble(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "currency_code";

        if(check(uberCostEstimateJsonObject, jsonKey))
        {
            try{
                uberCostEstimate.setmCurrencyCode(uberCostEstimateJsonObject.getString(jsonKey));
            }catch(JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        return uberCostEstimate;
    }

    /**
     * Returns null, not an empty list, when prices is missing, JSON null or not an array, and also
     * when no element produced an entity, so callers must test for null. For example, three
     * elements where the second lacks product_id give a list of two, in array order.
     */
    @Override
    public ArrayList<UberCostEstimate> Parse(JSONObject costJsonObject)
    {
        String jsonArrayKey = "prices";
        JSONArray costsJsonArray = null;

        if(check(costJsonObject, jsonArrayKey))
        {
            try{
                costsJsonArray = costJsonObject.getJSONArray(jsonArrayKey);
            }catch(JSONException JE)
            {
                logError(jsonArrayKey ,JE);
            }

        }

        if(costsJsonArray == null) return null;

        ArrayList<UberCostEstimate> costs = new ArrayList<UberCostEstimate>();

        JSONObject costJSON;
        UberCostEstimate cost;

        for(int costIndex = 0; costIndex < costsJsonArray.length(); costIndex ++)
        {

            // Both are reset on each pass so that a failure on this element can't reuse the object
            // parsed on the previous one.
            costJSON = null;
            cost = null;

            try
            {
                costJSON = costsJsonArray.getJSONObject(costIndex);
            }catch(JSONException JE)
            {
                logError("costJsonObject at " + costIndex, JE);
            }

            if(costJSON != null)
                cost = ParseEntity(costJSON);

            if(cost != null)
                costs.add(cost);
        }

        if(costs.size() == 0) return null;

        return costs;
    }
}
