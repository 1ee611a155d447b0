/*
 * Forwards auto-complete results to the activity held by CurrentActivitySingleton, cast to
 * YellowActivity, with action code 0. The Context overload does nothing.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Views.Activities.YellowActivity;

import java.util.ArrayList;

public class DisplayAutoCompleteResult extends YellowDisplay {

    public DisplayAutoCompleteResult(Context context) {
        super(context);
    }

    @Override
    public void display(String tag, ArrayList<? extends Entity> data, Context context, Bundle request) { }

    /**
     * The tag, fragment and request are ignored, so a null fragment is fine; only the current
     * activity is used.
     */
    @Override
    public void display(String tag, ArrayList<? extends Entity> data, Fragment fragment, Bundle request) {
        ((YellowActivity) CurrentActivitySingleton.getInstance().getCurrentActivity())
                .onDataReceived(data, 0);
    }
}
