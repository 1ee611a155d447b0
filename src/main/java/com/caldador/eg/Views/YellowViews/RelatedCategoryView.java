/*
 * Builds a row of one or two category cards, each of which opens search results for its category.
 * The left category is always shown and must be non-null, while a null right category hides the
 * right card. Each tap checks connectivity first. When connected it starts SearchResultsActivity
 * through the activity held by CurrentActivitySingleton; otherwise it passes a NoConnectionError
 * to SearchController.onErrorCalled.
 */
package com.caldador.eg.Views.YellowViews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Domain.Entity.Category;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Activities.SearchResultsActivity;

public class RelatedCategoryView {

//    Data
    LayoutInflater mInflater;
    View mRelatedCategoriesView;
    CardView mLeftCategoryCardView;
    CardView mRightCategoryCardView;
    TextView mLeftCategoryTextView;
    TextView mRightCategoryTextView;

    public RelatedCategoryView( final Context context, final Category leftCategory, final Category rightCategory ){

//        Inflate View
        mInflater = LayoutInflater.from(context);
        // Inflated without a parent; callers attach the view from getRelatedCategoriesView.
        mRelatedCategoriesView = mInflater.inflate( R.layout.related_category_view, null );

//        Initialization
        mLeftCategoryCardView = ( CardView )mRelatedCategoriesView.findViewById(R.id.leftRelatedCategoryCardView );
        mRightCategoryCardView = ( CardView )mRelatedCategoriesView.findViewById(R.id.rightRelatedCategoryCardView );
        mLeftCategoryTextView = ( TextView )mRelatedCategoriesView.findViewById(R.id.leftRelatedCategoryTextView );
        mRightCategoryTextView = ( TextView )mRelatedCategoriesView.findViewById(R.id.rightRelatedCategoryTextView );

//        Set left category name
        mLeftCategoryTextView.setText( leftCategory.getName() );

//        Set on click listener to left category
        mLeftCategoryCardView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

//                Check if network is connected
                if ( NetworkConnection.networkConnectivity( context  ) ){

//                    Open search results for the category
                    goToSearchResultsActivity( leftCategory.getId(),leftCategory.getName()  );
                }else{

//                    Show no connection error
                    SearchController.onErrorCalled( new NoConnectionError());
                }

            }
        });
        // With no right category, the card is set GONE and gets no listener, so the row shows only
        // the left card.
        if ( rightCategory == null ){

//            Hide right CardView
            mRightCategoryCardView.setVisibility( View.GONE );
        }else{

//            Set right category name
            mRightCategoryTextView.setText( rightCategory.getName() );

//            Set on click listener on right CardView
            mRightCategoryCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

//                Check if network is connected
                    if ( NetworkConnection.networkConnectivity( context  ) ){

//                    Open search results for the category
                        goToSearchResultsActivity( rightCategory.getId(),rightCategory.getName()  );
                    }else{

//                    Show no connection error
                        SearchController.onErrorCalled( new NoConnectionError());
                    }
                }
            });
        }
    }

    /**
     * Opens SearchResultsActivity for a category-id search over the first results sorted by
     * distance. It is started from whichever activity CurrentActivitySingleton holds, not the
     * constructor's context.
     */
    private void goToSearchResultsActivity( int categoryId, String categoryName ){

//        Start search result activity
        Paging paging = new Paging();

        // Paging covers offsets 0 to 20 from the start of the results, the same values
        // RecommendedCompanyView uses.
        paging.setStartOffset(0);
        paging.setEndOffset(20);
        paging.setSortBy("DISTANCE");
        Intent i  = new Intent( CurrentActivitySingleton.getInstance().getCurrentActivity(), SearchResultsActivity.class);

        Bundle extras = new Bundle();
        extras.putInt("action", SearchController.SEARCH_BY_CATEGORY_ID_ACTION);
        extras.putSerializable("paging", paging );
        extras.putInt( "categoryId", categoryId );
        // The category id and its name are both sent as extras alongside the category-id action
        // code.
        extras.putString("categoryName", categoryName);
        i.putExtras(extras);
        CurrentActivitySingleton.getInstance().getCurrentActivity().startActivity(i);
    }

//    Getters
    public View getRelatedCategoriesView() {
        return mRelatedCategoriesView;
    }
}
