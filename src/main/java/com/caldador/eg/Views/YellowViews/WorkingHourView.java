/*
 * Drives the working-hours block of a landing page activity. The constructor binds seven day
 * cards, their seven labels, a table row and the enclosing layout from the activity's views.
 * calculateWorkTime builds an HTML-tagged string from an opening time, a closing time and three
 * string resources. changeColors marks one day card as highlighted and repaints the other visible
 * day cards in the plain colors. setVisibility shows or hides the whole block. The getters hand
 * out the same bound view instances, and changeColors matches its argument against them by
 * reference.
 */
package com.caldador.eg.Views.YellowViews;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.R;
import com.caldador.eg.Views.Activities.AbstractLandingPageActivity;

public class WorkingHourView {


    @InjectView(R.id.workingDaysTableRow)
    TableRow workingDaysTableRow;

    @InjectView(R.id.fridayTextView)
    TextView fridayTextView;

    @InjectView(R.id.thursdayTextView)
    TextView thursdayTextView;

    @InjectView(R.id.wednesdayTextView)
    TextView wednesdayTextView;

    @InjectView(R.id.tuesdayTextView)
    TextView tuesdayTextView;

    @InjectView(R.id.mondayTextView)
    TextView mondayTextView;

    @InjectView(R.id.sundayTextView)
    TextView sundayTextView;

    @InjectView(R.id.saturdayTextView)
    TextView saturdayTextView;

    /**
     * changeColors compares its argument with these seven cards using ==. Only these exact
     * instances, for example those returned by the getters, can trigger a highlight.
     */
    @InjectView(R.id.fridayCardView)
    CardView fridayCardView;

    @InjectView(R.id.thursdayCardView)
    CardView thursdayCardView;

    @InjectView(R.id.wednesdayCardView)
    CardView wednesdayCardView;

    @InjectView(R.id.tuesdayCardView)
    CardView tuesdayCardView;

    @InjectView(R.id.mondayCardView)
    CardView mondayCardView;

    @InjectView(R.id.sundayCardView)
    CardView sundayCardView;

    @InjectView(R.id.saturdayCardView)
    CardView saturdayCardView;

    /**
     * The outer container. It is the only view that setVisibility changes.
     */
    @InjectView(R.id.custom_working_hours_view)
    LinearLayout customWorkingHoursView;

    private AbstractLandingPageActivity mActivity;
    /**
     * Application context taken from the activity in the constructor. It is used only to read
     * strings and colors.
     */
    private Context mContext;

    /**
     * mContext is assigned before binding, and binding searches the activity's current views. The
     * activity must therefore already have its layout set, or the first lookup
     * (custom_working_hours_view) throws.
     */
    public WorkingHourView(AbstractLandingPageActivity activity){
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        ButterKnife.inject(this , activity);
    }

    /**
     * Joins five parts: R.string.from, openTime inside a black font tag, R.string.am, closeTime
     * inside a black font tag, then R.string.pm. For example, "9:00" and "5:00" give from + "
     * <font color="black">9:00</font> " + am + " <font color="black">5:00</font> " + pm. The font
     * tags only take effect if the caller renders the result as HTML. Both times are inserted as
     * given with no escaping, and a null time becomes the text "null".
     */
    public String calculateWorkTime(String openTime, String closeTime)
    {

        return mContext.getResources().getString(R.string.from) + " <font color=\"black\">" + openTime + "</font> " + mContext.getResources().getString(R.string.am) +
                " <font color=\"black\">" + closeTime + "</font> " + mContext.getResources().getString(R.string.pm);

    }

