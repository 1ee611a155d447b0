/*
 * Shows photos from a list of link strings. Each row is inflated from gallery_item and its image
 * is loaded through Picasso. A tap opens PhotoGalleryActivity with the whole link list and the
 * tapped position. The constructor keeps the inflater and Picasso instance that every create and
 * bind uses. While a load runs, the image view's background animation plays if the layout gives it
 * one. Success resizes and frames the image and stops that animation, and failure hides the image
 * view.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.caldador.eg.R;
import com.caldador.eg.Views.Activities.PhotoGalleryActivity;

import java.util.ArrayList;

public class PhotoGalleryRecyclerViewAdapter extends RecyclerView.Adapter<PhotoGalleryRecyclerViewAdapter.ViewHolder> {
    Context context;
    Picasso picasso;
    FragmentManager fragmentManager;
    LayoutInflater inflater;
    /**
     * Stored as passed in, not copied: the item count, each bind and the click handler all read
     * this same list.
     */
    ArrayList<String> photosLinks;

    public PhotoGalleryRecyclerViewAdapter(Context context, ArrayList<String> photosLinks, FragmentManager fragmentManager) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.photosLinks = photosLinks;
        this.fragmentManager = fragmentManager;
        this.picasso = Picasso.with(context);
    }

    @Override
    public PhotoGalleryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gallery_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotoGalleryRecyclerViewAdapter.ViewHolder holder, int position) {
        // Final so the Picasso callback can stop the animation started here; null when the
        // background is not an AnimationDrawable, and the callback then skips stopping.
        final AnimationDrawable imgPhotoBackgroundDrawable;
        if(holder.photoImageView.getBackground() instanceof  AnimationDrawable) {
            imgPhotoBackgroundDrawable = (AnimationDrawable) holder.photoImageView.getBackground();
            imgPhotoBackgroundDrawable.start();
        } else {
            imgPhotoBackgroundDrawable = null;
        }
        // A recycled holder may have been hidden by a failed load.
        holder.photoImageView.setVisibility(View.VISIBLE);
        // The callback captures this holder and the drawable above, so success and error act on
        // the image view that was bound here.
        picasso.load(photosLinks.get(position)).into(holder.photoImageView, new Callback() {
            @Override
            public void onSuccess() {
                // Sets the size to 195 dp in pixels, e.g. 292 px at a density of 1.5.
                holder.photoImageView.getLayoutParams().width=(int) (context.getResources().getDisplayMetrics().density * 195);
                holder.photoImageView.getLayoutParams().height=(int) (context.getResources().getDisplayMetrics().density * 195);
                // The 3 px padding combined with setCropToPadding(true) crops the image inside the
                // padding. The gallery_image_view_border background then shows as a thin frame
                // around it.
                holder.photoImageView.setPadding(3, 3, 3, 3);
                holder.photoImageView.setBackground(context.getResources().getDrawable(R.drawable.gallery_image_view_border));
                holder.photoImageView.setCropToPadding(true);
                holder.photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if(imgPhotoBackgroundDrawable != null) {
                    imgPhotoBackgroundDrawable.stop();
                }
            }

            @Override
            public void onError() {
                // GONE takes the image out of layout entirely rather than leaving an empty square.
                holder.photoImageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photosLinks.size();
    }

    /**
     * Inner, not static, so the click listener can use the adapter's context and photosLinks.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.photoGalleryItemImageView)
        ImageView photoImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoGalleryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("links", photosLinks);
                    // The position is read at click time, so the gallery opens on the tapped photo
                    // even after rows shift; the third link gives index 2.
                    bundle.putInt("index",getLayoutPosition());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
