/*
 * Lists search suggestions as rows whose text has the current query bolded, and reports a tapped
 * suggestion to an OnSuggestionKeyClickListener. Like the results adapter, it keeps the caller's
 * list without copying: addAll appends and sets the query, setFilter replaces both contents and
 * query, clearAll empties the list. The static highlight method is shared with SearchListAdapter,
 * which calls it for every text it binds.
 */
package com.midafen.cme.ui.activity.searchActivity.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ui.activity.searchActivity.model.SUGGESTIONMAP;

import java.util.ArrayList;
import java.util.Locale;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.ViewHolder> {
    private Context context;
    private ArrayList<SUGGESTIONMAP> searchKeyList;
    private String searchQuery;
    /**
     * Package-private and read only on tap, so it must be set through setListener before the first
     * tap.
     */
    OnSuggestionKeyClickListener onSuggestionKeyClickListener;

    /**
     * interface for adapter listener
     */
    public interface OnSuggestionKeyClickListener {
        void onItemClick(SUGGESTIONMAP suggestion);
    }

    /**
     * set listener
     * @param onSuggestionKeyClickListener
     */
    public void setListener(SearchSuggestionAdapter.OnSuggestionKeyClickListener onSuggestionKeyClickListener) {
        this.onSuggestionKeyClickListener = onSuggestionKeyClickListener;
    }

    /**
     * Constructor
     * @param context
     * @param searchTypeArrayList
     */
    public SearchSuggestionAdapter(Context context, ArrayList<SUGGESTIONMAP> searchTypeArrayList) {
        this.context = context;
        this.searchKeyList = searchTypeArrayList;
    }

    @NonNull
    @Override
    public SearchSuggestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSuggestionAdapter.ViewHolder holder, int position) {
        holder.onBindView(position);
        // The position is captured at bind time; the suggestion itself is read from searchKeyList
        // when the tap happens, and every list change here calls notifyDataSetChanged, which
        // rebinds rows and renews this listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSuggestionKeyClickListener.onItemClick(searchKeyList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchKeyList.size();
    }

    /**
     * Recycler Suggestion View Holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.suggestionText);
        }

        void onBindView(int position) {
            // Calls highlight only for a non-empty query; otherwise the suggestion text is set as
            // it is.
            if (searchQuery != null && searchQuery.length() > 0) {
                title.setText(SearchSuggestionAdapter.highlight(context,searchQuery,searchKeyList.get(position).getSuggestionText()));
            } else {
                title.setText(searchKeyList.get(position).getSuggestionText());
            }
        }
    }

    public void clearAll() {
        searchKeyList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current suggestions, whereas setFilter below replaces them.
     */
    public void addAll(ArrayList<SUGGESTIONMAP> searchTypeArrayList,String searchQuery) {
        this.searchQuery=searchQuery;
        this.searchKeyList.addAll(searchTypeArrayList);
        notifyDataSetChanged();
    }

    /**
     * Replaces all suggestions and the query before a single redraw; setFilter(4 items, "dia")
     * shows exactly those 4 rows with "dia" bolded.
     */
    public void setFilter(ArrayList<SUGGESTIONMAP> searchKeys, String searchText) {
        searchKeyList.clear();
        searchKeyList.addAll(searchKeys);
        searchQuery = searchText;
        notifyDataSetChanged();
    }

    /**
     * Highlight Query into Text
     * @param context
     * @param mSearchText
     * @param fullText
     * @return
     */
    public static CharSequence highlight(Context context, String mSearchText, String fullText) {
        try {
            if (mSearchText != null && !mSearchText.isEmpty()) {
                // Both strings are lowercased with Locale.US so the match ignores case; query "ca"
                // in "Cardiology" gives start 0 and end 2, so "Ca" is bolded, and only the first
                // match is styled.
                int spinnerStart = fullText.toLowerCase(Locale.US).indexOf(mSearchText.toLowerCase(Locale.US));
                // The end adds the query's length, so the span covers as many characters of
                // fullText as the query has.
                int spinnerEnd = spinnerStart + mSearchText.length();
                // indexOf gives -1 when there is no match, and the text then falls through to the
                // plain return below.
                if (spinnerStart != -1) {
                    Spannable highlightedSpinner = new SpannableString(fullText);
                    // The empty state set matches every view state, so the styled text is always
                    // black.
                    ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                    // A null family keeps the font and -1 keeps the size, so only weight and color
                    // change; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
                    // the span.
                    highlightedSpinner.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null), spinnerStart, spinnerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return highlightedSpinner;
                }
            }
        } catch (Exception ex) {
        }
        // Reached on a null or empty query, no match, or any exception inside the try, such as a
        // null fullText; the text is then returned without styling.
        return fullText;
    }
}
