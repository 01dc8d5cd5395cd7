/*
 * Keeps a label array and a parallel tick array. setItems replaces both and resets the display to
 * a blank entry. On click, a dialog edits a copy of the ticks. On OK, the copy becomes the
 * selection, the spinner text is rebuilt from the ticked labels, and the listener gets indices and
 * then names.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that opens a multiple-choice dialog on click and shows the chosen items, comma
 * separated. The listener hears the chosen indices and names when the dialog is confirmed.
 */
public class MultiSelectionSpinner extends AppCompatSpinner {

    /**
     * items[i] is chosen when selection[i] is true; both start empty, so a click before setItems
     * shows an empty dialog.
     */
    private String[] items = new String[0];
    private boolean[] selection = new boolean[0];
    /**
     * Holds a single entry: the text the closed spinner shows.
     */
    private final ArrayAdapter<String> simpleAdapter;
    /**
     * setListener must be called before the dialog is confirmed, since OK calls it
     * unconditionally.
     */
    private OnMultipleItemsSelectedListener listener;

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        // Installed once; setItems and the OK handler only change its contents.
        super.setAdapter(simpleAdapter);
    }

    public void setItems(List<String> items) {
        // toArray copies the labels, so a later change to the list does not reach the spinner.
        this.items = items.toArray(new String[0]);
        // A new item set clears every tick, as a new boolean array is all false.
        selection = new boolean[this.items.length];
        simpleAdapter.clear();
        // One blank entry, so the spinner shows nothing until a choice is confirmed.
        simpleAdapter.add("");
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The ticks count only once confirmed: a dialog closed without OK keeps the last choice.
        boolean[] checked = selection.clone();
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Committing the copy makes the next dialog open with these ticks.
                    selection = checked;
                    List<String> strings = getSelectedStrings();
                    simpleAdapter.clear();
                    // Example: items A, B, C with A and C ticked show "A, C"; with none ticked the
                    // text is empty.
                    simpleAdapter.add(TextUtils.join(", ", strings));
                    listener.selectedIndices(getSelectedIndices());
                    listener.selectedStrings(strings);
                })
                .show();
        // Returning true without calling super means the spinner's own dropdown never opens.
        return true;
    }

    /**
     * Scans in index order, so indices come out ascending; ticks {true, false, true} give [0, 2].
     */
    public List<Integer> getSelectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i])
                indices.add(i);
        }
        return indices;
    }

    /**
     * Same scan as getSelectedIndices, mapping each ticked index to its label.
     */
    private List<String> getSelectedStrings() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i])
                strings.add(items[i]);
        }
        return strings;
    }

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);
    }
}
