/*
 * Stand-in for the Obsalio push SDK (com.obsalio.mobile.ObsalioRichPushObject): the Obsalio push
 * service is not served here. A push with an HTML page, shown in a WebView.
 */
package com.obsalio.mobile;

import android.webkit.WebView;

public class ObsalioRichPushObject extends ObsalioPushObject {

    private String richPushHtml;
    private String injectScript;

    public String getRichPushHtml() {
        return richPushHtml;
    }

    public void setRichPushHtml(String richPushHtml) {
        this.richPushHtml = richPushHtml;
    }

    public String getInjectScript() {
        return injectScript;
    }

    public void setInjectScript(String injectScript) {
        this.injectScript = injectScript;
    }

    /**
     * Loads the page, with the inject script (if any) run after it.
     */
    public void show(WebView webView) {
        String html = richPushHtml == null ? "" : richPushHtml;
        if (injectScript != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            html = html + "<script>" + injectScript + "</script>";
        }
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
