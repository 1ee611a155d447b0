/*
 * Shows a list of saved favourite companies, one card per Favourite, with a logo, name, first
 * category and short address. The constructor takes the list, onCreateViewHolder inflates a row
 * and injects its views, and onBindViewHolder clears the row before filling it from the Favourite
 * at that position. Clicks on a row, on the directions card and on the call card each read the
 * same favourites list, either by the bound position or by the holder's current layout position.
 * The directions and call actions also record an event through the logger service, and a missing
 * service is caught and printed.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.caldador.eg.Controller.FavouritesController;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Contact;
import com.caldador.eg.Utils.Language;

import java.util.ArrayList;

/**
 * The adapter shares the favourites list it is given, so a change made by the caller is seen here
 * once the RecyclerView rebinds.
 */
public class FavouritesRecyclerViewAdapter extends RecyclerView.Adapter<FavouritesRecyclerViewAdapter.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    ArrayList<Favourite> favourites;
    /**
     * Holds only the holder created most recently; each new row replaces it.
     */
    ViewHolder viewHolder;

    public FavouritesRecyclerViewAdapter(Context context, ArrayList<Favourite> favourites) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.favourites = favourites;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.favourite_item, viewGroup, false);
        // The ViewHolder constructor injects the row's views and sets the row click listener, so
        // both happen once per created row, not once per bind.
        viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are recycled, so the old logo, its visibility and the old texts are cleared first.
        // Without this a row whose company has no category would still show the category of the
        // company it showed before.
        holder.emptyViewHolder();

        // With no icon URL the logo is hidden. Otherwise Picasso loads it, and if the logo's
        // background is an AnimationDrawable, that animation runs while the image loads.
        if (favourites.get(position).getCompany().getIconURL() != null) {
            if (holder.favouriteCompanyLogo.getBackground() instanceof AnimationDrawable) {
                final AnimationDrawable imgLogoBackgroundDrawable = (AnimationDrawable) holder.favouriteCompanyLogo.getBackground();
                imgLogoBackgroundDrawable.start();
                Picasso.with(this.context).load(favourites.get(position).getCompany().getIconURL()).into(holder.favouriteCompanyLogo, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // On success the loading animation stops and the background is removed
                        // (resource 0), so only the loaded logo remains.
                        imgLogoBackgroundDrawable.stop();
                        holder.favouriteCompanyLogo.setBackgroundResource(0);
                    }

                    @Override
                    public void onError() {
                        // On a failed load the logo view is hidden rather than left empty.
                        holder.favouriteCompanyLogo.setVisibility(View.GONE);
                    }
                });
            } else
                Picasso.with(this.context).load(favourites.get(position).getCompany().getIconURL()).into(holder.favouriteCompanyLogo);
        } else
            holder.favouriteCompanyLogo.setVisibility(View.GONE);

        holder.favouriteCompanyNameTextView.setText(favourites.get(position).getCompany().getName());

        // Only the first category is shown; a null or empty category list leaves the text empty,
        // as set by emptyViewHolder.
        if (this.favourites.get(position).getCompany().getCategories() != null && this.favourites.get(position).getCompany().getCategories().size() > 0)
            holder.favouriteCompanyCategoryTextView.setText(this.favourites.get(position).getCompany().getCategories().get(0).getName());

        // The short address is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        holder.favouriteCompanyAddressTextView.setText(Html.fromHtml(favourites.get(position).getCompany().getAddress().getShortAddress()));

        holder.favouriteRedirectCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.openMap();
            }
        });

        holder.favouriteCallCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the number of the first phone entry of the company at the position
                // captured when this row was bound.
                Contact.makeCall(context, favourites.get(position).getCompany().getPhones().get(0).getNumber());
                try {
                    // The call is made before logging, so a missing logger service does not stop
                    // the call; ServiceNotFound is only printed.
                    LoggerService loggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);
                    loggerService.logEvent(new EventLog(EventLoggerCategoryType.CALL_NUMBER, EventLoggerActionType.CLICK, FavouritesRecyclerViewAdapter.this.favourites.get(position).getCompany().getName()));
                } catch (ServiceNotFound exc) {
                    exc.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per favourite; an empty list shows no rows.
        return this.favourites.size();
    }

    /**
     * An inner class, so its click handlers can reach the adapter's context and favourites list
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.favouriteCompanyLogo)
        ImageView favouriteCompanyLogo;

        @InjectView(R.id.favouriteCompanyNameTextView)
        TextView favouriteCompanyNameTextView;

        @InjectView(R.id.distanceTextView)
        TextView distanceTextView;

        @InjectView(R.id.favouriteCompanyCategoryTextView)
        TextView favouriteCompanyCategoryTextView;

        @InjectView(R.id.favouriteCompanyAddressTextView)
        TextView favouriteCompanyAddressTextView;

        @InjectView(R.id.favouriteRedirectCardView)
        CardView favouriteRedirectCardView;

        @InjectView(R.id.favouriteCallCardView)
        CardView favouriteCallCardView;


        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView; the fields are null until this line runs.
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses getLayoutPosition() at click time, so the tapped row maps to the
                    // favourite now shown there. The bundle carries the company id, the company
                    // object and the action code, and is passed to the controller's request with
                    // the same action.
                    FavouritesController favouritesController = new FavouritesController(context);
                    Bundle b = new Bundle();
                    b.putInt("companyId", favourites.get(getLayoutPosition()).getCompany().getId());
                    b.putSerializable("company", favourites.get(getLayoutPosition()).getCompany());
                    b.putInt("action", FavouritesController.GET_FAVOURITE_ACTION);
                    favouritesController.request(FavouritesController.GET_FAVOURITE_ACTION, b, null);
                }
            });
        }

        /**
         * Resets only the logo, name, category and address; the distance text and the click
         * listeners are left as they were.
         */
        private void emptyViewHolder() {
            this.favouriteCompanyLogo.setImageBitmap(null);
            this.favouriteCompanyLogo.setVisibility(View.VISIBLE);
            this.favouriteCompanyNameTextView.setText(null);
            this.favouriteCompanyCategoryTextView.setText(null);
            this.favouriteCompanyAddressTextView.setText(null);
        }

        /**
         * Builds a geo: URI for the company's coordinates and starts an ACTION_VIEW intent for it.
         * For example, lat "30.0", lng "31.2" and name "Cafe One" give the query "30.0,31.2(Cafe
         * One)"; Uri.encode turns the comma into %2C and the space into %20 but leaves the
         * parentheses, giving "geo:30.0,31.2?q=30.0%2C31.2(Cafe%20One)&z=16".
         */
        private void openMap() {
            String lat = FavouritesRecyclerViewAdapter.this.favourites.get(getLayoutPosition()).getCompany().getLatlng().getLatitude();
            String lng = FavouritesRecyclerViewAdapter.this.favourites.get(getLayoutPosition()).getCompany().getLatlng().getLongitude();
            String label;
            // When the current language is "ar", the label starts with U+200E, the left-to-right
            // mark, before the company name.
            if (Language.getCurrentLang(FavouritesRecyclerViewAdapter.this.context).equals("ar"))
                label = '\u200E' + FavouritesRecyclerViewAdapter.this.favourites.get(getLayoutPosition()).getCompany().getName();
            else
                label = FavouritesRecyclerViewAdapter.this.favourites.get(getLayoutPosition()).getCompany().getName();
            String uriBegin = "geo:" + lat + "," + lng;
            String query = lat + "," + lng + "(" + label + ")";
            String encodedQuery = Uri.encode(query);
            // The z=16 parameter sets the zoom level of the shown map.
            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            FavouritesRecyclerViewAdapter.this.context.startActivity(intent);
            // Logging runs after startActivity, so the map opens even when the logger service is
            // not found.
            try {
                LoggerService loggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);
                loggerService.logEvent(new EventLog(EventLoggerCategoryType.OPEN_GOOGLE_MAPS, EventLoggerActionType.CLICK, FavouritesRecyclerViewAdapter.this.favourites.get(getLayoutPosition()).getCompany().getName()));
            } catch (ServiceNotFound exc) {
                exc.printStackTrace();
            }
        }
    }
}
