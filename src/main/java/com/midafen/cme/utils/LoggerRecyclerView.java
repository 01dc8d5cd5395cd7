/*
 * Keeps log lines in an inner adapter that stores each message and its colour in two parallel
 * lists, inserting one row per call and letting the view scroll to the newest. Rows are plain
 * TextViews built in code, one row per message. Nothing is ever removed, so the lists grow for the
 * life of the view.
 */
package com.midafen.cme.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An on-screen log: each logI/logW/logE call appends one line, coloured by level, and scrolls to
 * it. Call it on the main thread.
 */
public class LoggerRecyclerView extends RecyclerView {

    private final LogAdapter logAdapter = new LogAdapter();

    public LoggerRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // A vertical linear layout, so lines stack in the order they were logged.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(logAdapter);
    }

    public void logI(String message) {
        log(message, Color.WHITE);
    }

    public void logW(String message) {
        log(message, Color.YELLOW);
    }

    public void logE(String message) {
        log(message, Color.RED);
    }

    private void log(String message, int color) {
        logAdapter.add(message, color);
        // After add, the item count includes the new line, so count minus one is its position.
        scrollToPosition(logAdapter.getItemCount() - 1);
    }

    private static class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {
        /**
         * messages and colors share indices: add appends to both, and onBindViewHolder reads the
         * same position from each.
         */
        private final List<String> messages = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();

        void add(String message, int color) {
            messages.add(message);
            colors.add(color);
            // Notifying only the inserted position lets RecyclerView add one row without rebinding
            // the others.
            notifyItemInserted(messages.size() - 1);
        }

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LogViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            holder.textView.setText(messages.get(position));
            holder.textView.setTextColor(colors.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        static class LogViewHolder extends RecyclerView.ViewHolder {
            final TextView textView;

            LogViewHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }
    }
}
