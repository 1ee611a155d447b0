/*
 * Plays one YouTube video in landscape full screen, using the id passed in the "videoId" extra.
 * onCreate inflates the layout and starts asynchronous player initialization. On success the
 * callback locks landscape, registers this activity for fullscreen changes, enters fullscreen and
 * loads the video. The progress bar is swapped for the player only when onFullscreen reports true.
 * On failure the progress bar stays up.
 */
package com.caldador.eg.Views.Activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.caldador.eg.R;

public class YouTubeVideoActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnFullscreenListener {
    private YouTubePlayerView youTubePlayerView;
    private ProgressBar progressBar;
    /**
     * Set to true only inside the success callback.
     */
    private boolean isYoutubePlayerHasInitialized = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activitty_youtube);
        // Throws if the intent carries no extras, so callers must always put "videoId".
        String videoId = getIntent().getExtras().getString("videoId");
        progressBar = (ProgressBar) findViewById(R.id.prgLoading);
        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player);

        if (!isYoutubePlayerHasInitialized) {
            initializeYouTubePlayer(videoId);
        }
    }

    @Override
    public void onFullscreen(boolean isFullScreen) {
        // A false value changes nothing, so the views keep whatever state they last had.
        if (isFullScreen) {
            progressBar.setVisibility(View.GONE);
            youTubePlayerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ************************************************************************************
     * ********************************PRIVATE FUNCTION************************************
     * **********************************************************************************
     */

    private void initializeYouTubePlayer(final String videoId) {

        // The outcome arrives later through this listener, not as a return value.
        youTubePlayerView.initialize("YOUTUBE_API_KEY_PLACEHOLDER", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                isYoutubePlayerHasInitialized = true;


                YouTubeVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // The listener is registered before setFullscreen(true) so the fullscreen change
                // reaches onFullscreen, which reveals the player.
                youTubePlayer.setOnFullscreenListener(YouTubeVideoActivity.this);
                youTubePlayer.setFullscreen(true);
                // With the custom-layout flag the player leaves the layout in fullscreen to the
                // app.
                youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
                // Without the button the user cannot switch fullscreen off from the player
                // controls.
                youTubePlayer.setShowFullscreenButton(false);
                youTubePlayer.loadVideo(videoId);


            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }


        });
    }
}
