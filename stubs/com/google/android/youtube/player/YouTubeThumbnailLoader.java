/*
 * Stand-in for the YouTube Android Player API
 * (com.google.android.youtube.player.YouTubeThumbnailLoader): the YouTube app is absent here.
 */
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView thumbnail, String videoId);

        void onThumbnailError(YouTubeThumbnailView thumbnail, ErrorReason reason);
    }

    /**
     * The stand-in never fails to load, so no reason is ever reported.
     */
    enum ErrorReason {
    }

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void setVideo(String videoId);
}
