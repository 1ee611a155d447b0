/*
 * Shows the service-down screen, whose continue button hides the host's error fragment container
 * and shows its main layout again. onCreateView unlocks the sensor and inflates the view. The
 * button is bound and wired only in onActivityCreated, which relies on that view already existing.
 */
package com.caldador.eg.Views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.R;
import com.caldador.eg.Utils.Sensor;
import com.caldador.eg.Views.Activities.YellowActivity;

public class ServiceDownFragment extends Fragment {

	View view;

	public static final String TAG = ServiceDownFragment.class.getName();

	@InjectView(R.id.continueButton)
	Button button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		Sensor.unlockSensor(getActivity());

		view = inflater.inflate(R.layout.fragment_service_down, container, false);
		return view;
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ButterKnife.inject(this, view);


		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((YellowActivity)getActivity()).hideErrorFragmentContainer();
				((YellowActivity)getActivity()).showMainLayoutContainer();
			}
		});
	}
}
