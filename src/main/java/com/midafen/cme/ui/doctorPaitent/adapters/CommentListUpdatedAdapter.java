/*
 * Binds feed items that have patient comments into item_comments_image_list rows. Each row shows
 * the patient's name, picture and location, the post title and view count, the first comment's
 * text and age, and an icon for the patient's reaction. The post's media type decides whether the
 * row shows a video thumbnail with a play overlay, the post text, or an image thumbnail. A tap on
 * the row's frame reports the media type and the item to the CommentListener, which decides what
 * to open.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.ui.doctorPaitent.interfaces.CommentListener;
import com.midafen.cme.ui.doctorPaitent.model.commentsModel.ItemsItem;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentListUpdatedAdapter extends RecyclerView.Adapter<CommentListUpdatedAdapter.CommentListMultiMediaViewHolder> {

    private Context context;
    private ArrayList<ItemsItem> arrayList;
    /**
     * Receives row taps as a type string ("video", "image" or "text") plus the tapped item.
     */
    private CommentListener commentListener;

    public CommentListUpdatedAdapter(Context context , ArrayList<ItemsItem> arrayList , CommentListener commentListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.commentListener = commentListener;
    }

    @NonNull
    @Override
    public CommentListMultiMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_image_list , parent , false);
        return new CommentListMultiMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentListMultiMediaViewHolder holder, int position) {


        // Every item must carry a non-null patient and post, because both are dereferenced here
        // without a check.
        holder.userName.setText(arrayList.get(position).getPatient().getName());
        holder.titleText.setText(arrayList.get(position).getPost().getTitleText());

        // Only the first comment's time is shown. With no comments, the duration text is cleared.
        if (arrayList.get(position).getComments().size() > 0){
            holder.userDurationDetails.setText(PatientDoctorUtils.differenceUtils(arrayList.get(position).getComments().get(0).getTimeStamp()));
        } else {
            holder.userDurationDetails.setText("");
        }

        Glide.with(context).load(arrayList.get(position).getPatient().getProfilPicture()).error(R.drawable.patient_user).placeholder(R.drawable.patient_user).into(holder.userImage);

        // Long locations get a smaller font. A 30-character location is set at 10f, while a
        // 24-character or null location stays at 12f. Both branches set the size, so a recycled
        // row never keeps the previous row's size.
        if(arrayList.get(position).getPatient().getLocation() != null && arrayList.get(position).getPatient().getLocation().length()>=25) {
            holder.userLocation.setTextSize(10f);
            holder.userLocation.setText(arrayList.get(position).getPatient().getLocation());
        } else {
            holder.userLocation.setTextSize(12f);
            holder.userLocation.setText(arrayList.get(position).getPatient().getLocation());
        }
        // The view count is formatted into a label, for example 42 becomes "42 views".
        holder.views.setText(String.format("%s views" , String.valueOf(arrayList.get(position).getPost().getViews())));

        // Only the first comment is shown. The text view is removed from the layout when there are
        // no comments and shown again otherwise, because holders are reused.
        if(arrayList.get(position).getComments().size()<=0){
            holder.textComment.setVisibility(View.GONE);
        }else{
            holder.textComment.setVisibility(View.VISIBLE);
            holder.textComment.setText(String.valueOf(arrayList.get(position).getComments().get(0).getText()));
        }

        // The reaction string is compared, ignoring case, against the emoji values in the app
        // config. The first match wins, and both the heart and the love values map to heart_solid.
        // A resId of 0 means nothing matched.
        if(!arrayList.get(position).getPatientReaction().isEmpty())
        {

            int resId = 0;
            // Any exception during matching, such as a null config or a null emoji value, is
            // printed and leaves resId at 0, so the icon is cleared below.
            try {
                if (MidafenApplication.appConfigModel.getEmojiHeart().equalsIgnoreCase(arrayList.get(position).getPatientReaction())) {
                    resId = R.drawable.heart_solid;
                } else if (MidafenApplication.appConfigModel.getEmojiLike().equalsIgnoreCase(arrayList.get(position).getPatientReaction())) {
                    resId = R.drawable.like_solid;
                } else if (MidafenApplication.appConfigModel.getEmojiLove().equalsIgnoreCase(arrayList.get(position).getPatientReaction())) {
                    resId = R.drawable.heart_solid;
                } else if (MidafenApplication.appConfigModel.getEmojiSmile().equalsIgnoreCase(arrayList.get(position).getPatientReaction())) {
                    resId = R.drawable.smile_solid;
                } else if (MidafenApplication.appConfigModel.getEmojiWow().equalsIgnoreCase(arrayList.get(position).getPatientReaction())) {
                    resId = R.drawable.wow_solid;
                } else if (MidafenApplication.appConfigModel.getEmoji_more().equalsIgnoreCase(arrayList.get(position).getPatientReaction())) {
                    resId = R.drawable.loved_solid;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The icon is explicitly cleared when nothing matched, so a reused holder does not
            // show the previous item's reaction.
            if (resId != 0) {
                holder.emotionContainer.setImageResource(resId);
            } else {
                holder.emotionContainer.setImageDrawable(null);
            }
        } else {
            holder.emotionContainer.setImageDrawable(null);
        }

        // The media type must be non-null. The three cases are checked in turn, and any other type
        // changes none of the media views, background or post text.
        if (arrayList.get(position).getPost().getMediaType().equalsIgnoreCase("video")){
            holder.flBackGround.setBackground(context.getResources().getDrawable(R.drawable.overlaygrey));
            holder.itVideo.setVisibility(View.VISIBLE);
            holder.imageComment.setVisibility(View.VISIBLE);
            holder.itVideo.setImageResource(R.drawable.play_button);
            holder.post.setVisibility(View.GONE);

            // Video rows load the post's thumbnail, not the video itself, behind the play button.
            Glide.with(context)
                    .load(arrayList.get(position).getPost().getMediaThumbnail())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.imageComment);
        }
        else if (arrayList.get(position).getPost().getMediaType().equalsIgnoreCase("text")){
            // Text posts hide both image views and show the post text in white on the item
            // background.
            holder.flBackGround.setBackground(context.getResources().getDrawable(R.drawable.item_background));
            holder.itVideo.setVisibility(View.GONE);
            holder.imageComment.setVisibility(View.GONE);
            holder.post.setVisibility(View.VISIBLE);
            holder.post.setTextColor(context.getResources().getColor(R.color.white));
            holder.post.setText(arrayList.get(position).getPost().getText());
        }
        else if (arrayList.get(position).getPost().getMediaType().equalsIgnoreCase("image")){
            // Image rows show only the thumbnail. The frame background is not set in this branch.
            holder.itVideo.setVisibility(View.GONE);
            holder.post.setVisibility(View.GONE);
            holder.imageComment.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(arrayList.get(position).getPost().getMediaThumbnail())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.imageComment);
        }

        // The lambda captures the bind-time position and reads the item again when tapped. It
        // repeats the media-type check, so an unrecognised type sends no callback.
        holder.flBackGround.setOnClickListener(view -> {
            if (arrayList.get(position).getPost().getMediaType().equalsIgnoreCase("video")){
                commentListener.setOpeningType("video", arrayList.get(position));
            }
            else if (arrayList.get(position).getPost().getMediaType().equalsIgnoreCase("image")){
                commentListener.setOpeningType("image", arrayList.get(position));
            }
            else if (arrayList.get(position).getPost().getMediaType().equalsIgnoreCase("text")){
                // comment listener for text
                commentListener.setOpeningType("text", arrayList.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CommentListMultiMediaViewHolder extends RecyclerView.ViewHolder{

        public RatingBar ratingBar;
        public NunitoBoldTextView textComment,userName,views,userLocation;
        public CircleImageView userImage;
        public ImageView imageComment,emotionContainer,itVideo;
        public NunitoRegular userDurationDetails;
        /**
         * Only flBackGround is looked up below; it is the tap target and carries the per-type
         * background.
         */
        FrameLayout flText,flBackGround;
        TextView titleText,post;

        public CommentListMultiMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ratingBar = itemView.findViewById(R.id.rating_bar);
            this.textComment = itemView.findViewById(R.id.textComment);
            this.userImage = itemView.findViewById(R.id.userImage);
            this.userName = itemView.findViewById(R.id.userName);
            this.views = itemView.findViewById(R.id.views);
            this.userLocation = itemView.findViewById(R.id.locationName);
            imageComment = itemView.findViewById(R.id.imageComment);
            emotionContainer = itemView.findViewById(R.id.emotionContainer);
            userDurationDetails = itemView.findViewById(R.id.durationDetails);
            itVideo = itemView.findViewById(R.id.itVideo);
            flBackGround = itemView.findViewById(R.id.flBack);
            post = itemView.findViewById(R.id.post);
            titleText = itemView.findViewById(R.id.titleText);

            // The isQuestion icon inside the header include is set once, when the holder is
            // created, so every row shows heart_button regardless of its item.
            View view = itemView.findViewById(R.id.layout_comment_header);
            ImageView isQuestion = view.findViewById(R.id.isQuestion);
            isQuestion.setImageResource(R.drawable.heart_button);
        }

    }

}
