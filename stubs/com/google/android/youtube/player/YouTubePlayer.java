/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubePlayer):
 * the YouTube app and its renderer are absent here.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setFullscreen(boolean fullscreen);

    void addFullscreenControlFlag(int flag);

    void setShowFullscreenButton(boolean show);

    void loadVideo(String videoId);
}
