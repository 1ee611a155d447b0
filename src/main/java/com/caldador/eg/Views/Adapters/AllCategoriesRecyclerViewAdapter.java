/*
 * RecyclerView adapter that lists category names, filters them and opens search results for a
 * tapped category. mCategoriesBackup keeps the list given to the constructor. mCategories is the
 * list on screen, and the filter replaces it with a new list of matches without touching the
 * backup. A tap hides the keyboard, checks connectivity and then builds a first-page request
 * sorted by popularity or distance and starts SearchResultsActivity. When offline the tap reports
 * a NoConnectionError to SearchController instead.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.caldador.eg.Controller.SearchController;
import com.caldador.eg.Domain.Entity.Category;
import com.caldador.eg.Domain.Entity.CurrentActivitySingleton;
import com.caldador.eg.Domain.Entity.Paging;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.Views.Activities.MainActivity;
import com.caldador.eg.Views.Activities.SearchResultsActivity;
import com.caldador.eg.Views.Activities.YellowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AllCategoriesRecyclerViewAdapter extends RecyclerView.Adapter<AllCategoriesRecyclerViewAdapter.ViewHolder> implements SectionIndexer, Filterable {

    private LayoutInflater mInflater = null;
    private Context mContext;

    /**
     * Each onCreateViewHolder call overwrites this, so it holds only the most recently created
     * holder.
     */
    ViewHolder viewHolder;

    HashMap<String, Integer> mSectionsMap = new HashMap<>();
    ArrayList<String> mSectionsList = new ArrayList<>();
    ArrayList<Integer> mSectionForPosition = new ArrayList<>();
    ArrayList<Integer> mPositionForSection = new ArrayList<>();

    private List<Category> mCategories;
    private List<Category> mCategoriesBackup;

    private CategoriesFilters mCategoryFilter = null;

    public AllCategoriesRecyclerViewAdapter(Context context, List<Category> categories) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mCategories = categories;
        // Both fields start as the same list; filtering never changes it, so the backup stays the
        // full set.
        this.mCategoriesBackup = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.all_categories_item, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AllCategoriesRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.emptyViewHolder();
        holder.categoryNameTextView.setText(mCategories.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    @Override
    public Filter getFilter() {

        if (mCategoryFilter == null) {
            mCategoryFilter = new CategoriesFilters();
        }
        return mCategoryFilter;
    }

    @Override
    public Object[] getSections() {
        return mSectionsList.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Plain index lookups; an index outside the list throws IndexOutOfBoundsException.
        return mPositionForSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mSectionForPosition.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.categoryNameTextView)
        TextView categoryNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                // Casts the current activity to YellowActivity to hide the keyboard, so a tap
                // throws ClassCastException if any other activity is current.
                @Override
                public void onClick(View v) {
                    ((YellowActivity) CurrentActivitySingleton.getInstance().getCurrentActivity()).hideKeyboard(v);
                    if (NetworkConnection.networkConnectivity(mContext)) {
                        // getLayoutPosition indexes mCategories, which after filtering is the
                        // filtered list, so the id matches the name shown on the row.
                        goToSearchResultsActivity(mCategories.get(getLayoutPosition()).getId(), categoryNameTextView.getText().toString());
                    } else {

                        // Offline, the error goes to SearchController and no screen is opened.
                        SearchController.onErrorCalled(new NoConnectionError());
                    }

                }
            });
        }

        public void emptyViewHolder() {
            categoryNameTextView.setText("");
        }

        private void goToSearchResultsActivity(int categoryId, String categoryName) {

            // Offsets 0 to 20 request the first page of results.
            Paging pager = new Paging();
            pager.setStartOffset(0);
            pager.setEndOffset(20);

            // POPULARITY is used only when mContext is a MainActivity in relevance mode; any other
            // context, or MainActivity without relevance mode, gets DISTANCE.
            if (mContext instanceof MainActivity) {
                if (((MainActivity) mContext).isSearchByRelevance()) {
                    pager.setSortBy("POPULARITY");
                } else {
                    pager.setSortBy("DISTANCE");
                }
            } else {
                pager.setSortBy("DISTANCE");
            }


            // The intent is built from the current activity, not mContext, so it starts from
            // whichever activity is current at tap time.
            Intent searchResultIntent = new Intent(CurrentActivitySingleton.getInstance().getCurrentActivity(), SearchResultsActivity.class);

            Bundle searchResultBundle = new Bundle();
            // The action selects a search by category id, and the Paging object travels as a
            // Serializable.
            searchResultBundle.putInt("action", SearchController.SEARCH_BY_CATEGORY_ID_ACTION);
            searchResultBundle.putSerializable("paging", pager);
            searchResultBundle.putInt("categoryId", categoryId);
            searchResultBundle.putString("categoryName", categoryName);
            searchResultIntent.putExtras(searchResultBundle);

            CurrentActivitySingleton.getInstance().getCurrentActivity().startActivity(searchResultIntent);
        }
    }


    public class CategoriesFilters extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null or empty prefix restores the full backup list.
            if (prefix == null || prefix.length() == 0) {

                results.values = mCategoriesBackup;
                results.count = mCategoriesBackup.size();
            } else {

                String prefixString = prefix.toString().toLowerCase();

                // The constructor's list must be an ArrayList, or this cast throws
                // ClassCastException.
                final ArrayList<Category> categoriesBackup = (ArrayList) mCategoriesBackup;

                final int count = categoriesBackup.size();
                final ArrayList<Category> categoriesResults = new ArrayList<Category>(count);

                String itemName;
                Category category;

                for (int i = 0; i < count; i++) {
                    category = categoriesBackup.get(i);
                    itemName = category.getName().toLowerCase();


                    // Both sides are lowercased and Pattern.quote treats regex characters
                    // literally, so this is a substring test; for example the prefix "caf" matches
                    // "Cafe", and "c++" matches "abc++d".
                    if (itemName.matches(".*" + Pattern.quote(prefixString) + ".*")) {

                        categoriesResults.add(category);
                    }
                }

                results.values = categoriesResults;
                results.count = categoriesResults.size();

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Assigning the new list leaves mCategoriesBackup intact for later filters.
            mCategories = (ArrayList<Category>) results.values;
            notifyDataSetChanged();
        }
    }
}
