/*
 * Shows a feed of admin posts that the user can accept or reject, plus an "all caught up" row, in
 * one RecyclerView. Each list element reports its own row type through getType, and that number
 * picks both the layout in onCreateViewHolder and the binder in onBindViewHolder. Rows of type 101
 * must hold AdminPostResponse objects and rows of type 102 must hold AllCaughtUp objects, or the
 * casts in the holders fail. Post rows switch between text, image and video presentation by media
 * type, and every tap goes to the AcceptRejectInterface given to the constructor. The field keeps
 * the caller's list itself, so addData and remove change that list too.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.interfaces.AcceptRejectInterface;
import com.midafen.cme.ui.doctorPaitent.interfaces.AdminPosts;
import com.midafen.cme.ui.doctorPaitent.model.adminPost.AdminPostResponse;
import com.midafen.cme.ui.doctorPaitent.model.adminPost.AllCaughtUp;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;

import java.util.ArrayList;

public class AdminPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holders index straight into this list by position, so it must stay in step with what the
     * adapter was last told about.
     */
    private ArrayList<AdminPosts> adminPostArrayList;
    /**
     * Receives the accept, reject and open-post events from every post row.
     */
    private AcceptRejectInterface acceptRejectInterface;

    public AdminPostAdapter(Context context, ArrayList<AdminPosts> adminPostArrayList,AcceptRejectInterface acceptRejectInterface) {
        this.context = context;
        this.adminPostArrayList = adminPostArrayList;
        this.acceptRejectInterface = acceptRejectInterface;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 102 = "all caught up" footer, anything else is an admin post
        if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_caught_up, parent, false);
            return new AllCaughtUpViewHolder(view);
        } else {
            // Any type other than 102, including unexpected ones, gets the post layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_post, parent, false);
            return new AdminPostViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The same getType value chose the holder, so for types 101 and 102 the cast below always
        // matches the holder that was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 101:
                ((AdminPostViewHolder) holder).bindView(position);
                break;
            case 102:
                ((AllCaughtUpViewHolder) holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return adminPostArrayList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The data decides the layout: each element's own getType is the row type.
        return adminPostArrayList.get(position).getType();
    }

    /**
     * Removes by equality and sends no change notification, so the caller must notify the adapter
     * afterwards for the row count to update.
     */
    public void remove(AdminPostResponse adminPostResponse){
        adminPostArrayList.remove(adminPostResponse);
    }

    /**
     * New posts go after the existing elements, and the whole list is redrawn.
     */
    public void addData(ArrayList<AdminPosts> adminPostsArrayList) {
        this.adminPostArrayList.addAll(adminPostsArrayList);
        notifyDataSetChanged();
    }


    class AdminPostViewHolder extends RecyclerView.ViewHolder {

        NunitoBoldTextView textTitle, accept, reject,durationDetails;
        LinearLayout containerAdminPost;
        CardView cardViewImg;
        ImageView postImageVw, itVideo;
        NunitoRegular postText,speciality;
        Drawable containerBackground;

        public AdminPostViewHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.textTitle);
            containerAdminPost = itemView.findViewById(R.id.container_admin_post);
            // Saved once per holder so that a TEXT binding can restore the layout's original
            // background after a media binding on the same recycled view cleared it.
            containerBackground = containerAdminPost.getBackground();
            cardViewImg = itemView.findViewById(R.id.cardViewImg);
            postImageVw = itemView.findViewById(R.id.postImageVw);
            itVideo = itemView.findViewById(R.id.itVideo);
            postText = itemView.findViewById(R.id.postText);
            accept = itemView.findViewById(R.id.accept);
            reject = itemView.findViewById(R.id.reject);
            speciality = itemView.findViewById(R.id.speciality);
        }

        void bindView(int position) {
            // This cast holds only for rows whose type is 101, which is the only type routed here.
            final AdminPostResponse adminPostResponse = (AdminPostResponse) adminPostArrayList.get(position);
            textTitle.setText(adminPostResponse.getTitleText());

            // Only the first sub-speciality is shown. A null or empty list writes an empty string,
            // so a recycled row does not keep the previous post's text.
            if(adminPostResponse.getSubSpecialities()!=null && adminPostResponse.getSubSpecialities().size()>0) {
                speciality.setText(adminPostResponse.getSubSpecialities().get(0));
            }else{
                speciality.setText("");
            }


            // Media types are compared ignoring case, so "video" and "VIDEO" take the same branch.
            // A type matching none of the three branches changes no visibility.
            if (adminPostResponse.getMediaType().equalsIgnoreCase("TEXT")) {
                containerAdminPost.setBackground(containerBackground);
                postText.setVisibility(View.VISIBLE);
                cardViewImg.setVisibility(View.GONE);
                postImageVw.setVisibility(View.GONE);
                itVideo.setVisibility(View.GONE);

                postText.setText(adminPostResponse.getText());
            } else if (adminPostResponse.getMediaType().equalsIgnoreCase("VIDEO")) {

                // Setting resource 0 removes the container fill for media posts. The cached
                // drawable brings it back when the holder later shows text.
                containerAdminPost.setBackgroundResource(0);
                postText.setVisibility(View.GONE);
                cardViewImg.setVisibility(View.VISIBLE);
                // Video posts show their thumbnail in the same image view, with itVideo made
                // visible as a second tap target.
                Glide.with(postImageVw.getContext())
                        .load(adminPostResponse.getMediaThumbnail())
                        .placeholder(R.drawable.img_shadow)
                        .error(R.drawable.img_shadow)
                        .into(postImageVw);
                postImageVw.setVisibility(View.VISIBLE);
                itVideo.setVisibility(View.VISIBLE);

            } else if (adminPostResponse.getMediaType().equalsIgnoreCase("IMAGE")) {

                containerAdminPost.setBackgroundResource(0);
                postText.setVisibility(View.GONE);
                itVideo.setVisibility(View.GONE);
                cardViewImg.setVisibility(View.VISIBLE);
                postImageVw.setVisibility(View.VISIBLE);
                // Image posts set only an error drawable here, not the placeholder used for
                // videos.
                Glide.with(postImageVw.getContext())
                        .load(adminPostResponse.getMediaThumbnail())
                        .error(R.drawable.img_shadow)
                        .into(postImageVw);
            }

            // Listeners are set again on every bind so they capture the post now shown. Each one
            // re-checks the media type, so a tap on a view of the wrong kind does nothing.
            postText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adminPostResponse.getMediaType().equalsIgnoreCase("TEXT")) {
                        acceptRejectInterface.setAdminPostOpeningType("TEXT",adminPostResponse);
                    }
                }
            });

            // The image view serves both image and video posts and reports whichever type the post
            // has.
            postImageVw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adminPostResponse.getMediaType().equalsIgnoreCase("IMAGE")) {
                        acceptRejectInterface.setAdminPostOpeningType("IMAGE",adminPostResponse);
                    }else if (adminPostResponse.getMediaType().equalsIgnoreCase("VIDEO")) {
                        acceptRejectInterface.setAdminPostOpeningType("VIDEO",adminPostResponse);
                    }
                }
            });

            itVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adminPostResponse.getMediaType().equalsIgnoreCase("VIDEO")) {
                        acceptRejectInterface.setAdminPostOpeningType("VIDEO",adminPostResponse);
                    }
                }
            });


            // Reject and accept pass the receiver both the id and the post object.
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acceptRejectInterface.rejectListener(adminPostResponse.getId(),adminPostResponse);
                }
            });

            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acceptRejectInterface.acceptListener(adminPostResponse.getId(),adminPostResponse);
                }
            });


        }
    }

    class AllCaughtUpViewHolder extends RecyclerView.ViewHolder {
        TextView allCaughtUpText;

        public AllCaughtUpViewHolder(View itemView) {
            super(itemView);
            allCaughtUpText = itemView.findViewById(R.id.allCaughtUpText);
        }

        void bindView(int position) {
            // A row at a 102 position must hold an AllCaughtUp, and its own text is shown.
            final AllCaughtUp allCaughtUp = (AllCaughtUp) adminPostArrayList.get(position);
            allCaughtUpText.setText(allCaughtUp.getAllCaughtUpText());
        }
    }


}
