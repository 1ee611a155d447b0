/*
 * Binds each view field of a WorkingHourView to the matching view found under a source object, and
 * clears those fields again. inject looks up each id through the Finder and then casts it to the
 * field's declared type. The Finder throws with the given field description when an id is missing.
 * reset nulls the same sixteen fields. The list here has to match the @InjectView fields in
 * WorkingHourView one for one. A field added there without a matching lookup here stays null.
 * ButterKnife locates this class by the WorkingHourView$$ViewInjector name when WorkingHourView's
 * constructor calls ButterKnife.inject.
 */
package com.caldador.eg.Views.YellowViews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldador.eg.R;

/**
 * T is bounded by WorkingHourView so the fields can be assigned directly. Those fields have no
 * access modifier, so this class has to stay in the same package as WorkingHourView.
 */
public class WorkingHourView$$ViewInjector<T extends WorkingHourView> implements ButterKnife.Injector<T> {

    /**
     * source is the object given to ButterKnife.inject, which WorkingHourView passes as its
     * activity, so ids are searched in that activity's views. Lookups run in the order written and
     * stop at the first missing id, leaving the fields before it assigned and the rest null. Each
     * lookup reuses the one local view variable before casting it into its field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used only in the exception message when the id is absent or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.custom_working_hours_view, "field 'customWorkingHoursView'");
        target.customWorkingHoursView = finder.castView(view, R.id.custom_working_hours_view, "field 'customWorkingHoursView'");
        view = finder.findRequiredView(source, R.id.saturdayCardView, "field 'saturdayCardView'");
        target.saturdayCardView = finder.castView(view, R.id.saturdayCardView, "field 'saturdayCardView'");
        view = finder.findRequiredView(source, R.id.sundayCardView, "field 'sundayCardView'");
        target.sundayCardView = finder.castView(view, R.id.sundayCardView, "field 'sundayCardView'");
        view = finder.findRequiredView(source, R.id.mondayCardView, "field 'mondayCardView'");
        target.mondayCardView = finder.castView(view, R.id.mondayCardView, "field 'mondayCardView'");
        view = finder.findRequiredView(source, R.id.tuesdayCardView, "field 'tuesdayCardView'");
        target.tuesdayCardView = finder.castView(view, R.id.tuesdayCardView, "field 'tuesdayCardView'");
        view = finder.findRequiredView(source, R.id.wednesdayCardView, "field 'wednesdayCardView'");
        target.wednesdayCardView = finder.castView(view, R.id.wednesdayCardView, "field 'wednesdayCardView'");
        view = finder.findRequiredView(source, R.id.thursdayCardView, "field 'thursdayCardView'");
        target.thursdayCardView = finder.castView(view, R.id.thursdayCardView, "field 'thursdayCardView'");
        view = finder.findRequiredView(source, R.id.fridayCardView, "field 'fridayCardView'");
        target.fridayCardView = finder.castView(view, R.id.fridayCardView, "field 'fridayCardView'");
        view = finder.findRequiredView(source, R.id.saturdayTextView, "field 'saturdayTextView'");
        target.saturdayTextView = finder.castView(view, R.id.saturdayTextView, "field 'saturdayTextView'");
        view = finder.findRequiredView(source, R.id.sundayTextView, "field 'sundayTextView'");
        target.sundayTextView = finder.castView(view, R.id.sundayTextView, "field 'sundayTextView'");
        view = finder.findRequiredView(source, R.id.mondayTextView, "field 'mondayTextView'");
        target.mondayTextView = finder.castView(view, R.id.mondayTextView, "field 'mondayTextView'");
        view = finder.findRequiredView(source, R.id.tuesdayTextView, "field 'tuesdayTextView'");
        target.tuesdayTextView = finder.castView(view, R.id.tuesdayTextView, "field 'tuesdayTextView'");
        view = finder.findRequiredView(source, R.id.wednesdayTextView, "field 'wednesdayTextView'");
        target.wednesdayTextView = finder.castView(view, R.id.wednesdayTextView, "field 'wednesdayTextView'");
        view = finder.findRequiredView(source, R.id.thursdayTextView, "field 'thursdayTextView'");
        target.thursdayTextView = finder.castView(view, R.id.thursdayTextView, "field 'thursdayTextView'");
        view = finder.findRequiredView(source, R.id.fridayTextView, "field 'fridayTextView'");
        target.fridayTextView = finder.castView(view, R.id.fridayTextView, "field 'fridayTextView'");
        view = finder.findRequiredView(source, R.id.workingDaysTableRow, "field 'workingDaysTableRow'");
        target.workingDaysTableRow = finder.castView(view, R.id.workingDaysTableRow, "field 'workingDaysTableRow'");
    }

    /**
     * Only drops the target's references to the sixteen views. It performs no lookups and leaves
     * the views themselves untouched. After this call, any method on the target that reads a field
     * would hit null.
     */
    @Override public void reset(T target) {
        target.customWorkingHoursView = null;
        target.saturdayCardView = null;
        target.sundayCardView = null;
        target.mondayCardView = null;
        target.tuesdayCardView = null;
        target.wednesdayCardView = null;
        target.thursdayCardView = null;
        target.fridayCardView = null;
        target.saturdayTextView = null;
        target.sundayTextView = null;
        target.mondayTextView = null;
        target.tuesdayTextView = null;
        target.wednesdayTextView = null;
        target.thursdayTextView = null;
        target.fridayTextView = null;
        target.workingDaysTableRow = null;
    }
}
