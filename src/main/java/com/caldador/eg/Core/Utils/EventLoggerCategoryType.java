/*
 * Fixed set of analytics event categories, each pairing a constant with the readable text that
 * getCategoryValue returns. That text, not the constant name, is the value to report.
 */
package com.caldador.eg.Core.Utils;

/**
 * Event categories sent to the analytics services.
 */
public enum EventLoggerCategoryType {

    ADD_TO_CONTACTS("Add To Contacts"),
    ADS("Ads"),
    APPLICATION("Application"),
    CALL_NUMBER("Call Number"),
    COMPANY_DETAILS("Company Details"),
    FACEBOOK("Facebook"),
    FAVORITES("Favorites"),
    LINKED_IN("LinkedIn"),
    OPEN_GOOGLE_MAPS("Open Google Maps"),
    OPEN_SHARE_MENU("Open Share Menu"),
    SEARCH("Search"),
    TWITTER("Twitter"),
    VIDEO("Video"),
    WEBSITE("Website"),
    YOUTUBE_CHANNEL("YouTube Channel");

    /**
     * Set once per constant in the constructor and never changed.
     */
    private final String mCategoryValue;

    EventLoggerCategoryType(String categoryValue) {
        this.mCategoryValue = categoryValue;
    }

    public String getCategoryValue() {
        return this.mCategoryValue;
    }
}
