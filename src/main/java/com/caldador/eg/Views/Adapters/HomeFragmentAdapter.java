/*
 * Turns a list of HomeCategoryGroup entries into RecyclerView rows, each either an empty
 * placeholder row or a card layout with one big slot and four small ones. getItemViewType picks
 * type 0 or 1 from the entry's empty flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. For an ordinary row it first restores every view to visible and
 * blank, then for each slot either shows the localized name, images and a click listener or hides
 * the slot when its category is null. A click checks connectivity and then either switches the
 * main activity to all categories or opens search results for that category with a fixed first
 * page.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.HomeCategoryGroup;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Activities.MainActivity;
import com.caldador.eg.Views.Activities.SearchResultsActivity;

import java.util.ArrayList;

/**
 * Adapter for the home fragment items inside the HomeFragment
 */
public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, since the constructor only assigns the reference, and
     * getItemCount, getItemViewType, binding and every click all read it by position.
     */
    ArrayList<HomeCategoryGroup> homeCategoryGroupArrayList;
    /**
     * Used for inflation, the language lookup, connectivity checks and every Picasso load; the
     * constructor also requires it to be a MainActivity.
     */
    Context mContext;
    LayoutInflater inflater;
    /**
     * Created once per adapter from the roboto_regular.ttf asset and applied to every category
     * name view during binding.
     */
    Typeface typeface;

    /**
     * Written by each onCreateViewHolder call and then returned from it; inside onBindViewHolder
     * the parameter of the same name hides this field.
     */
    RecyclerView.ViewHolder viewHolder;
    /**
     * The same object as mContext, cast once so that a click on an entry with id -1 can call
     * switchToAllCategories.
     */
    MainActivity mainActivity;

    /**
     * The list passed in becomes the adapter's data without a copy, so changes the caller makes to
     * it later are seen on the next bind or count.
     */
    public HomeFragmentAdapter(Context context, ArrayList<HomeCategoryGroup> homeCategoriesGroupArrayList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        homeCategoryGroupArrayList = homeCategoriesGroupArrayList;
        typeface = Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
        // The cast throws ClassCastException for any Context that is not a MainActivity, such as
        // the application context, so the adapter can only be created with a MainActivity.
        mainActivity = (MainActivity) context;
    }

    /**
     * Holder for the type 0 layout with five slots, each made of a name, an image, an icon, a card
     * and a data row; the big slot shows the header, and small slot n shows square n-1, so slot 1
     * shows getSquare0 and slot 4 shows getSquare3.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.bigCategoryNameTextView)
        TextView bigCategoryNameTextView;   //Big Category textView
        @InjectView(R.id.smallCategoryNameTextView1)
        TextView smallCategoryNameTextView1;   //Small Category 1 textView
        @InjectView(R.id.smallCategoryNameTextView2)
        TextView smallCategoryNameTextView2;   //Small Category 2 textView
        @InjectView(R.id.smallCategoryNameTextView3)
        TextView smallCategoryNameTextView3;   //Small Category 3 textView
        @InjectView(R.id.smallCategoryNameTextView4)
        TextView smallCategoryNameTextView4;   //Small Category 4 textView
        @InjectView(R.id.bigCategoryImageView)
        ImageView bigCategoryImageView;  //Big Category imageView
        @InjectView(R.id.bigCategoryIcon)
        ImageView bigCategoryIcon;  //Big Category Icon
        @InjectView(R.id.smallCategoryImageView1)
        ImageView smallCategoryImageView1;   //Small Category 1 imageView
        @InjectView(R.id.smallCategoryIcon1)
        ImageView smallCategoryIcon1;  //Small Category 1 Icon
        @InjectView(R.id.smallCategoryImageView2)
        ImageView smallCategoryImageView2;   //Small Category 2 imageView
        @InjectView(R.id.smallCategoryIcon2)
        ImageView smallCategoryIcon2;  //Small Category 2 Icon
        @InjectView(R.id.smallCategoryImageView3)
        ImageView smallCategoryImageView3;   //Small Category 3 imageView
        @InjectView(R.id.smallCategoryIcon3)
        ImageView smallCategoryIcon3;  //Small Category 3 Icon
        @InjectView(R.id.smallCategoryImageView4)
        ImageView smallCategoryImageView4;   //Small Category 4 imageView
        @InjectView(R.id.smallCategoryIcon4)
        ImageView smallCategoryIcon4;  //Small Category 4 Icon
        /**
         * Unlike the fields above, the cards are looked up under ids bigCardView and
         * smallCardView1 to 4, not under their field names.
         */
        @InjectView(R.id.bigCardView)
        CardView bigCategoryCardView;   //Big Category CardView
        @InjectView(R.id.smallCardView1)
        CardView smallCategoryCardView1;   //Small Category 1 CardView
        @InjectView(R.id.smallCardView2)
        CardView smallCategoryCardView2;   //Small Category 2 CardView
        @InjectView(R.id.smallCardView3)
        CardView smallCategoryCardView3;   //Small Category 3 CardView
        @InjectView(R.id.smallCardView4)
        CardView smallCategoryCardView4;   //Small Category 4 CardView
        @InjectView(R.id.bigTableRow)
        TableRow bigTableRow;   //Big Category TableRow
        @InjectView(R.id.bigCategoryDataRow)
        TableRow bigCategoryDataRow;   //Big Category Data TableRow
        @InjectView(R.id.smallCategoryDataRow1)
        TableRow smallCategoryDataRow1; //Small Category 1 TableRow
        @InjectView(R.id.smallCategoryDataRow2)
        TableRow smallCategoryDataRow2; //Small Category 2 TableRow
        @InjectView(R.id.smallCategoryDataRow3)
        TableRow smallCategoryDataRow3; //Small Category 3 TableRow
        @InjectView(R.id.smallCategoryDataRow4)
        TableRow smallCategoryDataRow4; //Small Category 4 TableRow

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all 26 annotated fields at once, so a layout missing any of these ids fails
            // here when the holder is created rather than during a bind.
            ButterKnife.inject(this, itemView);
        }

        /**
         * Puts every view back in its default state before a bind, because RecyclerView hands back
         * holders last used for other positions: a slot hidden for a group that lacked that header
         * or square would otherwise stay hidden, and the previous group's text and bitmaps would
         * show until the new ones load.
         */
        public void emptyViewHolder() {
            // Passing null gives an empty text; the name is set again only when the slot's
            // category exists.
            bigCategoryNameTextView.setText(null);
            bigCategoryImageView.setImageBitmap(null);
            bigCategoryNameTextView.setVisibility(View.VISIBLE);   //Set big category visible by default
            bigCategoryImageView.setVisibility(View.VISIBLE);  //Set big category visible by default
            // Icons are cleared as well, so a slot with no category never shows the icon of the
            // group bound before.
            bigCategoryIcon.setImageBitmap(null);
            bigCategoryIcon.setVisibility(View.VISIBLE);

            smallCategoryNameTextView1.setText(null);
            smallCategoryNameTextView1.setVisibility(View.VISIBLE);    //Set small category 1 visible by default
            smallCategoryImageView1.setImageBitmap(null);
            smallCategoryImageView1.setVisibility(View.VISIBLE);   //Set small category 1 visible by default
            smallCategoryIcon1.setImageBitmap(null);
            smallCategoryIcon1.setVisibility(View.VISIBLE);

            smallCategoryNameTextView2.setText(null);
            smallCategoryNameTextView2.setVisibility(View.VISIBLE);    //Set small category 2 visible by default
            smallCategoryImageView2.setImageBitmap(null);
            smallCategoryImageView2.setVisibility(View.VISIBLE);   //Set small category 2 visible by default
            smallCategoryIcon2.setImageBitmap(null);
            smallCategoryIcon2.setVisibility(View.VISIBLE);

            smallCategoryNameTextView3.setText(null);
            smallCategoryNameTextView3.setVisibility(View.VISIBLE);    //Set small category 3 visible by default
            smallCategoryImageView3.setImageBitmap(null);
            smallCategoryImageView3.setVisibility(View.VISIBLE);   //Set small category 3 visible by default
            smallCategoryIcon3.setImageBitmap(null);
            smallCategoryIcon3.setVisibility(View.VISIBLE);

            smallCategoryNameTextView4.setText(null);
            smallCategoryNameTextView4.setVisibility(View.VISIBLE);    //Set small category 4 visible by default
            smallCategoryImageView4.setImageBitmap(null);
            smallCategoryImageView4.setVisibility(View.VISIBLE);   //Set small category 4 visible by default
            smallCategoryIcon4.setImageBitmap(null);
            smallCategoryIcon4.setVisibility(View.VISIBLE);

            // The cards are the views binding sets to GONE, so their visibility must be restored
            // here as well as that of their contents.
            bigCategoryCardView.setVisibility(View.VISIBLE);   //Set big category visible by default
            //Reset the corner overlap and the radius
            bigCategoryCardView.setPreventCornerOverlap(false);
            // CardView takes the radius in pixels, so 15.0f is 15 px at any screen density; the
            // same radius and corner setting are applied to all five cards.
            bigCategoryCardView.setRadius(15.0f);

            smallCategoryCardView1.setVisibility(View.VISIBLE);    //Set small category 1 visible by default
            //Reset the corner overlap and the radius
            smallCategoryCardView1.setPreventCornerOverlap(false);
            smallCategoryCardView1.setRadius(15.0f);

            smallCategoryCardView2.setVisibility(View.VISIBLE);    //Set small category 2 visible by default
            //Reset the corner overlap and the radius
            smallCategoryCardView2.setPreventCornerOverlap(false);
            smallCategoryCardView2.setRadius(15.0f);

            smallCategoryCardView3.setVisibility(View.VISIBLE);    //Set small category 3 visible by default
            //Reset the corner overlap and the radius
            smallCategoryCardView3.setPreventCornerOverlap(false);
            smallCategoryCardView3.setRadius(15.0f);

            smallCategoryCardView4.setVisibility(View.VISIBLE);    //Set small category 4 visible by default
            //Reset the corner overlap and the radius
            smallCategoryCardView4.setPreventCornerOverlap(false);
            smallCategoryCardView4.setRadius(15.0f);

            // Binding sets a slot's data row to GONE when its category is missing, so every row is
            // made visible again before the slots are filled.
            bigTableRow.setVisibility(View.VISIBLE);
            bigCategoryDataRow.setVisibility(View.VISIBLE);
            smallCategoryDataRow1.setVisibility(View.VISIBLE);
            smallCategoryDataRow2.setVisibility(View.VISIBLE);
            smallCategoryDataRow3.setVisibility(View.VISIBLE);
            smallCategoryDataRow4.setVisibility(View.VISIBLE);

        }
    }

    /**
     * viewType comes from getItemViewType, which only returns 0 or 1, so one of the two cases runs
     * and the field holds the new holder when it is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                // Inflating against the parent with attachToRoot false gives the item the parent's
                // layout params without adding it; RecyclerView attaches the view itself.
                View homeFragmentItemView = inflater.inflate(R.layout.home_fragment_item, parent, false);
                viewHolder = new ViewHolder(homeFragmentItemView);
                break;
            }
            case 1: {
                View homeFragmentEmptyItemView = inflater.inflate(R.layout.empty_home_fragment_item, parent, false);
                // The empty-row holder takes the context as well as the inflated view.
                viewHolder = new emptyViewHolder(homeFragmentEmptyItemView, mContext);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Example: entries whose empty flags are false, true, false give types 0, 1, 0, so only
     * position 1 uses the empty layout.
     */
    @Override
    public int getItemViewType(int position) {
        if(homeCategoryGroupArrayList.get(position).empty)
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Switches on the type of the entry now at this position, the same test that chose the
        // layout in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case 0: {
                final ViewHolder ordinaryViewHolder = (ViewHolder) viewHolder;
                // Must run before the slot blocks: they only set content or hide views and never
                // make anything visible again, so without this reset a recycled holder would keep
                // the hidden slots and old images of its previous group.
                ordinaryViewHolder.emptyViewHolder(); //Call the empty ViewHolder method
                // Read once per bind: only the exact string "en" selects English names, so "ar" or
                // any other code gets the Arabic name in every slot.
                String currentLanguage = Language.getCurrentLang(mContext);  //Get the current set language
                // The header fills the big slot; a null header takes the else branch, which hides
                // the slot.
                if (homeCategoryGroupArrayList.get(position).getHeader() != null) {
                    if (currentLanguage.equals("en")) {  //If the current language is English....
                        ordinaryViewHolder.bigCategoryNameTextView.setText(homeCategoryGroupArrayList.
                                get(position).getHeader().getCategoryNameEN());
                    } else {    //Otherwise use the Arabic name....
                        ordinaryViewHolder.bigCategoryNameTextView.setText(homeCategoryGroupArrayList.
                                get(position).getHeader().getCategoryNameAR());
                    }
                    ordinaryViewHolder.bigCategoryNameTextView.setTypeface(typeface);
                    // The listener captures position and this holder at bind time; on each click
                    // it reads the header at that index of the list again and takes the name from
                    // the text view, which is the localized name set above.
                    ordinaryViewHolder.bigCategoryCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Take the user to the search results activity containing the category results
                            if (NetworkConnection.networkConnectivity(mContext)) {
                                // Passes the bitmap of the image view's current drawable when it
                                // has one, otherwise null; the category id and the shown name are
                                // passed either way.
                                if (ordinaryViewHolder.bigCategoryImageView.getDrawable() != null) {
                                    goToSearchResultsActivity(((BitmapDrawable) ordinaryViewHolder.
                                            bigCategoryImageView.getDrawable()).getBitmap(), homeCategoryGroupArrayList.
                                            get(position).getHeader().getId(), ordinaryViewHolder.bigCategoryNameTextView.getText().toString());
                                } else {
                                    goToSearchResultsActivity(null, homeCategoryGroupArrayList.
                                            get(position).getHeader().getId(), ordinaryViewHolder.bigCategoryNameTextView.getText().toString());
                                }
                            } else {
                                // With no connection no activity is started; a Volley
                                // NoConnectionError goes to SearchController's static error
                                // handler instead.
                                SearchController.onErrorCalled(new NoConnectionError());
                            }
                        }
                    });
                    // The load runs asynchronously, so the image may appear after the bind
                    // returns; a later Picasso load into the same view, as on a rebind, replaces
                    // this request.
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getHeader().getImage()).into(ordinaryViewHolder.bigCategoryImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            //show error here
                        }
                    });
                    // The icon is loaded separately from the cover image, with no callback.
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getHeader().getIconImage()).into(ordinaryViewHolder.bigCategoryIcon);
                } else {
                    //Hide everything as there is no HeaderObject included
                    ordinaryViewHolder.bigCategoryNameTextView.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.bigCategoryImageView.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.bigCategoryIcon.setVisibility(View.INVISIBLE);
                    // GONE, unlike the INVISIBLE above, takes the data row and the card out of the
                    // layout so they use no space; emptyViewHolder makes them visible again on the
                    // next bind.
                    ordinaryViewHolder.bigCategoryDataRow.setVisibility(View.GONE);
                    ordinaryViewHolder.bigCategoryCardView.setVisibility(View.GONE);
                }

                // Small slot 1 shows square 0; this block and the three after it repeat the header
                // logic on the next slot's views, so a change to one slot's handling has to be
                // made in all five.
                if (homeCategoryGroupArrayList.get(position).getSquare0() != null) {
                    if (currentLanguage.equals("en")) {
                        ordinaryViewHolder.smallCategoryNameTextView1.setText(homeCategoryGroupArrayList.
                                get(position).getSquare0().getCategoryNameEN());
                    } else {
                        ordinaryViewHolder.smallCategoryNameTextView1.setText(homeCategoryGroupArrayList.
                                get(position).getSquare0().getCategoryNameAR());
                    }
                    ordinaryViewHolder.smallCategoryNameTextView1.setTypeface(typeface);
                    // Each square's listener looks up its own square again at click time, here
                    // getSquare0, so the id it passes belongs to the slot that was clicked.
                    ordinaryViewHolder.smallCategoryCardView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Take the user to the search results activity containing the category results
                            if (NetworkConnection.networkConnectivity(mContext)) {
                                if (ordinaryViewHolder.smallCategoryImageView1.getDrawable() != null) {
                                    goToSearchResultsActivity(((BitmapDrawable) ordinaryViewHolder.
                                            smallCategoryImageView1.getDrawable()).getBitmap(), homeCategoryGroupArrayList.
                                            get(position).getSquare0().getId(), ordinaryViewHolder.smallCategoryNameTextView1.getText().toString());
                                } else {
                                    goToSearchResultsActivity(null, homeCategoryGroupArrayList.
                                            get(position).getSquare0().getId(), ordinaryViewHolder.smallCategoryNameTextView1.getText().toString());
                                }
                            } else {
                                SearchController.onErrorCalled(new NoConnectionError());
                            }
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare0().getImage()).into(ordinaryViewHolder.smallCategoryImageView1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            //show error here
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare0().getIconImage()).into(ordinaryViewHolder.smallCategoryIcon1);
                } else {
                    //Hide everything as there is no SquareObject0 included
                    ordinaryViewHolder.smallCategoryNameTextView1.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryImageView1.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryIcon1.setVisibility(View.INVISIBLE);
                    // A missing square 0 hides only slot 1; the other slots are decided on their
                    // own, so any mix of present and missing squares can show.
                    ordinaryViewHolder.smallCategoryDataRow1.setVisibility(View.GONE);
                    ordinaryViewHolder.smallCategoryCardView1.setVisibility(View.GONE);
                }

                // Square 1 fills slot 2 with the same steps as the slots before it.
                if (homeCategoryGroupArrayList.get(position).getSquare1() != null) {
                    if (currentLanguage.equals("en")) {
                        ordinaryViewHolder.smallCategoryNameTextView2.setText(homeCategoryGroupArrayList.
                                get(position).getSquare1().getCategoryNameEN());
                    } else {
                        ordinaryViewHolder.smallCategoryNameTextView2.setText(homeCategoryGroupArrayList.
                                get(position).getSquare1().getCategoryNameAR());
                    }
                    ordinaryViewHolder.smallCategoryNameTextView2.setTypeface(typeface);
                    ordinaryViewHolder.smallCategoryCardView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Take the user to the search results activity containing the category results
                            if (NetworkConnection.networkConnectivity(mContext)) {
                                if (ordinaryViewHolder.smallCategoryImageView2.getDrawable() != null) {
                                    goToSearchResultsActivity(((BitmapDrawable) ordinaryViewHolder.
                                            smallCategoryImageView2.getDrawable()).getBitmap(), homeCategoryGroupArrayList.
                                            get(position).getSquare1().getId(), ordinaryViewHolder.smallCategoryNameTextView2.getText().toString());
                                } else {
                                    goToSearchResultsActivity(null, homeCategoryGroupArrayList.
                                            get(position).getSquare1().getId(), ordinaryViewHolder.smallCategoryNameTextView2.getText().toString());
                                }
                            } else {
                                // The same static error call as in the other slots, with no search
                                // opened.
                                SearchController.onErrorCalled(new NoConnectionError());
                            }
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare1().getImage()).into(ordinaryViewHolder.smallCategoryImageView2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            //show error here
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare1().getIconImage()).into(ordinaryViewHolder.smallCategoryIcon2);
                } else {
                    //Hide everything as there is no SquareObject1 included
                    ordinaryViewHolder.smallCategoryNameTextView2.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryImageView2.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryIcon2.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryDataRow2.setVisibility(View.GONE);
                    ordinaryViewHolder.smallCategoryCardView2.setVisibility(View.GONE);
                }

                // Square 2 fills slot 3.
                if (homeCategoryGroupArrayList.get(position).getSquare2() != null) {
                    if (currentLanguage.equals("en")) {
                        ordinaryViewHolder.smallCategoryNameTextView3.setText(homeCategoryGroupArrayList.
                                get(position).getSquare2().getCategoryNameEN());
                    } else {
                        ordinaryViewHolder.smallCategoryNameTextView3.setText(homeCategoryGroupArrayList.
                                get(position).getSquare2().getCategoryNameAR());
                    }
                    ordinaryViewHolder.smallCategoryNameTextView3.setTypeface(typeface);
                    ordinaryViewHolder.smallCategoryCardView3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Take the user to the search results activity containing the category results
                            if (NetworkConnection.networkConnectivity(mContext)) {
                                if (ordinaryViewHolder.smallCategoryImageView3.getDrawable() != null) {
                                    goToSearchResultsActivity(((BitmapDrawable) ordinaryViewHolder.
                                            smallCategoryImageView3.getDrawable()).getBitmap(), homeCategoryGroupArrayList.
                                            get(position).getSquare2().getId(), ordinaryViewHolder.smallCategoryNameTextView3.getText().toString());
                                } else {
                                    goToSearchResultsActivity(null, homeCategoryGroupArrayList.
                                            get(position).getSquare2().getId(), ordinaryViewHolder.smallCategoryNameTextView3.getText().toString());
                                }
                            } else {
                                SearchController.onErrorCalled(new NoConnectionError());
                            }
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare2().getImage()).into(ordinaryViewHolder.smallCategoryImageView3, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            //show error here
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare2().getIconImage()).into(ordinaryViewHolder.smallCategoryIcon3);
                } else {
                    //Hide everything as there is no SquareObject2 included
                    ordinaryViewHolder.smallCategoryNameTextView3.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryImageView3.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryIcon3.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryDataRow3.setVisibility(View.GONE);
                    ordinaryViewHolder.smallCategoryCardView3.setVisibility(View.GONE);
                }

                // Square 3 fills the last slot, slot 4.
                if (homeCategoryGroupArrayList.get(position).getSquare3() != null) {
                    if (currentLanguage.equals("en")) {
                        ordinaryViewHolder.smallCategoryNameTextView4.setText(homeCategoryGroupArrayList.
                                get(position).getSquare3().getCategoryNameEN());
                    } else {
                        ordinaryViewHolder.smallCategoryNameTextView4.setText(homeCategoryGroupArrayList.
                                get(position).getSquare3().getCategoryNameAR());
                    }
                    ordinaryViewHolder.smallCategoryNameTextView4.setTypeface(typeface);
                    ordinaryViewHolder.smallCategoryCardView4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Take the user to the search results activity containing the category results
                            if (NetworkConnection.networkConnectivity(mContext)) {
                                if (ordinaryViewHolder.smallCategoryImageView4.getDrawable() != null) {
                                    goToSearchResultsActivity(((BitmapDrawable) ordinaryViewHolder.
                                            smallCategoryImageView4.getDrawable()).getBitmap(), homeCategoryGroupArrayList.
                                            get(position).getSquare3().getId(), ordinaryViewHolder.smallCategoryNameTextView4.getText().toString());
                                } else {
                                    goToSearchResultsActivity(null, homeCategoryGroupArrayList.
                                            get(position).getSquare3().getId(), ordinaryViewHolder.smallCategoryNameTextView4.getText().toString());
                                }
                            } else {
                                // As in the other slots, a click made without a connection reports
                                // the error and goes no further.
                                SearchController.onErrorCalled(new NoConnectionError());
                            }
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare3().getImage()).into(ordinaryViewHolder.smallCategoryImageView4, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            //show error here
                        }
                    });
                    Picasso.with(mContext).load(homeCategoryGroupArrayList.get(position).
                            getSquare3().getIconImage()).into(ordinaryViewHolder.smallCategoryIcon4);
                } else {
                    //Hide everything as there is no SquareObject3 included
                    ordinaryViewHolder.smallCategoryNameTextView4.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryImageView4.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryIcon4.setVisibility(View.INVISIBLE);
                    ordinaryViewHolder.smallCategoryDataRow4.setVisibility(View.GONE);
                    // This is the last slot block, so after it every slot of the holder either
                    // shows its category or is hidden.
                    ordinaryViewHolder.smallCategoryCardView4.setVisibility(View.GONE);
                }
                // Without this break, control would fall through into case 1 and run its code on
                // this holder as well.
                break;
            }

            case 1: {
                // Empty rows take no data from the list; only the holder's own emptyViewHolder
                // method is called.
                emptyViewHolder emptyViewHolder = (emptyViewHolder) viewHolder;
                emptyViewHolder.emptyViewHolder(); //Call the empty ViewHolder method
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every group is one row, empty or not, so the row count equals the list size and an empty
        // list shows no rows.
        return homeCategoryGroupArrayList.size();
    }

    //Method to take user to the search result activity containing results of the related category name passed of
    //that particular field items
    private void goToSearchResultsActivity(Bitmap categoryCover, int categoryId, String categoryName) {
        // TODO: use category cover bitmap
        if (categoryId == -1) {
            // Example: a click on a category whose id is -1 only calls switchToAllCategories and
            // opens no search, while an id such as 7 builds the search intent below.
            mainActivity.switchToAllCategories();
        } else {
            // Every other id opens the first page of results for that category.
            Paging pager = new Paging();
            //Create a Paging object with a specific start and end Offset by default
            pager.setStartOffset(0);
            // Start 0 and end 20 request the first page of results.
            pager.setEndOffset(20);
            // The sort order is passed as the plain string "DISTANCE".
            pager.setSortBy("DISTANCE");
            // The intent is built from, and started by, the activity that CurrentActivitySingleton
            // reports rather than mContext, so that activity has to be set when a card is clicked.
            Intent searchResultIntent = new Intent(CurrentActivitySingleton.getInstance().
                    getCurrentActivity(), SearchResultsActivity.class);
            Bundle searchResultBundle = new Bundle();
            //Pass the Action ID as 1 to specify that the Paging object included is part of category search not term search
            searchResultBundle.putInt("action", SearchController.SEARCH_BY_CATEGORY_ID_ACTION);
            // putSerializable requires Paging to be Serializable; the page bounds and sort order
            // reach the results activity this way.
            searchResultBundle.putSerializable("paging", pager);
            // A receiver of these extras has to read the same four keys: "action", "paging",
            // "categoryId" and "categoryName".
            searchResultBundle.putInt("categoryId", categoryId);
            searchResultBundle.putString("categoryName", categoryName);

            searchResultIntent.putExtras(searchResultBundle);
            // The results activity is started on top of the current activity, and the home list
            // stays as it is underneath.
            CurrentActivitySingleton.getInstance().getCurrentActivity().startActivity(searchResultIntent);
        }
    }
}
