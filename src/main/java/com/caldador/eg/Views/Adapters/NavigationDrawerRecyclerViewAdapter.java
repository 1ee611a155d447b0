/*
 * Drives the navigation drawer list, one row per LeftMenu entry with its name and icon.
 * onBindViewHolder paints each row, and for positions 0 to 5 it swaps the icon for a normal or
 * pressed drawable chosen by the entry's clicked flag, with position 4 also depending on whether
 * the language is "ar". A tap on a row passes the row's layout position to the hosting
 * YellowActivity. The holder's reset() clears the clicked flag of the other five of the first six
 * entries and rebinds every row, so only one of them is drawn as selected.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.LeftMenu;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Views.Activities.YellowActivity;

import java.util.ArrayList;

public class NavigationDrawerRecyclerViewAdapter extends RecyclerView.Adapter<NavigationDrawerRecyclerViewAdapter.ViewHolder> {

    /**
     * Reached through getData and setData; the adapter keeps the caller's list itself, not a copy.
     */
    private ArrayList<LeftMenu> data;
    Context context;
    LayoutInflater inflater;
    ViewPager viewPager;
    CurrentActivitySingleton currentActivitySingleton;


    /**
     * Stores the context, list and pager and fetches the shared CurrentActivitySingleton instance
     * once.
     */
    public NavigationDrawerRecyclerViewAdapter(Context context, ArrayList<LeftMenu> data, ViewPager viewPager) {
        this.context = context;
        this.setData(data);
        this.inflater = LayoutInflater.from(context);
        this.viewPager = viewPager;
        this.currentActivitySingleton = CurrentActivitySingleton.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.navigation_drawer_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Sets the entry's name and loads the Roboto Regular font from the app's assets on every
        // bind.
        viewHolder.listText.setText(this.getData().get(i).getName());
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
        viewHolder.listText.setTypeface(tf);

        // Sets the entry's own icon first, so rows at position 6 or later keep it, while positions
        // 0 to 5 get it replaced by the switch below.
        viewHolder.listIcon.setImageResource(this.getData().get(i).getIcon());

        // A clicked entry gets the accent text colour and a pressed icon; others get the secondary
        // text colour and the plain icon. For example, entry 2 with clicked true shows
        // fav_pressed.
        if (this.getData().get(i).isClicked()) {
            viewHolder.listText.setTextColor(context.getResources().getColor(R.color.accentColor));
            switch (i) {
                case 0:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.home_ic_pressed));
                    break;
                case 1:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.allcategories_pressed));
                    break;
                case 2:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.fav_pressed));
                    break;
                case 3:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.notification_ic_pressed));
                    break;
                case 4:
                    // Position 4 shows the switch to the other language: English icons when the
                    // language is "ar", Arabic icons otherwise.
                    if (Language.getCurrentLang(context).equals("ar"))
                        viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.switch_eng_pressed));
                    else
                        viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.switch_arabic_ic_pressed));
                    break;
                case 5:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.share_ic_pressed));
                    break;
            }
        } else {
            // The same position mapping as the clicked branch, using the unpressed drawables.
            viewHolder.listText.setTextColor(context.getResources().getColor(R.color.secondaryTextColor));
            switch (i) {
                case 0:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.home_ic));
                    break;
                case 1:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.allcategories));
                    break;
                case 2:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.fav));
                    break;
                case 3:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.notification_ic));
                    break;
                case 4:
                    if (Language.getCurrentLang(context).equals("ar"))
                        viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.switch_eng));
                    else
                        viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.switch_arabic_ic));
                    break;
                case 5:
                    viewHolder.listIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.share_ic));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per LeftMenu entry; this throws if the list was set to null.
        return this.getData().size();
    }

    public ArrayList<LeftMenu> getData() {
        return data;
    }

    /**
     * Replaces the list only; no notify call is made here, so rows refresh at the next bind.
     */
    public void setData(ArrayList<LeftMenu> data) {
        this.data = data;
    }

    /**
     * Inner class, so it can reach the adapter's context and data list.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.listText)
        TextView listText;

        @InjectView(R.id.listIcon)
        ImageView listIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set before the fields are injected; onClick reads no injected field,
            // so the order does not matter here.
            itemView.setOnClickListener(this);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Casts the context to YellowActivity, so the adapter must be built with that activity as
         * its context, or a tap throws ClassCastException.
         */
        @Override
        public void onClick(View view) {
            ((YellowActivity) context).onMenuItemClick(this.getLayoutPosition());
        }

        /**
         * For a position i from 0 to 5, sets clicked false on the other five of entries 0 to 5 and
         * leaves entry i as it is. It needs at least six entries, and any other i only triggers
         * the rebind.
         */
        private void reset(int i) {
            switch (i) {
                case 0:
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(1).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(2).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(3).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(4).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(5).setClicked(false);
                    break;
                case 1:
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(0).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(2).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(3).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(4).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(5).setClicked(false);
                    break;
                case 2:
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(1).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(0).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(3).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(4).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(5).setClicked(false);
                    break;
                case 3:
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(1).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(0).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(2).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(4).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(5).setClicked(false);
                    break;
                case 4:
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(1).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(0).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(2).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(3).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(5).setClicked(false);
                    break;
                case 5:
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(1).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(0).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(2).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(3).setClicked(false);
                    NavigationDrawerRecyclerViewAdapter.this.getData().get(4).setClicked(false);
                    break;
            }
            // Rebinds every row, so the colours and icons match the changed clicked flags.
            NavigationDrawerRecyclerViewAdapter.this.notifyDataSetChanged();

        }
    }
}
