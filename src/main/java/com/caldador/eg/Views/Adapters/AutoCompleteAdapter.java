/*
 * Backs an autocomplete dropdown with AutoCompleteCache entries and shows each entry's name.
 * getView reuses rows through a tag-held holder. Any non-null constraint makes the filter return
 * every entry from the snapshot, whatever was typed, and publishing refills the shared list with
 * those entries. Choosing an entry writes its name into the text field through
 * convertResultToString.
 */
package com.caldador.eg.Views.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.R;

import java.util.ArrayList;

public class AutoCompleteAdapter extends ArrayAdapter<AutoCompleteCache> {

    Context context;
    ArrayList<AutoCompleteCache> autoCompleteCaches;
    ArrayList<AutoCompleteCache> allCaches;

    /**
     * The same list goes to ArrayAdapter and into autoCompleteCaches. clear() and addAll() in
     * publishResults therefore empty and refill autoCompleteCaches itself. Filtering runs on a
     * worker thread, so it reads allCaches, a copy that nothing changes afterwards.
     */
    public AutoCompleteAdapter(Context context, int textViewResourceId, ArrayList<AutoCompleteCache> objects) {
        super(context, textViewResourceId, objects);
        this.autoCompleteCaches = objects;
        allCaches = new ArrayList<>(objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A new row is inflated only when none is recycled, and its holder is stored in the tag so
        // reused rows skip the view lookup.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.auto_complete_item, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTextView.setText(autoCompleteCaches.get(position).getName());
        return convertView;
    }

    @Override
    public int getCount() {
        // Counts the shared list, so it follows clear() and addAll() in publishResults.
        return autoCompleteCaches.size();
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            // The chosen entry's name is the text put into the input field.
            return ((AutoCompleteCache) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults;

            // Any non-null constraint, even an empty one, copies every cached entry without
            // comparing it; null gives an empty result with count 0.
            if (constraint != null) {
                ArrayList<AutoCompleteCache> matches = new ArrayList<>();
                for (AutoCompleteCache autoCompleteCache : allCaches) {
                    matches.add(autoCompleteCache);
                }
                filterResults = new FilterResults();

                filterResults.values = matches;
                filterResults.count = matches.size();
            } else {

                filterResults = new FilterResults();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // A null result or a count of 0 leaves the list as it was instead of emptying it.
            if (results != null && results.count > 0) {
                clear();
                // The results are a separate list, so they still hold the entries after clear()
                // empties the shared list.
                addAll((ArrayList<AutoCompleteCache>) results.values);
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Holds the row's name view, which ButterKnife binds from the inflated layout.
     */
    class ViewHolder {

        @InjectView(R.id.autoCompleteItemTextView)
        TextView nameTextView;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }
}
