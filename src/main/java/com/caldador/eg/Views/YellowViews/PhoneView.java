/*
 * Builds a clickable row that shows one phone number for a company. Tapping the row hands the
 * number to Contact.makeCall, then logs a call event tagged with the company name through the
 * logger service looked up from ServiceManager. The number is drawn in a font loaded from the
 * app's assets.
 */
package com.caldador.eg.Views.YellowViews;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Contact;

public class PhoneView {
//    Data
    LayoutInflater inflater;
    private View phoneView;
    TextView phoneTextView;

    public PhoneView( final Context context, final String number, final Company company){

//        Inflate view
        inflater = LayoutInflater.from(context);
        phoneView = inflater.inflate(R.layout.phone_item, null);

//        Find phone TextView
        phoneTextView = (TextView) phoneView.findViewById(R.id.phoneNumberTextView);

//        Set text
        phoneTextView.setText( number );

//        Set on click listener
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is started before logging, so a missing logger service cannot stop it.
                Contact.makeCall( context , number );

//                Log event
                try{
                    LoggerService loggerService = (LoggerService)ServiceManager.get(ServiceManager.LOGGER_SERVICE);
                    loggerService.logEvent( new EventLog(EventLoggerCategoryType.CALL_NUMBER, EventLoggerActionType.CLICK, company.getName() ));
                }
                catch ( ServiceNotFound exc  ){
                    exc.printStackTrace();
                }
            }
        });

//         Create roboto regular font
        Typeface typeface = Typeface.createFromAsset( context.getAssets(), "roboto_regular.ttf" );

//        Set typeface
        phoneTextView.setTypeface( typeface );
    }

//    Getters
    public View getPhoneView() {
        return phoneView;
    }
}
