/*
 * Configures, but does not show, a dialog with the locationSettings title and the
 * locationServiceError message, and reports the user's choice to a listener. The positive button
 * opens the system location-source settings screen and then calls onSettingsClicked. The negative
 * button only calls onRelevanceClicked. Callers must call create() or show(). No cancel listener
 * is set here, so dismissing with back or an outside touch notifies neither method.
 */
package com.caldador.eg.Views.YellowViews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.caldador.eg.Domain.Listeners.YellowLocationDialogListener;
import com.caldador.eg.R;

public class YellowLocationDialog extends AlertDialog.Builder{

    public YellowLocationDialog(final Context context, final YellowLocationDialogListener listener){
        super(context);

        setTitle(context.getResources().getString(R.string.locationSettings));
        setMessage(context.getResources().getString(R.string.locationServiceError));

        setPositiveButton(context.getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The intent is started without FLAG_ACTIVITY_NEW_TASK, so context is expected to
                // be an Activity. The listener is called only after startActivity returns.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);

                listener.onSettingsClicked();

            }
        });

        setNegativeButton(context.getResources().getString(R.string.searchByRelevance), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // listener is used without a null check, so it must be non-null when either button
                // is pressed.
                listener.onRelevanceClicked();
            }
        });
    }

}
