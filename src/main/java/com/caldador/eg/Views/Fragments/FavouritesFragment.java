/*
 * Lists the user's favourites, reloading them whenever the fragment resumes or becomes visible.
 * Each load first checks the network. When online, callFavouriteController asks a
 * FavouritesController for all favourites with this fragment as the listener, and onDataReceived
 * shows either the list or the empty-state text. When offline, the current activity is told to
 * show its no-connection container instead.
 */
package com.caldador.eg.Views.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.Controller.FavouritesController;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Activities.YellowActivity;
import com.caldador.eg.Views.Adapters.FavouritesRecyclerViewAdapter;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment implements FragmentListener {

    View containerView;
    /**
     * Replaced by each delivery; unlike the categories list, it never prevents a new request.
     */
    ArrayList<Favourite> favourites = null;

    @InjectView(R.id.favouritesRecyclerView)
    RecyclerView favouritesRecyclerView;
    @InjectView(R.id.noFavouritesTextView)
    TextView noFavouritesTextView;
    Context mContext;


    private void callFavouriteController() {
        FavouritesController favouritesController = new FavouritesController(getActivity());
        Bundle bundle = new Bundle();
        bundle.putInt("action", FavouritesController.GET_ALL_FAVOURITES_ACTION);
        favouritesController.request(FavouritesController.GET_ALL_FAVOURITES_ACTION, bundle, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This path requests only on becoming visible. Because onResume requests too, a resume and
        // a visibility change can each send a request.
        if (isVisibleToUser)
            if (NetworkConnection.networkConnectivity(getActivity()))
                callFavouriteController();
            else
                ((YellowActivity) CurrentActivitySingleton.getInstance().getCurrentActivity()).showNoConnectionContainer();
    }

    @Override
    public void onStart() {
        // Hides the soft keyboard each time the fragment starts; the cast expects the host
        // activity to be a YellowActivity.
        super.onStart();
        ((YellowActivity) getActivity()).hideKeyboard(getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        containerView = inflater.inflate(R.layout.fragment_favourites, container, false);
        mContext = getActivity();
        init();
        return containerView;
    }

    private void init() {
        ButterKnife.inject(this, containerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDataReceived(ArrayList<? extends Entity> result, int action) {
        // Any exception here, such as a callback arriving before onCreateView has injected the
        // views, is caught and ignored.
        try {
            favourites = (ArrayList<Favourite>) result;
            // A null or empty list shows the no-favourites text, and the adapter is still created
            // and attached in either case.
            if (favourites == null || favourites.size() == 0)
                noFavouritesTextView.setVisibility(View.VISIBLE);
            else
                noFavouritesTextView.setVisibility(View.GONE);
            FavouritesRecyclerViewAdapter adapter = new FavouritesRecyclerViewAdapter(getActivity(), favourites);
            favouritesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            favouritesRecyclerView.setAdapter(adapter);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests on every resume, so returning to this screen refreshes the list; when offline,
        // it shows the no-connection container each time.
        if (NetworkConnection.networkConnectivity(getActivity()))
            callFavouriteController();
        else
            ((YellowActivity) CurrentActivitySingleton.getInstance().getCurrentActivity()).showNoConnectionContainer();
    }
}
