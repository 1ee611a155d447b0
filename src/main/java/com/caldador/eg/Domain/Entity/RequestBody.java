package com.caldador.eg.Domain.Entity;

import org.json.JSONObject;

/**
 * The JSON body sent with a posted review.
 */
public class RequestBody {

    private JSONObject reviewBody;

    public JSONObject getReviewBody() {
        return reviewBody;
    }

    public void setReviewBody(JSONObject reviewBody) {
        this.reviewBody = reviewBody;
    }
}
