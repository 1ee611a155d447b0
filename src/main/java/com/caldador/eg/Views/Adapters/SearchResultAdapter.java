/*
 * Feeds a RecyclerView with a list of Company results, drawing each as one of four row kinds: a
 * plain result, a display ad with an image or video thumbnail, a sponsored first result, or an
 * empty placeholder. getItemViewType picks the kind from flags on each Company, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder resets the recycled holder and
 * then fills it. The holders' click listeners read the same searchResultList by layout position to
 * dial, open a map, URL or video, or start LandingPageActivity. Most actions send an EventLog
 * through the optional logger service, and the constructor's action code decides which sponsor
 * label is shown.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.squareup.picasso.Picasso;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Action;
import com.caldador.eg.Domain.Entity.AdInfo;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.Domain.Mapper.AdLogMapper;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Contact;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Utils.NumberUtils;
import com.caldador.eg.Views.Activities.LandingPageActivity;
import com.caldador.eg.Views.Activities.SearchResultsActivity;
import com.caldador.eg.Views.Activities.YouTubeVideoActivity;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null when ServiceManager cannot supply the logger; every logging call below checks for null,
     * so the list still works without it.
     */
    private LoggerService mLoggerService;

    private Context mContext;
    /**
     * Search action code given by the caller; onBindViewHolder compares it with SearchController
     * constants to choose the sponsor label text.
     */
    private int mAction;
    /**
     * Holds the holder most recently built by onCreateViewHolder, which returns it.
     */
    private RecyclerView.ViewHolder mViewHolder;
    private LayoutInflater mInflater;
    /**
     * Row index equals list index, and the click handlers read this list again at click time
     * through getLayoutPosition, so any change to it must be followed by an adapter notification.
     */
    ArrayList<Company> searchResultList;

    public SearchResultAdapter(Context context, ArrayList<Company> searchResult, int action) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.searchResultList = searchResult;
        this.mAction = action;
        try {
            // A missing logger service is only printed, which leaves mLoggerService null.
            mLoggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);
        } catch (ServiceNotFound exc) {
            exc.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;

        // 0: item, 1: display ad, 2: sponsor, 3: empty
        switch (viewType) {
            // viewType comes from getItemViewType. Types 0 and 2 share one layout and holder
            // class, and the sponsor styling for type 2 is applied at bind time.
            case 0:
            case 2:
                v = mInflater.inflate(R.layout.searchresult_item, viewGroup, false);
                mViewHolder = new ViewHolder(v);
                break;
            case 1:
                v = mInflater.inflate(R.layout.searchresult_ad_item, viewGroup, false);
                mViewHolder = new AdViewHolder(v);
                break;
            case 3:
                v = mInflater.inflate(R.layout.empty_home_fragment_item, viewGroup, false);
                mViewHolder = new emptyViewHolder(v, mContext);
                break;
        }

        return mViewHolder;
    }

    /**
     * Works in two steps. It first resolves the name, description and icon URL, then dispatches on
     * getItemViewType(position) to fill the matching holder. Each branch first calls the holder's
     * emptyViewHolder so that a recycled holder loses values from its previous row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final Company currentCompany = searchResultList.get(position);
        final AdInfo adInfo = currentCompany.getAdInfo();

        // Each of the three values prefers the ad's field and falls back to the company's own, and
        // stays null when neither is set. For example, a company named X whose adInfo has title T
        // shows T.
        String companyName = null;
        String companyDescription = null;
        String companyIconUrl = null;
        if (adInfo != null && adInfo.getTitle() != null) {
            companyName = adInfo.getTitle();
        } else if (currentCompany.getName() != null) {
            companyName = currentCompany.getName();
        }
        if (adInfo != null && adInfo.getDescription() != null) {
            companyDescription = adInfo.getDescription();
        } else if (currentCompany.getDescription() != null) {
            companyDescription = currentCompany.getDescription();
        }

        if (adInfo != null && adInfo.getIconUrl() != null) {
            companyIconUrl = adInfo.getIconUrl();
        } else if (currentCompany.getIconURL() != null) {
            companyIconUrl = currentCompany.getIconURL();
        }


        switch (getItemViewType(position)) {
            case 0:
                final ViewHolder vHolder = (ViewHolder) viewHolder;
                // Clears texts and the logo, and makes the distance, logo and both action cards
                // visible again, so the checks below only need to hide what this company lacks.
                vHolder.emptyViewHolder();

                if (companyIconUrl == null) {
                    vHolder.companyLogo.setVisibility(View.GONE);
                } else {
                    // The logo's background is an animation used as a loading indicator, and it
                    // runs while Picasso fetches the icon. On success it stops and the background
                    // is removed so only the loaded image shows; on error the logo is hidden.
                    final AnimationDrawable imgLogoBackgroundDrawable = (AnimationDrawable) vHolder.companyLogo.getBackground();
                    if (imgLogoBackgroundDrawable != null)
                        imgLogoBackgroundDrawable.start();
                    Picasso.with(mContext).load(companyIconUrl)
                            .into(vHolder.companyLogo, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    if (imgLogoBackgroundDrawable != null)
                                        imgLogoBackgroundDrawable.stop();
                                    vHolder.companyLogo.setBackgroundResource(0);
                                }

                                @Override
                                public void onError() {
                                    vHolder.companyLogo.setVisibility(View.GONE);

                                }
                            });
                }
                // distance
                if (currentCompany.getLatlng() != null && currentCompany.getLatlng().getRange() != null) {
                    // The range is treated as metres. From 1000 up it is shown in kilometres,
                    // rounded to a whole number: "1500" gives 1.5, which rounds to 2 and prints as
                    // "2.0" plus the km string. Below 1000, "850" prints as "850.0" plus the m
                    // string. For Arabic, NumberUtils converts the digits first.
                    float range = Float.parseFloat(currentCompany.getLatlng().getRange());
                    if (range >= 1000) {
                        range = (float) Math.round(range / 1000);
                        if ("ar".equals(Language.getCurrentLang(mContext.getApplicationContext()))) {
                            String ArabicNumbers = NumberUtils.convertNumberToArabicNumber(String.valueOf(range));
                            vHolder.distanceTextView.setText(ArabicNumbers + " " + mContext.getResources().getString(R.string.km));
                        } else {
                            vHolder.distanceTextView.setText(range + " " + mContext.getResources().getString(R.string.km));
                        }
                    } else {
                        if ("ar".equals(Language.getCurrentLang(mContext.getApplicationContext()))) {
                            String ArabicNumbers = NumberUtils.convertNumberToArabicNumber(String.valueOf(range));
                            vHolder.distanceTextView.setText(ArabicNumbers + " " + mContext.getResources().getString(R.string.m));
                        } else {
                            vHolder.distanceTextView.setText(range + " " + mContext.getResources().getString(R.string.m));
                        }
                    }
                } else {
                    vHolder.distanceTextView.setVisibility(View.GONE);

                }
                //name
                vHolder.companyName.setText(companyName);
                // address
                if (currentCompany.getAddress() != null && currentCompany.getAddress().getShortAddress() != null) {
                    vHolder.companyAddress.setText(Html.fromHtml(currentCompany.getAddress().getShortAddress()));
                }
                // category
                if (currentCompany.getCategories() != null) {
                    if (currentCompany.getCategories().get(0).getName() != null)
                        vHolder.companyCategory.setText(currentCompany.getCategories().get(0).getName());
                }

                // Without coordinates there is no map target, and without phones there is nothing
                // to dial, so the matching action card is hidden. The card click handlers in
                // ViewHolder rely on this to find coordinates and a first phone.
                if (currentCompany.getLatlng() == null) {
                    vHolder.searchResultRedirectCardView.setVisibility(View.GONE);
                }

                if (currentCompany.getPhones() == null) {
                    vHolder.searchResultCallCardView.setVisibility(View.GONE);

                }


                break;
            case 1:
                final AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                // Restores the image view and loading indicator and hides the video container
                // before choosing between video and image.
                adViewHolder.emptyViewHolder();

                adViewHolder.adNameTextView.setText(companyName);

                adViewHolder.adDescriptionTextView.setText(companyDescription);

                // A non-empty video id switches the row to a YouTube thumbnail: the static image
                // is hidden and the video container shown. The play button stays hidden until the
                // thumbnail loader reports a result.
                if (adInfo != null && adInfo.getVideoId() != null && !adInfo.getVideoId().isEmpty()) {
                    adViewHolder.adImageView.setVisibility(View.GONE);
                    adViewHolder.adVideoContainer.setVisibility(View.VISIBLE);
                    adViewHolder.adYoutubePlayerImageView.setVisibility(View.GONE);
                    final AnimationDrawable adImageViewBackgroundDrawable = (AnimationDrawable) adViewHolder.adloadingImageView.getBackground();
                    if (adImageViewBackgroundDrawable != null)
                        adImageViewBackgroundDrawable.start();

                    // Tapping the play button first runs the rotate animation on it. Only when
                    // that animation ends is YouTubeVideoActivity started, with the id under the
                    // extra "videoId", and a video click logged.
                    adViewHolder.adYoutubePlayerImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View button) {
                            Animation youtubeButtonAnimation
                                    = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
                            youtubeButtonAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    Intent intent = new Intent(mContext, YouTubeVideoActivity.class);
                                    intent.putExtra("videoId", adInfo.getVideoId());
                                    mContext.startActivity(intent);

                                    if (mLoggerService != null) {
                                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.VIDEO, EventLoggerActionType.CLICK, currentCompany.getName()));
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            button.startAnimation(youtubeButtonAnimation);
                        }
                    });


                    // Both outcomes stop the loading animation and reveal the play button, but
                    // only a successful load also shows the thumbnail view. On error the user can
                    // still start the video from the button.
                    final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override

                        public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

                            if (adImageViewBackgroundDrawable != null)
                                adImageViewBackgroundDrawable.stop();
                            adViewHolder.adloadingImageView.setVisibility(View.GONE);
                            adViewHolder.adYoutubePlayerImageView.setVisibility(View.VISIBLE);


                        }

                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
                            if (adImageViewBackgroundDrawable != null)
                                adImageViewBackgroundDrawable.stop();
                            adViewHolder.adloadingImageView.setVisibility(View.GONE);
                            adViewHolder.youTubeThumbnailView.setVisibility(View.VISIBLE);
                            adViewHolder.adYoutubePlayerImageView.setVisibility(View.VISIBLE);


                        }
                    };
                    // initialize reports back asynchronously, and the loader it delivers is given
                    // the video id and the listener above. If initialization fails nothing
                    // changes, so the loading indicator stays visible and the play button stays
                    // hidden.
                    adViewHolder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                            youTubeThumbnailLoader.setVideo(adInfo.getVideoId());
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                        }

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

                        }
                    });

                } else { // there is no video id
                    // Without a video, the ad shows the resolved icon URL as its photo. The
                    // loading view is hidden only on success, so on error it stays visible.
                    final AnimationDrawable adImageViewBackgroundDrawable = (AnimationDrawable) adViewHolder.adloadingImageView.getBackground();
                    if (adImageViewBackgroundDrawable != null)
                        adImageViewBackgroundDrawable.start();


                    Picasso.with(mContext).load(companyIconUrl)
                            .into(adViewHolder.adImageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    if (adImageViewBackgroundDrawable != null)
                                        adImageViewBackgroundDrawable.stop();

                                    adViewHolder.adloadingImageView.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError() {

                                }
                            });
                }

                // A view event is logged every time the row is bound, so scrolling an ad back into
                // view logs it again. The icon follows the action type, and NAVIGATE logs the same
                // VIEW_AD_URL action as URL.
                if (adInfo != null) {
                    if (adInfo.getAction() != null) {
                        Action.ActionType actionType = adInfo.getAction().getType();

                        if (actionType == Action.ActionType.CALL) {
                            adViewHolder.adActionIconImageView.setImageResource(R.drawable.call_action);

                            if (mLoggerService != null) {
                                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_AD_CALL, currentCompany.getName()));
                            }

                        } else if (actionType == Action.ActionType.URL) {
                            adViewHolder.adActionIconImageView.setImageResource(R.drawable.website_icon);

                            if (mLoggerService != null) {
                                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_AD_URL, currentCompany.getName()));
                            }

                        } else if (actionType == Action.ActionType.NAVIGATE) {
                            adViewHolder.adActionIconImageView.setImageResource(R.drawable.get_direction_action);

                            if (mLoggerService != null) {
                                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_AD_URL, currentCompany.getName()));
                            }

                        }

                    }
                }


                break;
            case 2:

                final ViewHolder sponsorHolder = (ViewHolder) viewHolder;
                sponsorHolder.emptyViewHolder();
                // Unlike case 0, the loading animation starts even when there is no icon URL,
                // after which the logo is hidden.
                final AnimationDrawable imgLogoBackgroundDrawable = (AnimationDrawable) sponsorHolder.companyLogo.getBackground();
                if (imgLogoBackgroundDrawable != null)
                    imgLogoBackgroundDrawable.start();


                if (companyIconUrl == null) {
                    sponsorHolder.companyLogo.setVisibility(View.GONE);
                } else {
                    Picasso.with(mContext).load(companyIconUrl)
                            .into(sponsorHolder.companyLogo, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    if (imgLogoBackgroundDrawable != null)
                                        imgLogoBackgroundDrawable.stop();
                                    sponsorHolder.companyLogo.setBackgroundResource(0);
                                }

                                @Override
                                public void onError() {
                                    sponsorHolder.companyLogo.setVisibility(View.GONE);

                                }
                            });
                }

                sponsorHolder.companyName.setText(companyName);
                // Address and category are set without the null checks used in case 0. A sponsored
                // company therefore needs an address with a short address and at least one
                // category.
                sponsorHolder.companyAddress.setText(Html.fromHtml(currentCompany.getAddress().getShortAddress()));
                sponsorHolder.distanceTextView.setVisibility(View.GONE);
                sponsorHolder.companyCategory.setText(currentCompany.getCategories().get(0).getName());

                // change background
                sponsorHolder.callCardviewTableRow.setBackgroundColor(mContext.getResources().getColor(R.color.sponsorYellowButtons));
                // Together with the line above and the next three, applies the sponsor styling:
                // yellow action rows, black action text, a sponsor background and the visible
                // sponsor label.
                sponsorHolder.redirectCardViewTableRow.setBackgroundColor(mContext.getResources().getColor(R.color.sponsorYellowButtons));
                sponsorHolder.redirectTextView.setTextColor(Color.BLACK);
                sponsorHolder.callTextView.setTextColor(Color.BLACK);
                sponsorHolder.ItemLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.sponsorItemBg));
                sponsorHolder.sponsorTextView.setVisibility(View.VISIBLE);

                // Category-id actions label the row as a category sponsor, and category-name
                // actions label it as a keyword sponsor; each logs its matching view event. The
                // label is padded with spaces, and ViewHolder's click handler trims it and
                // compares it with the same string resources to decide which sponsor click to log.
                if (mAction == SearchController.SEARCH_BY_CATEGORY_ID_ACTION || mAction == SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SPINNER
                       ||  mAction == SearchController.SEARCH_BY_CATEGORY_ID_ACTION_SCROLL
                        ||  mAction == SearchController.SEARCH_BY_RELATED_CATEGORY_ID_ACTION) {
                    sponsorHolder.sponsorTextView.setText("  " + mContext.getResources().getString(R.string.category_sponsor) + "    ");

                    if (mLoggerService != null) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_CATEGORY_SPONSOR, currentCompany.getName()));
                    }
                } else if (mAction == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION ||
                        mAction == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SPINNER ||
                        mAction == SearchController.SEARCH_BY_CATEGORY_NAME_ACTION_SCROLL) {
                    sponsorHolder.sponsorTextView.setText("  " + mContext.getResources().getString(R.string.keyword_sponsor) + "    ");

                    if (mLoggerService != null) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.VIEW_KEYWORD_SPONSOR, currentCompany.getName()));
                    }

                }
                if (currentCompany.getLatlng() == null) {
                    sponsorHolder.searchResultRedirectCardView.setVisibility(View.GONE);
                }
                if (currentCompany.getPhones() == null) {
                    sponsorHolder.searchResultCallCardView.setVisibility(View.GONE);

                }


                break;
            // Placeholder rows reset the holder and then hide the four small dummy cards of the
            // empty layout.
            case 3:
                emptyViewHolder emptyViewHolder = (emptyViewHolder) viewHolder;
                emptyViewHolder.emptyViewHolder();


                emptyViewHolder.smallDummyDataCardView1.setVisibility(View.GONE);
                emptyViewHolder.smallDummyDataCardView2.setVisibility(View.GONE);
                emptyViewHolder.smallDummyDataCardView3.setVisibility(View.GONE);
                emptyViewHolder.smallDummyDataCardView4.setVisibility(View.GONE);
        }


    }

    /**
     * Chooses in priority order: an empty Company gives 3, a display ad gives 1, a sponsor at
     * position 0 gives 2, and anything else gets the base adapter's default of 0. A sponsor below
     * the first row is therefore drawn as a plain result, and a display ad at position 0 stays an
     * ad.
     */
    @Override
    public int getItemViewType(int position) {
        return searchResultList.get(position).empty
                ?
                3
                :
                (searchResultList.get(position).getIsDisplayAd())
                        ?
                        1
                        :
                        position == 0 && searchResultList.get(position).getIsSponsor()
                                ?
                                2
                                :
                                super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return searchResultList.size();
    }


    /**
     * Appends each element of result to searchResultList through a raw ArrayList cast, which lets
     * a list of any Entity subtype be added to the Company list. notifyDataSetChanged then redraws
     * every row, not only the new ones.
     */
    public void add(ArrayList<? extends Entity> result) {
        for (int i = 0; i < result.size(); i++) {
            ((ArrayList) searchResultList).add(result.get(i));
        }
        notifyDataSetChanged();

    }

    /**
     * Holder for plain and sponsored rows. Its listeners are set once per holder and look up the
     * current Company by getLayoutPosition at click time, so they stay correct after the holder is
     * rebound to another row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.distanceTextView)
        TextView distanceTextView;
        @InjectView(R.id.searchResultListItemRelativeLayout)
        LinearLayout ItemLinearLayout;
        @InjectView(R.id.searchResultCompanyNameTextView)
        TextView companyName;
        @InjectView(R.id.searchResultCompanyAddressTextView)
        TextView companyAddress;
        @InjectView(R.id.searchResultCompanyCategoryTextView)
        TextView companyCategory;
        @InjectView(R.id.searchResultComapnyLogo)
        ImageView companyLogo;
        @InjectView(R.id.searchResultCallCardView)
        CardView searchResultCallCardView;
        @InjectView(R.id.searchResultRedirectCardView)
        CardView searchResultRedirectCardView;
        @InjectView(R.id.searchResultRowCallCardView)
        TableRow callCardviewTableRow;
        @InjectView(R.id.searchResultRowRedirectCardView)
        TableRow redirectCardViewTableRow;
        @InjectView(R.id.searchResultCallTextView)
        TextView callTextView;
        @InjectView(R.id.searchResultRedirctTextView)
        TextView redirectTextView;
        @InjectView(R.id.sponsorTextView)
        TextView sponsorTextView;


        public ViewHolder(View v) {
            super(v);
            // Fills the annotated fields through the generated injector; this has to run before
            // the listeners below use the card fields.
            ButterKnife.inject(this, v);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With connectivity, the row opens the landing page and then logs a sponsor
                    // click if the sponsor label's trimmed text equals one of the two sponsor
                    // strings. Without connectivity, the error goes to
                    // SearchController.onErrorCalled and nothing opens.
                    if (NetworkConnection.networkConnectivity(mContext)) {
                        goToLandingPageActivity();
                        if (sponsorTextView.getText().toString().trim().equals(mContext.getResources().getString(R.string.category_sponsor))) {
                            if (mLoggerService != null) {
                                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_CATEGORY_SPONSOR, searchResultList.get(getLayoutPosition()).getName()));
                            }
                        } else if (sponsorTextView.getText().toString().trim().equals(mContext.getResources().getString(R.string.keyword_sponsor))) {
                            if (mLoggerService != null) {
                                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_KEYWORD_SPONSOR, searchResultList.get(getLayoutPosition()).getName()));
                            }


                        }
                    } else {
                        SearchController.onErrorCalled(new NoConnectionError());
                    }

                }
            });

            searchResultCallCardView.setOnClickListener(new View.OnClickListener() { // call company number
                public void onClick(View v) {
                    // Dials the first phone number of the company at the clicked position.
                    Contact.makeCall(mContext, searchResultList.get(getLayoutPosition()).getPhones().get(0).getNumber());

                    if (mLoggerService != null) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.CALL_NUMBER, EventLoggerActionType.CLICK, searchResultList.get(getLayoutPosition()).getName()));
                    }

                }
            });
            searchResultRedirectCardView.setOnClickListener(new View.OnClickListener() { // show company location on the map
                public void onClick(View v) {
                    openMap();
                }
            });

        }

        /**
         * Resets texts, logo bitmap and visibilities so a recycled holder starts from the
         * plain-row state; the sponsor label is hidden.
         */
        public void emptyViewHolder() {
            distanceTextView.setText(null);
            companyName.setText(null);
            companyAddress.setText(null);
            companyCategory.setText(null);
            companyLogo.setImageBitmap(null);
            companyLogo.setVisibility(View.VISIBLE);
            distanceTextView.setVisibility(View.VISIBLE);
            sponsorTextView.setVisibility(View.GONE);
            searchResultCallCardView.setVisibility(View.VISIBLE);
            searchResultRedirectCardView.setVisibility(View.VISIBLE);

        }

        /**
         * Passes a default Paging, the Company itself and SEARCH_BY_COMPANY_ID_ACTION. The intent
         * is built against the current activity but started from mContext.
         */
        private void goToLandingPageActivity() {
            Paging pager = new Paging();

            Intent landingPageIntent = new Intent(CurrentActivitySingleton.getInstance().getCurrentActivity(), LandingPageActivity.class);
            Bundle landingPageBundle = new Bundle();
            landingPageBundle.putSerializable("paging", pager);
            landingPageBundle.putSerializable("company", searchResultList.get(getLayoutPosition()));
            landingPageBundle.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_ACTION);
            landingPageIntent.putExtras(landingPageBundle);
            mContext.startActivity(landingPageIntent);

        }

        /**
         * Builds a geo URI from the company's coordinate strings. For latitude "30.0", longitude
         * "31.2" and the name Cafe it yields geo:30.0,31.2?q=30.0%2C31.2(Cafe)&z=16, because
         * Uri.encode escapes the comma but leaves the parentheses; z=16 sets the map zoom. In
         * Arabic the label is prefixed with the left-to-right mark U+200E.
         */
        private void openMap() {
            String locLatitude = searchResultList.get(getLayoutPosition()).getLatlng().getLatitude();
            String locLongitude = searchResultList.get(getLayoutPosition()).getLatlng().getLongitude();
            String label;
            if (Language.getCurrentLang(mContext).equals("ar")){
                label="\u200E"+searchResultList.get(getLayoutPosition()).getName();
            }else {
                label=searchResultList.get(getLayoutPosition()).getName();
            }
            String uriBegin = "geo:" + locLatitude + "," + locLongitude;
            String query = locLatitude + "," + locLongitude + "(" + label + ")";
            String encodedQuery = Uri.encode(query);
            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);

            if (mLoggerService != null) {
                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.OPEN_GOOGLE_MAPS, EventLoggerActionType.CLICK, searchResultList.get(getLayoutPosition()).getName()));
            }


        }

    }

    /**
     * Holder for display-ad rows. Like ViewHolder, its listeners resolve the Company by
     * getLayoutPosition when clicked.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adphoto)
        ImageView adImageView;
        @InjectView(R.id.adphotoloadingview)
        ImageView adloadingImageView;
        @InjectView(R.id.adCompanyName)
        TextView adNameTextView;
        @InjectView(R.id.adCompanyDescription)
        TextView adDescriptionTextView;
        @InjectView(R.id.adActionCardView)
        CardView adActionCardView;
        @InjectView(R.id.adActionImageView)
        ImageView adActionIconImageView;
        @InjectView(R.id.adVideoContainer)
        RelativeLayout adVideoContainer;
        @InjectView(R.id.adYoutubeThumbnail)
        YouTubeThumbnailView youTubeThumbnailView;
        @InjectView(R.id.adYoutubePlayerImageView)
        ImageView adYoutubePlayerImageView;


        public AdViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);

            // With connectivity and adInfo present, a row click records the ad click through
            // AdLogMapper using the ad id, logs a CLICK_AD event and opens the landing page. Rows
            // without adInfo do nothing, and without connectivity the no-connection error is
            // reported.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Company currentCompany = searchResultList.get(getLayoutPosition());
                    AdInfo adInfo = currentCompany.getAdInfo();
                    if (NetworkConnection.networkConnectivity(mContext)) {
                        if (adInfo != null) {
                            AdLogMapper adLogMapper = new AdLogMapper(mContext, adInfo.getId());
                            adLogMapper.logAdClick();

                            if (mLoggerService != null) {
                                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_AD, currentCompany.getName()));
                            }

                            goToLandingPageActivity();
                        }
                    } else {
                        SearchController.onErrorCalled(new NoConnectionError());
                    }
                }
            });

            // The action card dispatches on the ad's action type. CALL dials action.getValue(),
            // URL opens that value as a view intent, and NAVIGATE opens the map from the company's
            // coordinates, not from the action value. Each branch logs its own click event, with
            // NAVIGATE sharing CLICK_AD_URL.
            adActionCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Company currentCompany = searchResultList.get(getLayoutPosition());
                    AdInfo adInfo = currentCompany.getAdInfo();
                    if (adInfo != null) {
                        if (adInfo.getAction() != null) {

                            Action action = adInfo.getAction();
                            Action.ActionType aType = action.getType();


                            if (aType.equals(Action.ActionType.CALL)) {
                                Contact.makeCall(mContext, action.getValue());

                                if (mLoggerService != null) {
                                    mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_AD_CALL, currentCompany.getName()));
                                }

                            } else if (aType.equals(Action.ActionType.URL)) {
                                String url = action.getValue();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                mContext.startActivity(i);
                                if (mLoggerService != null) {
                                    mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_AD_URL, currentCompany.getName()));
                                }


                            } else if (aType.equals(Action.ActionType.NAVIGATE)) {
                                openMap();

                                if (mLoggerService != null) {
                                    mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.ADS, EventLoggerActionType.CLICK_AD_URL, currentCompany.getName()));
                                }


                            }
                        }
                    }
                }
            });
        }


        /**
         * Builds the same geo URI and logs the same event as ViewHolder.openMap.
         */
        private void openMap() {
            String locLatitude = searchResultList.get(getLayoutPosition()).getLatlng().getLatitude();
            String locLongitude = searchResultList.get(getLayoutPosition()).getLatlng().getLongitude();
            String label;
            if (Language.getCurrentLang(mContext).equals("ar")){
                label="\u200E"+searchResultList.get(getLayoutPosition()).getName();
            }else {
                label=searchResultList.get(getLayoutPosition()).getName();
            }
            String uriBegin = "geo:" + locLatitude + "," + locLongitude;
            String query = locLatitude + "," + locLongitude + "(" + label + ")";
            String encodedQuery = Uri.encode(query);
            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);

            if (mLoggerService != null) {
                mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.OPEN_GOOGLE_MAPS, EventLoggerActionType.CLICK, searchResultList.get(getLayoutPosition()).getName()));
            }

        }

        /**
         * Leaves the holder in the image state; the video path in onBindViewHolder then hides the
         * image view and shows the container.
         */
        public void emptyViewHolder() {
            adImageView.setImageBitmap(null);
            adloadingImageView.setVisibility(View.VISIBLE);
            adNameTextView.setText(null);
            adDescriptionTextView.setText(null);
            adActionIconImageView.setImageDrawable(null);
            adVideoContainer.setVisibility(View.GONE);
            adImageView.setVisibility(View.VISIBLE);
        }

        /**
         * The landing page's sort order follows the hosting SearchResultsActivity's search-type
         * spinner. Position 0 sorts by DISTANCE ascending, and any other position by POPULARITY
         * descending. mContext must therefore be a SearchResultsActivity, or the cast below fails.
         */
        private void goToLandingPageActivity() {
            Paging pager = new Paging();
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            try {
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }
            try {
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            if (((SearchResultsActivity) mContext).searchTypeSpinner.getSelectedItemPosition() == 0) {
                pager.setSortBy("DISTANCE");
                pager.setSortOrder("ASC");
            } else {
                pager.setSortBy("POPULARITY");
                pager.setSortOrder("DESC");
            }

            Intent landingPageIntent = new Intent(CurrentActivitySingleton.getInstance().getCurrentActivity(), LandingPageActivity.class);
            Bundle landingPageBundle = new Bundle();
            landingPageBundle.putSerializable("paging", pager);
            landingPageBundle.putSerializable("company", searchResultList.get(getLayoutPosition()));
            landingPageBundle.putInt("action", SearchController.SEARCH_BY_COMPANY_ID_ACTION);
            landingPageIntent.putExtras(landingPageBundle);
            // Unlike ViewHolder's version, the intent is started from the current activity, not
            // from mContext.
            CurrentActivitySingleton.getInstance().getCurrentActivity().startActivity(landingPageIntent);
        }


    }


}
