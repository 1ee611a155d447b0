/*
 * Shows a fixed connection-error layout and calls Sensor.unlockSensor each time its view is
 * created; TAG holds the class's fully qualified name.
 */
package com.caldador.eg.Views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldador.eg.R;
import com.caldador.eg.Utils.Sensor;

public class ConnectionErrorFragment extends Fragment {
    public static final String TAG = ConnectionErrorFragment.class.getName();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Sensor.unlockSensor(getActivity());
        return inflater.inflate(R.layout.fragment_connection_error, container, false);
    }
}
