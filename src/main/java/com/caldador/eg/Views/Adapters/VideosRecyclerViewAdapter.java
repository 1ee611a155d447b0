/*
 * Shows YouTube videos as thumbnail rows. Each holder initializes its thumbnail view when it is
 * created; on success it keeps the loader and loads the video at its current position. Binding
 * starts the loading animation and, once a loader exists, points it at the new position's video.
 * When a thumbnail arrives, the animation is stopped and removed and the play button appears. A
 * tap on that button opens the video URL through a chooser and logs a click event with the landing
 * page's company name.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Domain.Entity.YouTubeVideo;
import com.caldador.eg.R;
import com.caldador.eg.Views.Activities.AbstractLandingPageActivity;

import java.util.ArrayList;

public class VideosRecyclerViewAdapter extends RecyclerView.Adapter<VideosRecyclerViewAdapter.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    ArrayList<YouTubeVideo> youTubeVideos;
    /**
     * Every bind appends its holder here, including rebinds of recycled holders.
     */
    ArrayList<ViewHolder> viewHolders = new ArrayList<>();

    public VideosRecyclerViewAdapter(Context context, ArrayList<YouTubeVideo> youTubeVideos) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.youTubeVideos = youTubeVideos;

    }

    @Override
    public VideosRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_view_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideosRecyclerViewAdapter.ViewHolder holder, int position) {
        // The cast assumes video_view_item gives the thumbnail view an AnimationDrawable
        // background. Any other background throws ClassCastException. A holder whose thumbnail
        // has loaded has no background left, and its loader is given this position's video.
        AnimationDrawable imgThumbnailBackgroundDrawable = (AnimationDrawable) holder.youTubeThumbnailView.getBackground();
        if (imgThumbnailBackgroundDrawable != null)
            imgThumbnailBackgroundDrawable.start();
        // Until initialization succeeds the loader is null; the success callback then loads the
        // video itself, so a first bind only starts the animation.
        if (holder.youTubeThumbnailLoader != null)
            holder.youTubeThumbnailLoader.setVideo(youTubeVideos.get(position).getVideoId());
        viewHolders.add(holder);
    }

    @Override
    public int getItemCount() {
        return youTubeVideos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements YouTubeThumbnailView.OnInitializedListener, YouTubeThumbnailLoader.OnThumbnailLoadedListener {
        @InjectView(R.id.youTubeThumbnailView)
        YouTubeThumbnailView youTubeThumbnailView;
        @InjectView(R.id.playImageView)
        ImageView playImageView;
        private YouTubeThumbnailLoader youTubeThumbnailLoader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Initialization reports back through this holder's callbacks, so the loader arrives
            // after construction rather than here.
            youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }

        @Override
        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
            this.youTubeThumbnailLoader = youTubeThumbnailLoader;
            this.youTubeThumbnailLoader.setOnThumbnailLoadedListener(this);
            // The position is read when initialization finishes, so a holder rebound in the
            // meantime loads its current row's video.
            youTubeThumbnailLoader.setVideo(youTubeVideos.get(getLayoutPosition()).getVideoId());
        }

        @Override
        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

        }

        @Override
        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {
            AnimationDrawable imgThumbnailBackgroundDrawable = (AnimationDrawable) youTubeThumbnailView.getBackground();
            if (imgThumbnailBackgroundDrawable != null)
                imgThumbnailBackgroundDrawable.stop();
            // With the background cleared, later binds of this holder get null and skip starting
            // the animation.
            youTubeThumbnailView.setBackground(null);
            playImageView.setVisibility(View.VISIBLE);
            // Each load sets a fresh listener that replaces the previous one; the video is looked
            // up by position when the button is tapped.
            playImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!youTubeVideos.get(getLayoutPosition()).getVideoUrl().contains("http://") && !youTubeVideos.get(getLayoutPosition()).getVideoUrl().contains("https://")){
                        Intent launcherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+youTubeVideos.get(getLayoutPosition()).getVideoUrl()));
                        Intent chooser = Intent.createChooser(launcherIntent, context.getResources().getString(R.string.chooserTitle));
                        context.startActivity(chooser);
                    }else {
                        Intent launcherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(youTubeVideos.get(getLayoutPosition()).getVideoUrl()));
                        Intent chooser = Intent.createChooser(launcherIntent, context.getResources().getString(R.string.chooserTitle));
                        context.startActivity(chooser);
                    }
                    // Logging runs after the chooser starts, so a missing logger service only
                    // prints a stack trace and the video still opens.
                    try {
                        LoggerService loggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);
                        // The cast requires the context to be an AbstractLandingPageActivity,
                        // whose company name labels the event.
                        loggerService.logEvent(new EventLog(EventLoggerCategoryType.VIDEO, EventLoggerActionType.CLICK, ((AbstractLandingPageActivity) context).company.getName()));
                    } catch (ServiceNotFound exc) {
                        exc.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
            // Errors are only logged: the animation keeps running and this path never shows the
            // play button.
            Log.e("MyApp", "onThumbnailError");
            Log.e("MyApp", errorReason.toString());

        }

    }
}
