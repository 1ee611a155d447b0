package com.caldador.eg.Domain.Mapper;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.RequestBody;
import com.caldador.eg.Domain.Entity.SearchResults;
import com.caldador.eg.Domain.Listeners.Parser;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.VolleyQueue.QueueWrapper;
import com.caldador.eg.Domain.Service.Interfaces.YellowService;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the mappers of the app's own web service. A request's URL is the base URL from the
 * settings, the subclass path and its query string, plus "lang" = mLanguage: the language is a
 * query parameter so that English and Arabic answers have their own URLs in Volley's cache.
 */
public abstract class AbstractWebServiceMapper extends AbstractMapper implements YellowService {

    // The tag of SearchMapper's one-company lookup, whose callers take that single Company.
    private static final String SEARCH_BY_COMPANY_ID_TAG = "searchByCompanyIdTag";
    private static final String LANGUAGE_KEY = "lang";

    protected String mLanguage;
    protected AES mAes;
    protected Parser<JSONObject> parser;

    private String mBaseUrl;
    private QueueWrapper mQueueWrapper;

    public AbstractWebServiceMapper(Context context) {
        super(context);
        mBaseUrl = context.getString(R.string.web_service_base_url);
        mAes = new AES(context.getString(R.string.aes_key));
        mLanguage = Language.getCurrentLang(context);
        mQueueWrapper = new QueueWrapper(context);
        initParser();
    }

    protected abstract String getUrl();

    protected abstract String initRequestTag();

    protected abstract void initParser();

    protected abstract HashMap<String, String> getQueryStringParams();

    /**
     * The query parameters are read first, because SearchMapper chooses its path and tag there.
     * A request with a body is a create: its answer goes to the listener as one entity (the first
     * element of an array answer, or null), not as a list.
     */
    protected void executeRequest(JsonRequestType type, int method, final YellowListener listener, final RequestBody body) {
        HashMap<String, String> params = getQueryStringParams();
        params.put(LANGUAGE_KEY, mLanguage);

        Uri.Builder builder = Uri.parse(mBaseUrl + getUrl()).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String url = builder.build().toString();
        final String tag = initRequestTag();

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        };

        Request<?> request;
        if (type == JsonRequestType.JSON_ARRAY) {
            request = new JsonArrayRequest(method, url, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    deliverArray(response, body != null, listener);
                }
            }, errorListener) {
                @Override
                public byte[] getBody() {
                    if (body == null) {
                        return null;
                    }
                    return body.getReviewBody().toString().getBytes(StandardCharsets.UTF_8);
                }
            };
        } else {
            request = new JsonObjectRequest(method, url, body == null ? null : body.getReviewBody(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    deliverObject(response, tag, listener);
                }
            }, errorListener);
        }

        mQueueWrapper.addToRequestQueue(request, tag);
    }

    private void deliverArray(JSONArray response, boolean create, YellowListener listener) {
        ArrayList<Entity> entities = new ArrayList<>();
        try {
            for (int i = 0; i < response.length(); i++) {
                entities.add(parser.parse(response.getJSONObject(i)));
            }
        } catch (JSONException | RuntimeException e) {
            listener.onError(e);
            return;
        }

        if (create) {
            listener.onSuccess(entities.isEmpty() ? null : entities.get(0));
        } else {
            listener.onSuccess(entities);
        }
    }

    /**
     * Search answers are unwrapped: the company lookup gets its company, a list search gets the
     * companies, or null when the page holds none (which ends paging).
     */
    private void deliverObject(JSONObject response, String tag, YellowListener listener) {
        Entity result;
        try {
            result = parser.parse(response);
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }

        if (result instanceof SearchResults) {
            ArrayList<Company> companies = ((SearchResults) result).companiesList;
            if (SEARCH_BY_COMPANY_ID_TAG.equals(tag)) {
                listener.onSuccess(getRequestedCompany(companies));
            } else {
                listener.onSuccess(companies.isEmpty() ? null : companies);
            }
        } else {
            listener.onSuccess(result);
        }
    }

    // The sponsor and display ads are put in front of the company that was asked for.
    private Company getRequestedCompany(ArrayList<Company> companies) {
        for (Company company : companies) {
            if (!company.getIsSponsor() && !company.getIsDisplayAd()) {
                return company;
            }
        }
        return null;
    }
}