    /**
     * Seven independent if blocks each test cardview with ==. Because the cards are distinct
     * objects, at most one block runs, and an argument matching none of them changes nothing. The
     * matched card always gets accentColor with a white label, even if it is itself hidden. Every
     * other day card is reset to relatedCategoriesColor with primaryTextColor only when it is
     * VISIBLE. Example: passing mondayCardView while Sunday, Monday and Friday are visible
     * highlights Monday and resets only Sunday and Friday.
     */
    public void changeColors(CardView cardview)
    {
        if (cardview == sundayCardView)
        {
            sundayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.accentColor));
            sundayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            // A card that is GONE or INVISIBLE is skipped and keeps whatever colors it last had.
            // Those old colors show again if it is made visible later without another changeColors
            // call.
            if (mondayCardView.getVisibility() == View.VISIBLE)
            {
                mondayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                mondayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (tuesdayCardView.getVisibility() == View.VISIBLE)
            {
                tuesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                tuesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (wednesdayCardView.getVisibility() == View.VISIBLE)
            {
                wednesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                wednesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (thursdayCardView.getVisibility() == View.VISIBLE)
            {
                thursdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                thursdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (fridayCardView.getVisibility() == View.VISIBLE)
            {
                fridayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                fridayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (saturdayCardView.getVisibility() == View.VISIBLE)
            {
                saturdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                saturdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
        }

        // Each block resets the six days other than its own. Adding a day would mean adding a
        // block for it and a reset step in each of the existing blocks.
        if (cardview == mondayCardView)
        {
            mondayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.accentColor));
            mondayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            if (sundayCardView.getVisibility() == View.VISIBLE)
            {
                sundayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                sundayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (tuesdayCardView.getVisibility() == View.VISIBLE)
            {
                tuesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                tuesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (wednesdayCardView.getVisibility() == View.VISIBLE)
            {
                wednesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                wednesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (thursdayCardView.getVisibility() == View.VISIBLE)
            {
                thursdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                thursdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (fridayCardView.getVisibility() == View.VISIBLE)
            {
                fridayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                fridayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (saturdayCardView.getVisibility() == View.VISIBLE)
            {
                saturdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                saturdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
        }

        if (cardview == tuesdayCardView)
        {
            tuesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.accentColor));
            tuesdayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            if (sundayCardView.getVisibility() == View.VISIBLE)
            {
                sundayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                sundayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (mondayCardView.getVisibility() == View.VISIBLE)
            {
                mondayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                mondayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (wednesdayCardView.getVisibility() == View.VISIBLE)
            {
                wednesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                wednesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (thursdayCardView.getVisibility() == View.VISIBLE)
            {
                thursdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                thursdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (fridayCardView.getVisibility() == View.VISIBLE)
            {
                fridayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                fridayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (saturdayCardView.getVisibility() == View.VISIBLE)
            {
                saturdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                saturdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
        }


        if (cardview == wednesdayCardView)
        {
            wednesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.accentColor));
            wednesdayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            if (sundayCardView.getVisibility() == View.VISIBLE)
            {
                sundayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                sundayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (mondayCardView.getVisibility() == View.VISIBLE)
            {
                mondayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                mondayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (tuesdayCardView.getVisibility() == View.VISIBLE)
            {
                tuesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                tuesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (thursdayCardView.getVisibility() == View.VISIBLE)
            {
                thursdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                thursdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (fridayCardView.getVisibility() == View.VISIBLE)
            {
                fridayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                fridayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (saturdayCardView.getVisibility() == View.VISIBLE)
            {
                saturdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                saturdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
        }
        if (cardview == thursdayCardView)
        {

            thursdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.accentColor));
            thursdayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            if (sundayCardView.getVisibility() == View.VISIBLE)
            {
                sundayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                sundayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (mondayCardView.getVisibility() == View.VISIBLE)
            {
                mondayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                mondayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (tuesdayCardView.getVisibility() == View.VISIBLE)
            {
                tuesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                tuesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (wednesdayCardView.getVisibility() == View.VISIBLE)
            {
                wednesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                wednesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (fridayCardView.getVisibility() == View.VISIBLE)
            {
                fridayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                fridayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (saturdayCardView.getVisibility() == View.VISIBLE)
            {
                saturdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                saturdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
        }


        if (cardview == fridayCardView)
        {
            fridayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.accentColor));
            fridayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            if (sundayCardView.getVisibility() == View.VISIBLE)
            {
                sundayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                sundayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (mondayCardView.getVisibility() == View.VISIBLE)
            {
                mondayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                mondayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (tuesdayCardView.getVisibility() == View.VISIBLE)
            {
                tuesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                tuesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (wednesdayCardView.getVisibility() == View.VISIBLE)
            {
                wednesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                wednesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (thursdayCardView.getVisibility() == View.VISIBLE)
            {
                thursdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                thursdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (saturdayCardView.getVisibility() == View.VISIBLE)
            {
                saturdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                saturdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
        }


        // Saturday's block resets Sunday through Friday, mirroring the Sunday block.
        if (cardview == saturdayCardView)
        {
            saturdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.accentColor));
            saturdayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            if (sundayCardView.getVisibility() == View.VISIBLE)
            {
                sundayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                sundayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (mondayCardView.getVisibility() == View.VISIBLE)
            {
                mondayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                mondayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (tuesdayCardView.getVisibility() == View.VISIBLE)
            {
                tuesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                tuesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (wednesdayCardView.getVisibility() == View.VISIBLE)
            {
                wednesdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                wednesdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (thursdayCardView.getVisibility() == View.VISIBLE)
            {
                thursdayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                thursdayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
            if (fridayCardView.getVisibility() == View.VISIBLE)
            {
                fridayCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.relatedCategoriesColor));
                fridayTextView.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
            }
        }

    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE and applies it to the outer layout only.
     * Each card's own visibility flag, which changeColors reads, stays as it was, so cards still
     * count as VISIBLE there while the whole block is hidden.
     */
    public void setVisibility(int visibility)
    {
        customWorkingHoursView.setVisibility(visibility);
    }

    /**
     * The getters return the bound instances themselves. Text or visibility that callers set on
     * them is what changeColors later reads, and card getter results are the values changeColors
     * can match.
     */
    public TextView getSaturdayTextView() {
        return saturdayTextView;
    }

    public TextView getSundayTextView() {
        return sundayTextView;
    }

    public TextView getMondayTextView() {
        return mondayTextView;
    }

    public TextView getTuesdayTextView() {
        return tuesdayTextView;
    }

    public TextView getWednesdayTextView() {
        return wednesdayTextView;
    }

    public TextView getThursdayTextView() {
        return thursdayTextView;
    }

    public TextView getFridayTextView() {
        return fridayTextView;
    }

    public CardView getSaturdayCardView() {
        return saturdayCardView;
    }

    public CardView getSundayCardView() {
        return sundayCardView;
    }

    public CardView getMondayCardView() {
        return mondayCardView;
    }

    public CardView getTuesdayCardView() {
        return tuesdayCardView;
    }

    public CardView getWednesdayCardView() {
        return wednesdayCardView;
    }

    public CardView getThursdayCardView() {
        return thursdayCardView;
    }

    public CardView getFridayCardView() {
        return fridayCardView;
    }

    /**
     * The row is returned as bound; nothing in this class reads or modifies it.
     */
    public TableRow getWorkingDaysTableRow() {
        return workingDaysTableRow;
    }
}
