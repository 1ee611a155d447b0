/*
 * Fixed set of analytics event actions, each pairing a constant with the readable text that
 * getActionValue returns. The constants are in alphabetical order. The string is the value meant
 * to be reported, so renaming a constant leaves that text unchanged, while editing its string
 * changes it.
 */
package com.caldador.eg.Core.Utils;

/**
 * Event actions sent to the analytics services.
 */
public enum EventLoggerActionType {

    ADD("Add"),
    CATEGORY_NEARBY("Category Nearby"),
    CATEGORY_RELEVANCE("Category Relevance"),
    CLICK("Click"),
    CLICK_AD("Click Ad"),
    CLICK_AD_CALL("Click Ad Call"),
    CLICK_AD_URL("Click Ad URL"),
    CLICK_ALSO_RECOMMENDED("Click Also Recommended"),
    CLICK_BANNER("Click Banner"),
    CLICK_CATEGORY_SPONSOR("Click Category Sponsor"),
    CLICK_KEYWORD_SPONSOR("Click Keyword Sponsor"),
    OPEN("Open"),
    SEARCH_NEARBY("Search Nearby"),
    SEARCH_RELEVANCE("Search Relevance"),
    VIEW_AD_CALL("View Ad Call"),
    VIEW_AD_URL("View Ad URL"),
    VIEW_ALSO_RECOMMENDED("View Also Recommended"),
    VIEW_BANNER("View Banner"),
    VIEW_CATEGORY_SPONSOR("View Category Sponsor"),
    VIEW_KEYWORD_SPONSOR("View Keyword Sponsor");

    /**
     * Set once per constant in the constructor and never changed.
     */
    private final String mActionValue;

    EventLoggerActionType(String actionValue) {
        this.mActionValue = actionValue;
    }

    public String getActionValue() {
        return this.mActionValue;
    }
}
