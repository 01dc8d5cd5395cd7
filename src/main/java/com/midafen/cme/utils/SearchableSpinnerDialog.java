/*
 * Shows a city list in a dialog, filters it by the typed text and reports the chosen city's index
 * in the full list. newInstance puts the list and the current choice into the fragment's
 * arguments, and onCreateView reads them back. It builds the adapter over a separate copy,
 * shownCities, which a TextWatcher refills on each edit. A tap looks the city up in the untouched
 * cityList, so the reported index holds however the list is filtered. It then calls the listener
 * set through setOnDismissListner and closes the dialog.
 */
package com.midafen.cme.utils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midafen.cme.R;
import com.midafen.cme.adapters.PracticeCityAdapter;
import com.midafen.cme.databinding.SearchableSpinnerFragmentBinding;
import com.midafen.cme.model.city.City;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A city picker: the list narrows to the names that contain the typed text, the current choice is
 * highlighted, and a tap reports the city's position in the full list, then closes the dialog.
 */
public class SearchableSpinnerDialog extends DialogFragment {

    /**
     * The full list as passed in; filtering never changes it, so every index given to the listener
     * refers to it.
     */
    private ArrayList<City> cityList;
    /**
     * Read back from the arguments in onCreateView and used only to find the id of the city to
     * highlight.
     */
    private int selectedPosition;
    /**
     * Null until setOnDismissListner is called; a tap with no listener only closes the dialog.
     */
    private OnDismissListner onDismissListner;

    /**
     * selectedPosition is -1 when no city is chosen yet.
     */
    public static SearchableSpinnerDialog newInstance(ArrayList<City> cityList, int selectedPosition) {
        SearchableSpinnerDialog fragment = new SearchableSpinnerDialog();
        // Kept in the arguments, so a dialog that the system recreates still has its list.
        Bundle arguments = new Bundle();
        arguments.putSerializable("cityList", cityList);
        arguments.putInt("selectedPosition", selectedPosition);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnDismissListner(OnDismissListner onDismissListner) {
        this.onDismissListner = onDismissListner;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchableSpinnerFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.searchable_spinner_fragment, container, false);
        // The cast is unchecked; it holds because newInstance is the only code shown that writes
        // this key.
        cityList = (ArrayList<City>) requireArguments().getSerializable("cityList");
        selectedPosition = requireArguments().getInt("selectedPosition");

        // A separate copy that the adapter shows and the filter rewrites, so cityList keeps every
        // city.
        ArrayList<City> shownCities = new ArrayList<>(cityList);
        // The adapter gets an id rather than a position, because positions in shownCities shift as
        // the filter narrows it; selectedPosition 3, for example, passes the id of cityList's
        // fourth city.
        int selectedCityId = selectedPosition > -1 ? cityList.get(selectedPosition).getId() : -1;
        PracticeCityAdapter adapter = new PracticeCityAdapter(requireActivity(), shownCities, selectedCityId);
        adapter.setItemClickListner(city -> {
            if (onDismissListner != null) {
                // The tapped city is one of cityList's own objects, so a city shown at row 0 of a
                // filtered list still reports its own place in the full list, for example 7.
                onDismissListner.onDismiss(cityList.indexOf(city));
            }
            // Closes the dialog whether or not a listener is set.
            dismiss();
        });
        binding.rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCity.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lowered with the same locale as the names, so the match ignores case
                // and outer spaces; clearing the box brings back every city.
                String query = s.toString().trim().toLowerCase(Locale.getDefault());
                // Refills the adapter's own list in place, in cityList's order, and then
                // notifyDataSetChanged redraws every row.
                shownCities.clear();
                for (City city : cityList) {
                    if (city.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                        shownCities.add(city);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        return binding.getRoot();
    }

    public interface OnDismissListner {
        void onDismiss(int position);
    }
}
