/*
 * Holds the web and social-network links of one listing as plain strings, each with a getter and a
 * setter that store and return the value unchanged. Because the class is Serializable and every
 * field is a String, an instance can be written whole with Java serialization.
 */
package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

public class SocialLinks implements Serializable {

    /**
     * Links are not checked or normalised, so each may be null, empty or not a URL at all; every
     * reader must handle those cases.
     */
    private String webSiteLink;
    private String facebookLink;
    private String twitterLink;
    private String linkedInLink;
    private String youtubeLink;
    /**
     * Kept separate from the web site link, and nothing here ties the two together or falls back
     * from one to the other.
     */
    private String webLandingPage;

    public String getWebSiteLink() {
        return webSiteLink;
    }

    public void setWebSiteLink(String webSiteLink) {
        this.webSiteLink = webSiteLink;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public void setFacebookLink(String facebookLink) {
        this.facebookLink = facebookLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public void setTwitterLink(String twitterLink) {
        this.twitterLink = twitterLink;
    }

    public String getLinkedInLink() {
        return linkedInLink;
    }

    public void setLinkedInLink(String linkedInLink) {
        this.linkedInLink = linkedInLink;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getWebLandingPage() {
        return webLandingPage;
    }

    public void setWebLandingPage(String webLandingPage) {
        this.webLandingPage = webLandingPage;
    }
}
