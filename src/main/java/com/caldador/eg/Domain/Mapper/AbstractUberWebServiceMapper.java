package com.caldador.eg.Domain.Mapper;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.UberParsers.UberParser;
import com.caldador.eg.Domain.Mapper.VolleyQueue.QueueWrapper;
import com.caldador.eg.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the Uber API mappers. A request's URL is the Uber base URL from the settings, the
 * subclass paths joined with "/" and its parameters as the query string.
 */
public abstract class AbstractUberWebServiceMapper extends AbstractMapper {

    private String mBaseUrl;
    private String mServerToken;
    private QueueWrapper mQueueWrapper;

    public AbstractUberWebServiceMapper(Context context) {
        super(context);
        mBaseUrl = context.getString(R.string.uber_api_base_url);
        mQueueWrapper = new QueueWrapper(context);
    }

    /**
     * Later requests carry the header "Authorization: Token <server token from the settings>".
     */
    protected void includeServerToken() {
        mServerToken = mContext.getString(R.string.uber_server_token);
    }

    protected abstract String[] getPaths();

    protected abstract HashMap<String, String> getParameters();

    protected abstract String getRequestTag();

    protected abstract UberParser getParser();

    /**
     * Uber answers are JSON objects. The listener gets the parser's list, or null when the answer
     * holds no valid entry.
     */
    protected void executeRequest(JsonRequestType type, int method, final YellowListener listener) {
        Uri.Builder builder = Uri.parse(mBaseUrl).buildUpon();
        for (String path : getPaths()) {
            builder.appendPath(path);
        }
        for (Map.Entry<String, String> param : getParameters().entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        final UberParser parser = getParser();

        JsonObjectRequest request = new JsonObjectRequest(method, builder.build().toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onSuccess(parser.Parse(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>(super.getHeaders());
                if (mServerToken != null) {
                    headers.put("Authorization", "Token " + mServerToken);
                }
                return headers;
            }
        };

        mQueueWrapper.addToRequestQueue(request, getRequestTag());
    }
}
