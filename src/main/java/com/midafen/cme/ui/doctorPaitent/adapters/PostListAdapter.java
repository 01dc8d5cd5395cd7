/*
 * Shows a list of posts in a RecyclerView, one card per PostList entry, and passes user taps to a
 * DoctorPatientListInterface callback. The adapter keeps a reference to the caller's list. It
 * reads that list by position when a row is bound, and again inside every click handler. How a
 * card looks depends on the post's media type: a text post shows its body, an image post shows a
 * thumbnail, and a video post shows its media with a play button and a dark overlay. The delete
 * button only reports the post to the callback; deleteData(position) is what removes the entry and
 * redraws the rows.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.interfaces.DoctorPatientListInterface;
import com.midafen.cme.ui.doctorPaitent.model.PostList;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

import java.util.ArrayList;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostListViewHolder> {
    private Context context;
    /**
     * Holds the caller's list object itself, since Java assigns the reference. Changes made
     * through deleteData are therefore visible to whoever passed the list in, and the reverse is
     * also true.
     */
    private ArrayList<PostList> postListList;
    private DoctorPatientListInterface doctorPatientListInterface;

    public PostListAdapter(Context context, ArrayList<PostList> postListList, DoctorPatientListInterface doctorPatientListInterface) {
        this.context = context;
        this.postListList = postListList;
        this.doctorPatientListInterface = doctorPatientListInterface;
    }

    @NonNull
    @Override
    public PostListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_list, parent, false);
        return new PostListAdapter.PostListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostListViewHolder holder, int position) {
        // Binding is handed to the holder, which reads the adapter's list, context and callback
        // directly.
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return postListList.size();
    }

    /**
     * The holder is a non-static inner class so that onBindView and its click handlers can reach
     * postListList, context and doctorPatientListInterface.
     */
    public class PostListViewHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;

        public FloatingActionButton share;
        public FloatingActionButton delete;
        public FrameLayout container;

        public NunitoBoldTextView contentTitle;
        public NunitoBoldTextView contentDate;
        public NunitoBoldTextView comments;
        public NunitoBoldTextView likes;
        public LinearLayout contentLayout;
        public LinearLayout entireContentCard;
        public ImageView previewImageView;
        public NunitoBoldTextView postTextView;
        public View overlay;

        public PostListViewHolder(View view) {
            super(view);
            playButton = view.findViewById(R.id.play_button);
            share = view.findViewById(R.id.share);
            delete = view.findViewById(R.id.delete);
            container = view.findViewById(R.id.container);
            contentTitle = view.findViewById(R.id.contentTitle);
            contentDate = view.findViewById(R.id.contentDate);
            comments = view.findViewById(R.id.comments);
            likes = view.findViewById(R.id.likes);
            contentLayout = view.findViewById(R.id.contentLayout);
            entireContentCard = view.findViewById(R.id.entireContentCard);
            overlay = view.findViewById(R.id.overlay);
            postTextView = view.findViewById(R.id.postTextView);
            previewImageView = view.findViewById(R.id.previewImageView);
        }

        @SuppressLint("CheckResult")
        void onBindView(int position) {

            contentDate.setText(postListList.get(position).getCreatedDate());
            contentTitle.setText(postListList.get(position).getTitleText());
            // The comments field is filled with the number from getViews().
            comments.setText(String.valueOf(postListList.get(position).getViews()));
            likes.setText(String.valueOf(postListList.get(position).getLikes()));

            // Media types are compared ignoring case, so "Video" and "VIDEO" take the same branch.
            // getMediaType must not return null. Each branch sets the visibility of all four media
            // views because a recycled holder may still show the state of a different post type.
            if (postListList.get(position).getMediaType().equalsIgnoreCase("text")) {
                postTextView.setVisibility(View.VISIBLE);
                previewImageView.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);
                postTextView.setText(postListList.get(position).getText());
                container.setBackground(context.getResources().getDrawable(R.drawable.item_background));
            } else if (postListList.get(position).getMediaType().equalsIgnoreCase("image")) {
                postTextView.setVisibility(View.GONE);
                previewImageView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);
                // View.setForeground exists only from API 23 (M), so on older devices the
                // foreground step is skipped.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Clears any dark foreground that a recycled holder may still carry from a
                    // video post.
                    previewImageView.setForeground(null);
                }
                // Image cards load the thumbnail URL. The same placeholder is shown while loading
                // and when loading fails.
                Glide.with(context).load(postListList.get(position).getMediaThumbnail()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(previewImageView);
            } else if (postListList.get(position).getMediaType().equalsIgnoreCase("video")) {
                postTextView.setVisibility(View.GONE);
                previewImageView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                overlay.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    previewImageView.setForeground(context.getResources().getDrawable(R.drawable.blackoverlay));
                }
                // Video cards load getMediaUrl() into the preview, not the thumbnail.
                Glide.with(context).load(postListList.get(position).getMediaUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(previewImageView);
            }

            // position is captured when the row is bound, and the entry is read again at click
            // time. A tap on an image opens showImage with the full media URL, even though the
            // card shows the thumbnail. A text post's preview is hidden, so it gets no action
            // here.
            previewImageView.setOnClickListener(view ->{
                if (postListList.get(position).getMediaType().equalsIgnoreCase("video")) {
                    doctorPatientListInterface.playVideo(postListList.get(position).getMediaUrl());
                } else if (postListList.get(position).getMediaType().equalsIgnoreCase("image")) {
                    doctorPatientListInterface.showImage(postListList.get(position).getMediaUrl());
                }
            });

            // The type check is repeated even though the button is visible only on video cards, so
            // a stale handler cannot start playback for another type.
            playButton.setOnClickListener(view ->{
                if (postListList.get(position).getMediaType().equalsIgnoreCase("video")) {
                    doctorPatientListInterface.playVideo(postListList.get(position).getMediaUrl());
                }
            });

            // A tap on a text post sends both the title and the body text to the callback.
            postTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (postListList.get(position).getMediaType().equalsIgnoreCase("text")) {
                        doctorPatientListInterface.showText(postListList.get(position).getTitleText(), postListList.get(position).getText());
                    }
                }
            });

            share.setOnClickListener(view ->{
                // Only the position is passed, so the callback must look the post up itself.
                doctorPatientListInterface.shareLink(position);
            });

            delete.setOnClickListener(view ->{
                // Sends the server id and the list position. The list is not changed here; removal
                // happens only through deleteData.
                doctorPatientListInterface.deleteData(postListList.get(position).getId(), position);
            });
        }
    }

    /**
     * Removes the entry and calls notifyDataSetChanged, which rebinds every visible row so that
     * the positions captured by the click handlers are refreshed. For example, deleting position 2
     * from 5 posts leaves 4, and the post that was at 3 is rebound at 2.
     */
    public void deleteData(int position) {
        postListList.remove(position);
        notifyDataSetChanged();
    }
}
