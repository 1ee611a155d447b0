/*
 * Turns a JSON response holding a "products" array into UberProduct objects, each with an optional
 * nested price-detail object. Parse walks the array and passes each element to ParseEntity.
 * ParseEntity requires product_id, copies the optional scalar fields, and then calls
 * getPriceDetails on the same element to fill in the nested price_details object. Every field is
 * guarded by check, and its read is wrapped so that a bad value is logged through logError and
 * skipped instead of failing the product. The parser holds no state between calls.
 */
package com.caldador.eg.Domain.Mapper.UberParsers;

import com.caldador.eg.Domain.Entity.Uber.UberProduct;
import com.caldador.eg.Domain.Entity.Uber.UberProductPriceDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UberProductParser extends UberParser<UberProduct>
{
    /**
     * Yields null only when product_id is missing, JSON null or unreadable. Once the id is set,
     * the product is returned whatever happens to the other fields.
     */
    @Override
    public UberProduct ParseEntity(JSONObject productJsonObject)
    {
        UberProduct uberProduct = null;
        String jsonKey = "product_id";
        String productId = null;

        if(check(productJsonObject, jsonKey))
        {
            try{
                productId = productJsonObject.getString(jsonKey);
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }

            if(productId != null)
            {
                uberProduct = new UberProduct();
                uberProduct.setmId(productId);
            }
        }

        if(uberProduct == null) return null;

        jsonKey = "capacity";

        if(check(productJsonObject, jsonKey))
        {
            try{
                uberProduct.setmCapacity(productJsonObject.getInt(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "image";

        if(check(productJsonObject, jsonKey))
        {
            try{
                uberProduct.setmImage(productJsonObject.getString(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "shared";

        if(check(productJsonObject, jsonKey))
        {
            try{
                // When shared can't be read as a boolean, the exception is logged and the flag's
                // setter is skipped.
                uberProduct.setmIsShared(productJsonObject.getBoolean(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "short_description";

        if(check(productJsonObject, jsonKey))
        {
            try{
                uberProduct.setmShortDescription(productJsonObject.getString(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "display_name";

        if(check(productJsonObject, jsonKey))
        {
            try{
                uberProduct.setmDisplayName(productJsonObject.getString(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "description";

        if(check(productJsonObject, jsonKey))
        {
            try{
                uberProduct.setmDescription(productJsonObject.getString(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        // Runs last and unconditionally, so setmPriceDetails receives null when price_details is
        // absent or not an object.
        uberProduct.setmPriceDetails(getPriceDetails(productJsonObject));

        return uberProduct;
    }

    /**
     * Returns null when price_details is missing, JSON null or not an object. Otherwise it returns
     * a detail object even if none of the inner keys are present, so a non-null result does not
     * show that any price was found.
     */
    private UberProductPriceDetail getPriceDetails(JSONObject productJsonObject)
    {
        String jsonKey = "price_details";
        JSONObject priceDetailJsonObject = null;
        UberProductPriceDetail priceDetail = null;

        if(check(productJsonObject, jsonKey))
        {
            try{
                priceDetailJsonObject = productJsonObject.getJSONObject(jsonKey);
            }catch (JSONException JE)
            {
                logError(jsonKey,JE);
            }

            // Catches the case where getJSONObject threw and left priceDetailJsonObject null;
            // without this return, the checks below would call has on null.
            if(priceDetailJsonObject == null) return null;

        }else return null;

        // From here priceDetailJsonObject is non-null. Each numeric price value is read as a
        // double and narrowed to float, so 1.25 becomes 1.25f, while 0.1 keeps only float
        // precision.
        priceDetail = new UberProductPriceDetail();

        jsonKey = "cost_per_minute";

        if(check(priceDetailJsonObject, jsonKey))
        {
            try{
                priceDetail.setmCostPerMinute((float)(priceDetailJsonObject.getDouble(jsonKey)));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "distance_unit";

        if(check(priceDetailJsonObject, jsonKey))
        {
            try{
                priceDetail.setmDistanceUnit(priceDetailJsonObject.getString(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "minimum";

        if(check(priceDetailJsonObject, jsonKey))
        {
            try{
                priceDetail.setmMinimum((float)(priceDetailJsonObject.getDouble(jsonKey)));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "cost_per_distance";

        if(check(priceDetailJsonObject, jsonKey))
        {
            try{
                priceDetail.setmCostPerDistance((float)(priceDetailJsonObject.getDouble(jsonKey)));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "base";

        if(check(priceDetailJsonObject, jsonKey))
        {
            try{
                priceDetail.setmBase((float)(priceDetailJsonObject.getDouble(jsonKey)));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "cancellation_fee";

        if(check(priceDetailJsonObject, jsonKey))
        {
            try{
                priceDetail.setmCancellationFee((float)(priceDetailJsonObject.getDouble(jsonKey)));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        jsonKey = "currency_code";

        if(check(priceDetailJsonObject, jsonKey))
        {
            try{
                priceDetail.setmCurrencyCode(priceDetailJsonObject.getString(jsonKey));
            }catch (JSONException JE)
            {
                logError(jsonKey, JE);
            }
        }

        return priceDetail;
    }

    /**
     * Returns null rather than an empty list when products can't be read as an array and also when
     * every element was rejected. For example, an array of two objects that both lack product_id
     * gives null.
     */
    @Override
    public ArrayList<UberProduct> Parse(JSONObject productsJsonObject)
    {
        String jsonArrayKey = "products";

        JSONArray productsJsonArray = null;

        if(check(productsJsonObject, jsonArrayKey))
        {
            try{
                productsJsonArray = productsJsonObject.getJSONArray(jsonArrayKey);
            }catch(JSONException JE)
            {
                logError(jsonArrayKey, JE);
            }
        }

        if(productsJsonArray == null) return null;

        ArrayList<UberProduct> uberProducts = new ArrayList<UberProduct>();

        JSONObject productJsonObject;
        UberProduct uberProduct;

        for(int productIndex = 0; productIndex < productsJsonArray.length(); productIndex ++)
        {
            // Reset on each pass so that a failed getJSONObject can't cause the previous element's
            // product to be added a second time.
            uberProduct = null;
            productJsonObject = null;

            try{
                productJsonObject = productsJsonArray.getJSONObject(productIndex);
            }catch(JSONException JE)
            {
                logError("Prodcut of index " + productIndex, JE);
            }

            if(productJsonObject != null)
                uberProduct = ParseEntity(productJsonObject);

            if(uberProduct != null)
                uberProducts.add(uberProduct);
        }

        // An empty products array also ends up here and yields null.
        if(uberProducts.size() == 0) return null;

        return uberProducts;
    }
}
