/*
 * Builds a card that shows a recommended company's name, HTML description and logo, and opens that
 * company's landing page when tapped. The constructor inflates the layout and fills each field
 * only when the company supplies a value. It starts an asynchronous Picasso load for the logo,
 * whose callbacks change the image later on the main thread. A tap checks connectivity first; when
 * connected it starts LandingPageActivity and logs an ad click, otherwise it passes a
 * NoConnectionError to SearchController.onErrorCalled.
 */
package com.caldador.eg.Views.YellowViews;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Activities.LandingPageActivity;

public class RecommendedCompanyView {

//    Data
    LayoutInflater inflater;
    private View recommendedCompanyView;
    TextView companyNameTextView;
    TextView companyDescriptionTextView;
    ImageView companyLogoImageView;
    CardView containerCardView;

//      Constructor
    public RecommendedCompanyView(  final Context context, final Company company  ) {
//        Inflate View
        inflater = LayoutInflater.from(context);
        // Inflated without a parent; the caller attaches the view from getRecommendedCompanyView.
        recommendedCompanyView = inflater.inflate(R.layout.also_recommended_view, null);

//        Initialization
        companyNameTextView = (TextView) recommendedCompanyView.findViewById(R.id.recommendedCompanyNameTextView);
        companyDescriptionTextView = (TextView) recommendedCompanyView.findViewById(R.id.recommendedCompanyDescriptionTextView);
        companyLogoImageView = (ImageView) recommendedCompanyView.findViewById(R.id.recommendedCompanyLogo);
        containerCardView = ( CardView )recommendedCompanyView.findViewById(R.id.containerCardView);


//        Set company name
        if ( company.getName() != null ) {
            companyNameTextView.setText( company.getName() );
        }


//        set company description
        if ( company.getDescription() != null ) {
            // The description is treated as HTML, so its tags render as styling instead of showing
            // as literal text.
            companyDescriptionTextView.setText(Html.fromHtml( company.getDescription()));
        }


//        Set company icon
        if ( company.getIconURL() != null ) {

//            Check if image can be animated
            if (companyLogoImageView.getBackground() instanceof AnimationDrawable) {

//                Start animation
                final AnimationDrawable imgLogoBackgroundDrawable = (AnimationDrawable) companyLogoImageView.getBackground();
                imgLogoBackgroundDrawable.start();

//                Add from URI
                Picasso.with(context).load( company.getIconURL() ).tag(companyLogoImageView).into(companyLogoImageView, new Callback() {
                    @Override
                    public void onSuccess() {

//                        Stop animation
                        imgLogoBackgroundDrawable.stop();

//                      Remove frame
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                            companyLogoImageView.setBackgroundDrawable(null);
                        else
                            companyLogoImageView.setBackground(null);
                    }

                    @Override
                    public void onError() {

                        // On failure the logo is set GONE, so its space collapses instead of
                        // showing an empty frame.
                        companyLogoImageView.setVisibility(View.GONE);
                    }
                });
            } else {

//                Add image from URI
                Picasso.with(context).load( company.getIconURL() ).tag(companyLogoImageView).into(companyLogoImageView, new Callback() {
                    @Override
                    public void onSuccess() {

//                        Remove frame
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                            companyLogoImageView.setBackgroundDrawable(null);
                        else
                            companyLogoImageView.setBackground(null);
                    }

                    @Override
                    public void onError() {

                        companyLogoImageView.setVisibility(View.GONE);
                    }
                });
            }
        }else{
            // With no icon URL, no load starts and the logo space collapses.
            companyLogoImageView.setVisibility(View.GONE);
        }


//        Set on click listener
        containerCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

//                Check network connectivity
                if(NetworkConnection.networkConnectivity( context )) {

//                    Navigate to landing page
                    goToLandingPageActivity( company );

//                    Log event
                    try {
//                        Get Logger service
                        LoggerService loggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);

//                        Log event
                        loggerService.logEvent( new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_ALSO_RECOMMENDED , company.getName() ));

                    } catch (ServiceNotFound exc) {

//                        Show Exception
                        exc.printStackTrace();
                    }
                }else{
                    SearchController.onErrorCalled( new NoConnectionError(  ));
                }
            }
        });
    }

    /**
     * Opens LandingPageActivity for one company, asking for a company-id search over the first
     * results sorted by distance. The intent is built from, and started on, whichever activity
     * CurrentActivitySingleton holds, not the context passed to the constructor.
     */
    private void goToLandingPageActivity(Company company ){

//        Send query to view landing page activity
        Paging paging = new Paging();
        // Paging covers offsets 0 to 20 from the start of the results.
        paging.setStartOffset(0);
        paging.setEndOffset(20);
        paging.setSortBy("DISTANCE");
        Intent i = new Intent(CurrentActivitySingleton.getInstance().getCurrentActivity(), LandingPageActivity.class);

        Bundle extras = new Bundle();
        // Paging and company are stored as Serializable extras; the action extra carries
        // SearchController.SEARCH_BY_COMPANY_ID_ACTION.
        extras.putSerializable("paging", paging);
        extras.putSerializable("company", company);
        extras.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_ACTION);
        i.putExtras(extras);

        CurrentActivitySingleton.getInstance().getCurrentActivity().startActivity(i);
    }

//    Getters
    public View getRecommendedCompanyView() {
        return recommendedCompanyView;
    }
}
