/*
 * Shows every category, sorted by popularity, in a searchable list. Loading starts when the
 * fragment becomes visible: setUserVisibleHint checks the network and calls
 * callCategoriesController. That method hands this fragment as the listener to a
 * CategoriesController, and the result comes back through onDataReceived. The callback keeps the
 * list in results, builds the adapter and wires the search box to the adapter's filter. Because
 * results then stays non-null, later visibility changes and recreated views reuse it instead of
 * requesting again.
 */
package com.caldador.eg.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.Controller.CategoriesController;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Category;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Utils.Sensor;
import com.caldador.eg.Views.Activities.MainActivity;
import com.caldador.eg.Views.Activities.YellowActivity;
import com.caldador.eg.Views.Adapters.AllCategoriesRecyclerViewAdapter;
import com.caldador.eg.Views.YellowViews.LoadingBar;
import com.caldador.eg.Views.YellowViews.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class AllCategoriesFragment extends Fragment implements FragmentListener {

    @InjectView(R.id.lstCategories)
    RecyclerView categoriesRecyclerView;
    /**
     * Null means nothing has been loaded yet, and that condition is what allows a request to be
     * sent.
     */
    ArrayList<Category> results = null;
    /**
     * Static, so the most recently created controller is shared by every instance of this
     * fragment.
     */
    private static CategoriesController categoriesController;
    private View currentView;
    private EditText tbxSearchCategories;
    private Context mContext;
    private AllCategoriesRecyclerViewAdapter allCategoriesRecyclerViewAdapter;

    /**
     * Requests all categories sorted by popularity
     */
    public void  callCategoriesController(){
        LoadingBar.showLoadingProgress();
        Paging pager = new Paging();
        pager.setSortBy("POPULARITY");
        pager.setSortOrder("DESC");
        categoriesController = new CategoriesController(mContext);
        Bundle bundleForAllCategoriesFragment = new Bundle();
        // The action is passed both as the request argument and inside the bundle under "action",
        // alongside the paging settings under "pager".
        bundleForAllCategoriesFragment.putInt("action", CategoriesController.GET_ALL_CATEGORIES_ACTION);
        bundleForAllCategoriesFragment.putSerializable("pager", pager);
        categoriesController.request(CategoriesController.GET_ALL_CATEGORIES_ACTION, bundleForAllCategoriesFragment, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // These assignments run before any check, so every visibility change, whether visible or
        // not, points LoadingBar and MainActivity at this fragment and its activity and hides the
        // spinner.
        LoadingBar.mainActivity = (MainActivity) getActivity();
        MainActivity.allCategoriesFragment = AllCategoriesFragment.this;
        LoadingBar.hideLoadingProgress();
        // results stays null until data arrives, so only a visible call with no data requests,
        // once the fragment is attached (onActivityCreated asks again then). Offline, the current
        // activity shows its no-connection container instead.
        if (isVisibleToUser && results == null && getActivity() != null) {
            if (NetworkConnection.networkConnectivity(getActivity()))
                callCategoriesController();
            else
                ((YellowActivity) CurrentActivitySingleton.getInstance().getCurrentActivity()).showNoConnectionContainer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Initialize View
        currentView = inflater.inflate(R.layout.fragment_allcategories, container, false);
        //Initialize making Views
        init();
        // Categories loaded before this view was made are shown in it.
        if (results != null)
            onDataReceived(results, CategoriesController.GET_ALL_CATEGORIES_ACTION);
        return currentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && results == null)
            setUserVisibleHint(true);
    }

    /**
     * Views initialization
     */
    private void init() {
        // mContext is assigned only here, so it stays null until the view has been created.
        mContext = getActivity();
        ButterKnife.inject(this, currentView);
        tbxSearchCategories = (EditText) currentView.findViewById(R.id.tbxSearch);
    }

    @Override
    public void onDataReceived(ArrayList<? extends Entity> result, int action) {
        try {
            // The action argument is not looked at; the list is simply taken as Category items.
            results = (ArrayList<Category>) result;
            // A new adapter is built on each delivery, and the search watcher below reads this
            // field, so typing always filters the newest adapter.
            allCategoriesRecyclerViewAdapter = new AllCategoriesRecyclerViewAdapter(getActivity(), results);
            categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            categoriesRecyclerView.setAdapter(allCategoriesRecyclerViewAdapter);
            categoriesRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
            LoadingBar.hideLoadingProgress();
            tbxSearchCategories.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    // Each keystroke passes the whole current text of the search box to the
                    // adapter's Filter.
                    allCategoriesRecyclerViewAdapter.getFilter().filter(arg0);
                    allCategoriesRecyclerViewAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    allCategoriesRecyclerViewAdapter.notifyDataSetChanged();
                }
            });
            // Reached only when every step above succeeds. An exception anywhere above jumps to
            // the empty catch, leaving the loading bar and the sensor as they were.
            Sensor.unlockSensor(mContext);
        } catch (Exception ex) {

        }
    }
}
