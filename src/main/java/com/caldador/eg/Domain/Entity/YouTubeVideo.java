/*
 * A video id and its URL, fixed after the constructor since there are no setters; nothing checks
 * that the two match.
 */
package com.caldador.eg.Domain.Entity;

public class YouTubeVideo {

    private String videoId;
    private String videoUrl;

    public YouTubeVideo(String videoId, String videoUrl) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
