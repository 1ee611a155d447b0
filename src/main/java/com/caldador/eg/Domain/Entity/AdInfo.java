/*
 * Mutable holder for one advert, read and written through paired getters and setters. A new AdInfo
 * has id 0 and every other field null, so readers must check before using the text, icon, video or
 * action.
 */
package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

/**
 * The advert attached to a sponsored or display-ad company.
 */
public class AdInfo implements Serializable {

    private int id;
    private String title;
    /**
     * Text of the advert; an http(s) address here is treated as the advert's link.
     */
    private String description;
    private String iconUrl;
    private String videoId;
    /**
     * The click behaviour of the advert, as a type and a value; it is serialized along with the
     * AdInfo, which is why Action implements Serializable too.
     */
    private Action action;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
