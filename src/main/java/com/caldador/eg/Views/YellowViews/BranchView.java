/*
 * Inflates the branch layout and shows the given address in its text view, parsed as HTML so
 * markup renders styled; callers attach the view from getBranchView to their own container.
 */
package com.caldador.eg.Views.YellowViews;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldador.eg.R;

public class BranchView {
//    Data
    LayoutInflater inflater;
    View branchView;
    TextView branchTextView;

//    Constructor
    public BranchView( Context context, String branchAddress ){

//        Inflate branch view
        inflater = LayoutInflater.from( context );
        // A null root means no parent is attached yet; the caller adds the returned view later.
        branchView = inflater.inflate(R.layout.branch_view, null);

//        Find branch text view
        branchTextView = ( TextView )branchView.findViewById(R.id.branchTextView);

//        Set branch address
        branchTextView.setText( Html.fromHtml( branchAddress ));
    }

//    Getters
    public View getBranchView() {
        return branchView;
    }
}
