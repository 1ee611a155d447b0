/*
 * Stand-in for the YouTube Android Player API
 * (com.google.android.youtube.player.YouTubeThumbnailView): the YouTube app and the thumbnail
 * images are absent here. A plain ImageView whose loader reports initialisation and each
 * requested thumbnail as loaded, leaving the image as it is.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    /**
     * Reports success on the main looper, as the real view does once the service answers.
     */
    public void initialize(String developerKey, final OnInitializedListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubeThumbnailView.this, new Loader());
            }
        });
    }

    private class Loader implements YouTubeThumbnailLoader {

        private OnThumbnailLoadedListener mListener;

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            mListener = listener;
        }

        /**
         * Reports the load on the main looper, to the listener set by then.
         */
        @Override
        public void setVideo(final String videoId) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
                    }
                }
            });
        }
    }
}
