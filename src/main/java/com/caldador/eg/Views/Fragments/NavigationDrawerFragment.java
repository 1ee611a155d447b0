/*
 * Builds the six-entry side menu in a drawer and keeps one entry highlighted for the current page.
 * onCreateView inflates the drawer's own view. setUp must come after it, because setUp sets that
 * view's layout params, and it needs the activity to hold both the drawerList list and the
 * DrawerLayout. setUp fills the menu, hands it to the adapter with the ViewPager, picks the drawer
 * side from the language and attaches an ActionBarDrawerToggle. highlightAtPosition then moves the
 * highlight as the page changes, and does nothing until setUp has made the adapter.
 */
package com.caldador.eg.Views.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldador.eg.Domain.Entity.LeftMenu;
import com.caldador.eg.R;
import com.caldador.eg.Utils.Language;
import com.caldador.eg.Views.Adapters.NavigationDrawerRecyclerViewAdapter;
import com.caldador.eg.Views.YellowViews.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {
	private View containerView;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    private RecyclerView recyclerView;
    
    NavigationDrawerRecyclerViewAdapter adapter;

    /**
     * Index of the highlighted entry, which highlightAtPosition compares against and updates.
     */
    private int mCurrentIndex;
    private ViewPager mViewPager;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setContainerView(inflater.inflate(R.layout.fragment_navigation_drawer, container, false));
		return getContainerView();
	}
	
	/**
	 * Only the first three entries can start highlighted, each when positionClicked equals its
	 * index 0, 1 or 2; the last three always start unhighlighted.
	 */
	public void setUp(DrawerLayout drawerLayout,ViewPager viewPager,int positionClicked){
		mViewPager=viewPager;
		mCurrentIndex=positionClicked;

		ArrayList<LeftMenu> leftMenuData=new ArrayList<LeftMenu>();
		leftMenuData.add(new LeftMenu(positionClicked == 0, getActivity().getResources().getString(R.string.home), R.drawable.home_ic));
		leftMenuData.add(new LeftMenu(positionClicked == 1, getActivity().getResources().getString(R.string.allCats), R.drawable.categories_ic));
		leftMenuData.add(new LeftMenu(positionClicked == 2, getActivity().getResources().getString(R.string.favourites), R.drawable.favourites_left_ic));
		leftMenuData.add(new LeftMenu(false, getActivity().getResources().getString(R.string.notification), R.drawable.notification_ic));
		leftMenuData.add(new LeftMenu(false,  getActivity().getResources().getString(R.string.switchLang), R.drawable.switch_arabic_ic));
		leftMenuData.add(new LeftMenu(false,  getActivity().getResources().getString(R.string.shareApp), R.drawable.share_ic));


		adapter=new NavigationDrawerRecyclerViewAdapter(getActivity(), leftMenuData,mViewPager);


		// Drawer opens from the left for English, from the right otherwise
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(
        		DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT);
        
        String currentLang = Language.getCurrentLang(getActivity());
        if (currentLang.equals("en"))
            layoutParams.gravity = Gravity.LEFT;
        else
            layoutParams.gravity = Gravity.RIGHT;
        
        getContainerView().setLayoutParams(layoutParams);
        
        setDrawerLayout(drawerLayout);

        // The list is looked up in the activity's views, not inside containerView.
        setRecyclerView((RecyclerView) getActivity().findViewById(R.id.drawerList));
        
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        getRecyclerView().addItemDecoration(new SimpleDividerItemDecoration(getActivity()));


        // No toolbar is passed; opening or closing the drawer invalidates the options menu so that
        // it is rebuilt for the new state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, null,
                R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }




			// Overridden with an empty body and no super call, so the toggle does not react to
			// slide progress.
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}
        };

		 drawerLayout.setDrawerListener(mDrawerToggle);
	        // syncState is posted so that it runs after the drawer layout has handled its pending
	        // work, which keeps the toggle indicator in step with the drawer.
	        getDrawerLayout().post(new Runnable() {
	            @Override
	            public void run() {
	                mDrawerToggle.syncState();
	            }
	        });
		
	}
	
	
    /**
     * For example, with entry 0 highlighted, position 2 clears entry 0, marks entry 2, refreshes
     * the list and stores 2; calling again with 2 changes nothing.
     */
    public void highlightAtPosition(int position) {
    	if(adapter != null) {
	    	if (position != mCurrentIndex) {
	        	ArrayList<LeftMenu> results = adapter.getData();
	        	if (mCurrentIndex < results.size()) {
	        		LeftMenu temp = results.get(mCurrentIndex);
	        		temp.setClicked(false);
	        	}
	        	
	        	// A position beyond the list still becomes mCurrentIndex but marks nothing, and
	        	// the next call then skips clearing it.
	        	if ( position < results.size()) {
	        		LeftMenu temp = results.get(position);
	        		temp.setClicked(true);
	        	}
	        	
	        	adapter.notifyDataSetChanged();
	        	mCurrentIndex = position;
	        }
    	}
    }
    
	public DrawerLayout getDrawerLayout() {
		return mDrawerLayout;
	}

	
	public void setDrawerLayout(DrawerLayout mDrawerLayout) {
		this.mDrawerLayout = mDrawerLayout;
	}


	public View getContainerView() {
		return containerView;
	}


	public void setContainerView(View containerView) {
		this.containerView = containerView;
	}


	public RecyclerView getRecyclerView() {
		return recyclerView;
	}


	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}
	    
}
