/*
 * Shows the home category groups in a vertical list, first as five placeholder rows and then as
 * the groups returned by CategoriesController. Loading starts in setUserVisibleHint. When the
 * fragment becomes visible and holds no groups, it checks the network and either asks the
 * controller for home categories or makes the current activity show its no-connection view. The
 * controller answers through onDataReceived, which keeps the groups, replaces the adapter,
 * releases the signal latch and unlocks the sensor. Because results is kept, a view made later
 * reuses it instead of fetching again.
 */
package com.caldador.eg.Views.Fragments;

import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.Controller.CategoriesController;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.HomeCategoryGroup;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Utils.Sensor;
import com.caldador.eg.Views.Activities.MainActivity;
import com.caldador.eg.Views.Activities.YellowActivity;
import com.caldador.eg.Views.Adapters.HomeFragmentAdapter;
import com.caldador.eg.Views.YellowViews.LoadingBar;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class HomeFragment extends Fragment implements FragmentListener {
	View view;
	private ArrayList<HomeCategoryGroup> results = null;
	/**
	 * Latch with a count of one, made anew each time the fragment becomes visible and counted down
	 * by onDataReceived.
	 */
	public CountDownLatch signal ;


	private CategoriesController categoriesController;

	@InjectView(R.id.homeCategoriesRecyclerView)
	RecyclerView recyclerView;
	CoordinatorLayout mainLayoutContainer;
	int screenHeight;
	Toolbar mToolbar;

	/**
	 * Sends the request with this fragment as the listener, so the reply comes back through
	 * onDataReceived; the pager asks for groups sorted by popularity, highest first.
	 */
	public void callCategoriesController(){
		categoriesController = new CategoriesController(getActivity());
		Paging pager = new Paging();
		pager.setSortBy("POPULARITY");
		pager.setSortOrder("DESC");
		Bundle bundleForHomeFragment = new Bundle();
		bundleForHomeFragment.putInt("action",CategoriesController.GET_HOME_CATEGORIES_ACTION);
		bundleForHomeFragment.putSerializable("pager",pager);
		categoriesController.request(CategoriesController.GET_HOME_CATEGORIES_ACTION, bundleForHomeFragment, this);
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// These static assignments let LoadingBar and MainActivity reach the host and this
		// fragment; the cast requires the host to be a MainActivity.
		LoadingBar.mainActivity = (MainActivity)getActivity();
		MainActivity.homeFragment = this;
		LoadingBar.hideLoadingProgress();
		if (isVisibleToUser) {
			signal=new CountDownLatch(1);

			// Groups are fetched only while results is null, so after a reply has arrived, later
			// visibility changes do not fetch again.
			if(results == null) {
				if (NetworkConnection.networkConnectivity(getActivity()))
					callCategoriesController();
				else {
					((YellowActivity)CurrentActivitySingleton.getInstance().getCurrentActivity()).showNoConnectionContainer();
				}
			}


		}
	}


	@Override
	public void onStart() {
		super.onStart();
		((YellowActivity)getActivity()).hideKeyboard(getView());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_home, container, false);
		mToolbar = (Toolbar) getActivity().findViewById(R.id.appToolbar);
		mainLayoutContainer = (CoordinatorLayout) (getActivity()).findViewById(R.id.mainLayoutContainer);
		init();

		// Placeholder groups shown until the real categories arrive
		ArrayList<HomeCategoryGroup> emptyResults = new ArrayList<>();
		// One group object flagged empty is added five times, so the placeholder list holds five
		// references to the same object.
		HomeCategoryGroup categoryGroup = new HomeCategoryGroup();
		categoryGroup.empty = true;
		for(int i=0; i<5; i++){
			emptyResults.add(categoryGroup);
		}
		HomeFragmentAdapter adapter = new HomeFragmentAdapter(getActivity(),emptyResults);
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);
		// Groups that arrived before this view was made are shown in it.
		if (results != null)
			onDataReceived(results, CategoriesController.GET_HOME_CATEGORIES_ACTION);
		return view;
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Height in pixels of the default display, taken from the y of the size it reports.
		screenHeight = size.y;
	}

	private void init() {
		// Injection must come before the layout manager is set, because it is what fills
		// recyclerView from the inflated view.
		ButterKnife.inject(this, view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	@Override
	public void onDataReceived(ArrayList<? extends Entity> result, int action) {
		try {
			// The cast is unchecked, so it succeeds for any list of entities without looking at
			// its elements.
			results = (ArrayList<HomeCategoryGroup>)result;
			HomeFragmentAdapter adapter = new HomeFragmentAdapter(getActivity(),results);
			recyclerView.setAdapter(adapter);
			recyclerView.setHasFixedSize(true);
			signal.countDown();
			Sensor.unlockSensor(getActivity());

		} catch(Exception e) {
		}
	}


	public CategoriesController getCategoriesController() {
		return categoriesController;
	}

	public void setCategoriesController(CategoriesController categoriesController) {
		this.categoriesController = categoriesController;
	}

	public  ArrayList<HomeCategoryGroup>  getResults(){
		return results;

	}

}
