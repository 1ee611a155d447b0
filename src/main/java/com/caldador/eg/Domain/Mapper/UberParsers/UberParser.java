/*
 * Shared base for the response parsers. Subclasses implement per-entity and whole-response parsing
 * and use the presence check and error logger below.
 */
package com.caldador.eg.Domain.Mapper.UberParsers;

import android.util.Log;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class UberParser<I extends Entity> {

    public abstract I ParseEntity(JSONObject entityJsonObject);
    public abstract ArrayList<I> Parse(JSONObject targetJSON);

    /**
     * True only when the key exists and its value is not JSON null, so {"k":null} counts as
     * absent.
     */
    protected boolean check(JSONObject rawData, String key)
    {
        return rawData.has(key) && !rawData.isNull(key);
    }

    protected void logError(String parsingTarget, Exception exception)
    {
        Log.e("APPEXCEPTION", "Parsing " + parsingTarget  + " : " + exception.getMessage() + "\nStackTrace : " + Log.getStackTraceString(exception));
    }
}
