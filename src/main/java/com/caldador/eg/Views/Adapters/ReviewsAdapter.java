/*
 * Lists reviews. Each row is inflated from review_item, reset by emptyViewHolder and then filled
 * from the Review at its position, with each field hidden when its value is missing. The name
 * falls back from first plus last name to the user name. A rating of exactly 0 hides the rating
 * bar. add appends more entities to the same list and redraws every row.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.R;

import java.util.ArrayList;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private LayoutInflater mInflater;
    /**
     * Holds only the most recently created holder; binding uses the holder passed in, not this
     * field.
     */
    private RecyclerView.ViewHolder mViewHolder;
    ArrayList<Review> reviewArrayList;

    public ReviewsAdapter(Context context, ArrayList<Review> reviewArrayList) {
        this.reviewArrayList = reviewArrayList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.review_item, parent, false);

        mViewHolder =  new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder=(ViewHolder)holder;
        // A recycled holder may still carry another review's text or GONE flags, so all views are
        // cleared and made visible before the checks below hide them again.
        vHolder.emptyViewHolder();
        // The full form needs both names, e.g. first "A" and last "B" show as "A B". If either is
        // null the user name is used, and with no user name the name view is hidden.
        if(reviewArrayList.get(position).getUser().getFirstName()!=null&&reviewArrayList.get(position).getUser().getLastName()!=null){
            vHolder.userNameTextView.setText(reviewArrayList.get(position).getUser().getFirstName() + " " + reviewArrayList.get(position).getUser().getLastName());
        }else{
            if(reviewArrayList.get(position).getUser().getUserName() != null){
                vHolder.userNameTextView.setText(reviewArrayList.get(position).getUser().getUserName());
            }else{
                vHolder.userNameTextView.setVisibility(View.GONE);
            }

        }
        if(reviewArrayList.get(position).getAddedDate()!=null){
            vHolder.addedDateTextView.setText(reviewArrayList.get(position).getAddedDate());
        }else{
            vHolder.addedDateTextView.setVisibility(View.GONE);
        }
        // A rating of 0 counts as absent, so an unrated review shows no bar instead of empty
        // stars.
        if(reviewArrayList.get(position).getRating()!=0.0F){
            vHolder.reviewRatingBar.setRating(reviewArrayList.get(position).getRating());
        }else{
            vHolder.reviewRatingBar.setVisibility(View.GONE);
        }
        if(reviewArrayList.get(position).getContent()!=null){
            vHolder.comment.setText(reviewArrayList.get(position).getContent());
        }else{
            vHolder.comment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return reviewArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.reviewerName)
        TextView userNameTextView;
        @InjectView(R.id.reviewDate)
        TextView addedDateTextView;
        @InjectView(R.id.ReviewItemRating)
        RatingBar reviewRatingBar;
        @InjectView(R.id.reviewerComment)
        TextView comment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void emptyViewHolder() {
            userNameTextView.setText(null);
            addedDateTextView.setText(null);
            reviewRatingBar.setRating(0);
            comment.setText(null);
            userNameTextView.setVisibility(View.VISIBLE);
            addedDateTextView.setVisibility(View.VISIBLE);
            reviewRatingBar.setVisibility(View.VISIBLE);
            comment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The raw cast lets entities typed only as Entity go into the Review list. An empty result
     * still triggers a full redraw, and the redraw covers all rows, not just new ones.
     */
    public void add(ArrayList<? extends Entity> result) {
        for(int i = 0;i<result.size();i++){
            ((ArrayList) reviewArrayList).add(result.get(i));
        }
        this.notifyDataSetChanged();
    }
}
