/*
 * Adapts a list of past webinars to horizontal cards showing the topic and the first expert's
 * image, name, qualification and location. The list belongs to the caller and is held by
 * reference; clearAll and addAll change it and redraw every row. A card click goes to the listener
 * given to setListener, which must be set before the first click.
 */
package com.midafen.cme.ui.activity.webinar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.expertDetails.model.ExpertDetails;
import com.midafen.cme.ui.activity.webinar.model.Webinar;

import java.util.ArrayList;

public class PreviousWebinarAdapter extends RecyclerView.Adapter<PreviousWebinarAdapter.ViewHolder> {
    OnPreviousWebinarClickListener onPreviousWebinarClickListener;
    private Context context;
    private ArrayList<Webinar> webinars;

    public interface OnPreviousWebinarClickListener {
        void onPreviousWebinarClick(Webinar webinar);
    }

    public void setListener(OnPreviousWebinarClickListener onPreviousWebinarClickListener) {
        this.onPreviousWebinarClickListener = onPreviousWebinarClickListener;
    }

    public PreviousWebinarAdapter(Context context, ArrayList<Webinar> previousWebinar) {
        this.context = context;
        this.webinars = previousWebinar;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView expertImage;
        TextView webinarName;
        TextView expertName;
        TextView expertQualification;
        TextView expertLocation;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            expertImage = itemView.findViewById(R.id.expertImage);
            webinarName = itemView.findViewById(R.id.webinarName);
            expertName = itemView.findViewById(R.id.expertName);
            expertQualification = itemView.findViewById(R.id.expertQualification);
            expertLocation = itemView.findViewById(R.id.expertLocation);
        }


        /**
         * Only the first expert is shown. With no experts, the expert views are cleared.
         */
        void onBindView(int position) {
            try {
                // Read on every bind, because RecyclerView reuses holders for different positions.
                final Webinar webinar = webinars.get(position);
                webinarName.setText(webinar.getTopicName());

                if (webinar.getExperts() != null && webinar.getExperts().size() > 0) {
                    final ExpertDetails expert = webinar.getExperts().get(0);
                    // thumbnail(0.05f) first loads the image at 5% of its size as a quick preview
                    // while the full image loads.
                    Glide
                            .with(expertImage.getContext())
                            .load(expert.getImage())
                            .thumbnail(0.05f)
                            .into(expertImage);

                    expertName.setText(expert.getName());
                    expertQualification.setText(expert.getQualification());
                    expertLocation.setText(expert.getLocation());
                } else {
                    // Holders are recycled, so without this clearing a reused card would keep the
                    // previous webinar's expert image and texts.
                    Glide.with(expertImage.getContext()).clear(expertImage);
                    expertName.setText("");
                    expertQualification.setText("");
                    expertLocation.setText("");
                }
                // Set again on every bind, so a click reports the webinar now bound to this holder
                // rather than one from an earlier binding.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       onPreviousWebinarClickListener.onPreviousWebinarClick(webinar);
                    }
                });
            } catch (Exception e) {
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webinar_previous, parent, false);
        // getItemCount is read when the holder is created, so cards created earlier keep their
        // width if the count changes later. With more than one item, each card is narrowed to
        // about 70% of the screen width; with one item, the layout's own width stays. Integer
        // division rounds down first: a 1080 px screen gives 1080/100*30 = 300, so the card is 780
        // px wide.
        if (getItemCount() > 1) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            int deviceWidth = displayMetrics.widthPixels;
            int desiredWidth = deviceWidth / 100 * 30;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Changes the width to the specified *pixels*
            params.width = deviceWidth - desiredWidth;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return webinars.size();
    }

    /**
     * Empties the list shared with WebinarActivity and redraws all rows; the activity calls this
     * before addAll so each result replaces the old one.
     */
    public void clearAll() {
        webinars.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the same shared list and redraws; the argument must not be null.
     */
    public void addAll(ArrayList<Webinar> pastWebinars) {
        webinars.addAll(pastWebinars);
        notifyDataSetChanged();
    }
}
