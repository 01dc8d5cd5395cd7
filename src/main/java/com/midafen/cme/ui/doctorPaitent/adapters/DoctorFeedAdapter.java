/*
 * Binds a list of feed items into RecyclerView rows, each item holding a post, its doctor, its
 * patient, its comments and an optional patient reaction, and passes taps on those rows to a
 * FeedSelectedListener. onCreateViewHolder always builds a NormalViewHolder from one layout, and
 * onBindViewHolder hands the position to that holder's onBindData. onBindData fills, in order, a
 * reaction or "posted" header, the author, location and age line, the post title, text and media,
 * and a preview of the latest comment. Both holder classes read the shared doctorFeeds list and
 * context on every bind, and their click lambdas capture the bound position, so the list must stay
 * in step with what the RecyclerView was told. Reaction names are matched against strings from
 * MidafenApplication.appConfigModel, with fixed names used when the config or a value is null.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.ui.activity.searchActivity.adapter.SearchSuggestionAdapter;
import com.midafen.cme.ui.doctorPaitent.interfaces.FeedSelectedListener;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Item;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.utils.SeeMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The adapter is declared over the generic ViewHolder type, so onBindViewHolder must cast. The
 * cast to NormalViewHolder holds because onCreateViewHolder never returns another holder class.
 */
public class DoctorFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, not copied, so the caller and this adapter share one list. deleteData
     * removes from the caller's list too. Changes the caller makes directly need a notify call
     * before the RecyclerView reflects them.
     */
    private ArrayList<Item> doctorFeeds;
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_IMAGE = 2;
    private static final int ITEM_TYPE_TEXT = 3;
    private static final int ITEM_TYPE_REACTION = 4;
    int row_index = -1;
    /**
     * Used during binding for Glide loads, resources, plurals and name highlighting. Only the
     * four-argument constructor sets it.
     */
    private Context context;
    /**
     * Receives every tap the rows forward: opening media, opening comments, sharing, and header
     * option or reaction clicks.
     */
    private FeedSelectedListener feedSelectedListener;
    /**
     * Shown in the userProfile view on rows for patient posts. When it is null, that view shows
     * doctor_icon instead.
     */
    private String profilePic;

    private OnItemClickListener listener;
    private long mLastClickTime = System.currentTimeMillis();
    private static final long CLICK_TIME_INTERVAL = 300;

    /**
     * Sets only the list. context, profilePic and feedSelectedListener stay null with this
     * constructor.
     */
    public DoctorFeedAdapter(ArrayList<Item> feedArrayList) {
        this.doctorFeeds = feedArrayList;
    }

    /**
     * Keeps the list by reference along with the context, the picture for patient-post rows and
     * the listener that receives all row taps.
     */
    public DoctorFeedAdapter(ArrayList<Item> feedArrayList, Context context, String profilePic, FeedSelectedListener feedSelectedListener) {
        this.doctorFeeds = feedArrayList;
        this.context = context;
        this.profilePic = profilePic;
        this.feedSelectedListener = feedSelectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Every row uses item_doctor_feed whatever viewType is. The parent is passed so the layout
        // params resolve, and attachToRoot is false because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_feed, viewGroup, false);
        return new NormalViewHolder(v);
    }

    /**
     * Passes the adapter position straight to the holder. That holder's click lambdas capture this
     * value, which stays correct only until the list shifts without a rebind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((NormalViewHolder) holder).onBindData(i);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size directly, so the count changes as soon as the list does,
        // even before any notify call.
        return doctorFeeds.size();
    }

    /**
     * Removes the item at pos and then rebinds every row. The full rebind matters because each
     * click lambda captured its position when it was bound. For example, after removing position 2
     * of 5, the rows formerly at 3 and 4 are rebound as 2 and 3, so their taps reach the right
     * items. A pos outside 0 to size-1 throws IndexOutOfBoundsException from ArrayList.remove.
     */
    public void deleteData(int pos) {
        doctorFeeds.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Holder for a row laid out as a media tile (flBack, imageComment, itVideo) with a patient
     * reaction icon and the patient's comment text. The constructor looks up its views once, and
     * onBindData fills them from doctorFeeds.
     */
    public class CommentListMultiMediaViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView userImage;
        public NunitoBoldTextView userName, views;
        public NunitoBoldTextView userLocation;
        public ImageView emotionContainer, ivMoreOptions, itVideo;
        TextView post, titleText;
        public RatingBar ratingBar;
        CardView mainCardviewFeedComment;
        FrameLayout flText, flBackGround;
        public ImageView imageComment;
        public NunitoRegular userDurationDetails;
        public NunitoBoldTextView textComment;

        public CommentListMultiMediaViewHolder(View itemView) {
            super(itemView);
            mainCardviewFeedComment = itemView.findViewById(R.id.mainCardviewFeedComment);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            textComment = itemView.findViewById(R.id.textComment);
            userImage = itemView.findViewById(R.id.userImage);
            userName = itemView.findViewById(R.id.userName);
            views = itemView.findViewById(R.id.views);
            userLocation = itemView.findViewById(R.id.locationName);
            imageComment = itemView.findViewById(R.id.imageComment);
            emotionContainer = itemView.findViewById(R.id.emotionContainer);
            userDurationDetails = itemView.findViewById(R.id.durationDetails);
            itVideo = itemView.findViewById(R.id.itVideo);
            flBackGround = itemView.findViewById(R.id.flBack);
            post = itemView.findViewById(R.id.post);
            titleText = itemView.findViewById(R.id.titleText);
            ivMoreOptions = itemView.findViewById(R.id.ivMoreOptions);
        }

        /**
         * Fills the row from doctorFeeds at position in this order: optional entry animation,
         * header icon, patient name, post title, age of the first comment, avatar, location sized
         * by length, view count, reaction text and icon, and the media tile chosen by media type.
         * It then attaches click handlers to the tile and the header.
         */
        void onBindData(int position) {
            if (doctorFeeds.get(position).getMakeCardAnim()) {
                setAnimation(mainCardviewFeedComment);
            }
            // The isQuestion image is looked up inside layout_comment_header. A view with the same
            // id elsewhere in the row is therefore not the one changed here.
            ImageView imageView = itemView.findViewById(R.id.layout_comment_header).findViewById(R.id.isQuestion);
            imageView.setImageResource(R.drawable.heart_button);
            userName.setText(doctorFeeds.get(position).getPatient().getName().trim());
            titleText.setText(doctorFeeds.get(position).getPost().getTitleText().trim());
            // Only the first comment's timestamp is used. With no comments, the duration text is
            // cleared.
            if (doctorFeeds.get(position).getComments().size() > 0) {
                userDurationDetails.setText(PatientDoctorUtils.differenceUtils(doctorFeeds.get(position).getComments().get(0).getTimeStamp()));
            } else {
                userDurationDetails.setText("");
            }

            // Glide shows patient_user while the picture loads and again if the load fails, so a
            // missing or broken URL still leaves an avatar.
            Glide.with(context).load(doctorFeeds.get(position).getPatient().getProfilPicture())
                    .error(R.drawable.patient_user)
                    .placeholder(R.drawable.patient_user)
                    .into(userImage);

            // Locations of 25 or more characters drop from 12sp to 10sp. setTextSize(float) takes
            // sp units. For example, a 30-character location is drawn at 10sp.
            if (doctorFeeds.get(position).getPatient().getLocation() != null && doctorFeeds.get(position).getPatient().getLocation().length() >= 25) {
                userLocation.setTextSize(10);
                userLocation.setText(doctorFeeds.get(position).getPatient().getLocation());
            } else {
                userLocation.setTextSize(12);
                userLocation.setText(doctorFeeds.get(position).getPatient().getLocation());
            }

            // The view count serves both as the plural selector and as the value formatted into
            // the string. For 7 views, quantity 7 picks the plural form and 7 is also the number
            // printed in it.
            String views1 = context.getResources().getQuantityString(R.plurals.numberOfViews, doctorFeeds.get(position).getPost().getViews(), doctorFeeds.get(position).getPost().getViews());

            views.setText(views1);

            // A null reaction text hides textComment. Any other value is trimmed and shown.
            if (doctorFeeds.get(position).getPatientReactionText() == null) {
                textComment.setVisibility(View.GONE);
            } else {
                textComment.setText(doctorFeeds.get(position).getPatientReactionText().trim());
            }


            // This block runs only for a non-empty reaction. With an empty reaction,
            // emotionContainer keeps whatever image it already had.
            if (!doctorFeeds.get(position).getPatientReaction().isEmpty()) {
                // i holds the drawable id of the matched reaction. It stays 0 when nothing
                // matches, and 0 clears the icon below.
                int i = 0;
                try {
                    // Each reaction name comes from the app config when both the config object and
                    // that value are non-null. Otherwise a fixed lower-case name is used.
                    String emojiHeart = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiHeart() != null) ? MidafenApplication.appConfigModel.getEmojiHeart() : "heart";
                    String emojiLike = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiLike() != null) ? MidafenApplication.appConfigModel.getEmojiLike() : "like";
                    String emojiLove = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiLove() != null) ? MidafenApplication.appConfigModel.getEmojiLove() : "love";
                    String emojiSmile = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiSmile() != null) ? MidafenApplication.appConfigModel.getEmojiSmile() : "smile";
                    String emojiWow = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiWow() != null) ? MidafenApplication.appConfigModel.getEmojiWow() : "wow";

                    String emojiMore = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_more() != null) ? MidafenApplication.appConfigModel.getEmoji_more() : "more";
                    String emojiThink = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_think() != null) ? MidafenApplication.appConfigModel.getEmoji_think() : "think";
                    String emojiClap = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_clap() != null) ? MidafenApplication.appConfigModel.getEmoji_clap() : "clap";
                    String emojiBulb = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_bulb() != null) ? MidafenApplication.appConfigModel.getEmoji_bulb() : "bulb";

                    // Matching ignores case and the first match wins. For example, with no config,
                    // a reaction of "Like" fails against "heart" and then equals "like" ignoring
                    // case, so i becomes like_solid. Both heart and love map to heart_solid.
                    if ((emojiHeart).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.heart_solid;
                    } else if ((emojiLike).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.like_solid;
                    } else if ((emojiLove).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.heart_solid;
                    } else if ((emojiSmile).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.smile_solid;
                    } else if ((emojiWow).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.wow_solid;
                    } else if ((emojiMore).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.loved_solid;
                    } else if ((emojiThink).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.think_solid;
                    } else if ((emojiClap).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.clap_solid;
                    } else if ((emojiBulb).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                        i = R.drawable.bulb_solid;
                    }

                } catch (Exception e) {
                    // Any exception during matching is printed, and i keeps the value it had at
                    // that point: 0 if no match was reached.
                    e.printStackTrace();
                }
                // A zero id is not a valid resource, so when nothing matched the image is cleared
                // rather than left showing the icon of a previously bound item.
                if (i != 0)
                    emotionContainer.setImageResource(i);
                else
                    emotionContainer.setImageDrawable(null);
            }

            // The media type picks how the tile looks, ignoring case. Video shows the thumbnail
            // under a grey overlay with a play icon. Text shows the trimmed post text in white on
            // item_background. Image shows the full media URL. Any other type leaves the tile as
            // it was last bound.
            if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("video")) {
                flBackGround.setBackground(context.getResources().getDrawable(R.drawable.overlaygrey));
                itVideo.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);
                imageComment.setVisibility(View.VISIBLE);
                itVideo.setImageDrawable(context.getResources().getDrawable(R.drawable.play_button));
                Glide.with(context).load(doctorFeeds.get(position).getPost().getMediaThumbnail()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imageComment);
                // View.setForeground exists only from API 23 (M). On older devices only the grey
                // background on flBack appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageComment.setForeground(context.getResources().getDrawable(R.drawable.overlaygrey));
                }
            } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("text")) {
                flBackGround.setBackground(context.getResources().getDrawable(R.drawable.item_background));
                itVideo.setVisibility(View.GONE);
                imageComment.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setTextColor(context.getResources().getColor(R.color.white));
                post.setText(doctorFeeds.get(position).getPost().getText().trim());
            } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("image")) {
                imageComment.setVisibility(View.VISIBLE);
                // The foreground is cleared because a recycled holder may still carry the grey
                // overlay from an earlier video row.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageComment.setForeground(null);
                }
                itVideo.setVisibility(View.GONE);
                post.setVisibility(View.GONE);
                Glide.with(context).load(doctorFeeds.get(position).getPost().getMediaUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imageComment);
            }

            // Reads the media type at tap time, not bind time, and maps it to an upper-case
            // opening type. A type matching none of the three sends nothing.
            flBackGround.setOnClickListener(v -> {
                if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("video")) {
                    feedSelectedListener.setOpeningType("VIDEO", doctorFeeds.get(position));
                } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("image")) {
                    feedSelectedListener.setOpeningType("IMAGE", doctorFeeds.get(position));
                } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("text")) {
                    feedSelectedListener.setOpeningType("TEXT", doctorFeeds.get(position));
                }
            });


            // Resolves the author id at tap time: the doctor's id for doctor posts, the patient's
            // otherwise. The patient id is cast to a primitive long and then boxed, so it is never
            // null. Only a null doctor id can stop the onReactionOptionClick call.
            itemView.findViewById(R.id.layout_comment_header).setOnClickListener(v -> {
                Long id = null;
                if (doctorFeeds.get(position).getPost().getIsDoctorPost()) {
                    id = doctorFeeds.get(position).getDoctor().getId();
                } else {
                    id = (long) doctorFeeds.get(position).getPatient().getId();
                }
                if (id != null)
                    feedSelectedListener.onReactionOptionClick(doctorFeeds.get(position), position);
            });

        }
    }


    /**
     * Holder used for every row this adapter creates. Besides the post, it carries a reaction
     * header (reactionHeader, reactionTextVw, emotionImgVw), a latest-comment preview
     * (mainCommentLayout, commentReplyTag, viewMore) and action strips for comments and sharing.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private CardView mainCardviewFeed, cardViewImg;
        private CircleImageView userProfile;
        private CircleImageView patientProfileImage, commentProfileImage;
        private SeeMoreTextView postText, commentReplyTag;
        private LottieAnimationView imvHeart, imvLike, imvHappy, imvSmile, veryHappy, imvReaction;
        private NunitoBoldTextView userName, viewMore, locationName, btn_reply;
        private NunitoRegular durationDetails, postTitle, editComment;
        private ImageView isQuestion, imvPage, imvPlay;
        private RelativeLayout reactions_response;
        private NunitoBoldTextView tvReaction;
        private LinearLayout mainCommentLayout, llReply, llComments, llShare;
        private TextView commentTextVw;
        private View reactionHeader;
        private TextView reactionTextVw;
        private ImageView ivMoreOptions;
        private ImageView emotionImgVw;
        private CircleImageView commentUserImgVw;

        public NormalViewHolder(View itemView) {
            super(itemView);
            mainCardviewFeed = itemView.findViewById(R.id.mainCardviewFeed);
            cardViewImg = itemView.findViewById(R.id.cardViewImg);
            patientProfileImage = itemView.findViewById(R.id.userImage);
            userName = itemView.findViewById(R.id.userName);
            durationDetails = itemView.findViewById(R.id.durationDetails);
            locationName = itemView.findViewById(R.id.locationName);
            postTitle = itemView.findViewById(R.id.postTitleText);
            postText = itemView.findViewById(R.id.postText);
            imvPage = itemView.findViewById(R.id.imvPage);
            userProfile = itemView.findViewById(R.id.userProfile);
            btn_reply = itemView.findViewById(R.id.btn_reply);
            commentProfileImage = itemView.findViewById(R.id.commentProfileImage);
            commentReplyTag = itemView.findViewById(R.id.commentReplyTag);

            viewMore = itemView.findViewById(R.id.viewMore);
            mainCommentLayout = itemView.findViewById(R.id.mainCommentLayout);


            editComment = itemView.findViewById(R.id.editComment);
            imvPlay = itemView.findViewById(R.id.imvPlay);
            isQuestion = itemView.findViewById(R.id.isQuestion);
            llReply = itemView.findViewById(R.id.llReply);
            llComments = itemView.findViewById(R.id.llComments);
            llShare = itemView.findViewById(R.id.llShare);
            commentTextVw = itemView.findViewById(R.id.commentTextVw);
            ivMoreOptions = itemView.findViewById(R.id.ivMoreOptions);

            reactionHeader = itemView.findViewById(R.id.reactionHeader);
            reactionTextVw = itemView.findViewById(R.id.reactionTextVw);
            emotionImgVw = itemView.findViewById(R.id.emotionImgVw);
            commentUserImgVw = itemView.findViewById(R.id.commentUserImgVw);
        }

        /**
         * Rebinds the whole row in a fixed order: header, default header icon, entry animation,
         * title and text, then author, age, media and comment preview by post type, and last the
         * click handlers. Everything runs inside one try block. An exception at any step is
         * printed, and the later steps for that bind are skipped, including handler setup.
         */
        void onBindData(int position) {

            try {
                // Clearing first stops a recycled row from keeping the header handler from an
                // earlier bind. Only doctor posts without a reaction set that handler again below.
                itemView.findViewById(R.id.layout_comment_header).setOnClickListener(null);

                // Null and empty reactions both count as no reaction. Without one, a patient post
                // shows the "has posted this" header, and a doctor post hides the header and shows
                // the more-options icon instead.
                if (doctorFeeds.get(position).getPatientReaction() == null || doctorFeeds.get(position).getPatientReaction().isEmpty()) {
                    if (!doctorFeeds.get(position).getPost().getIsDoctorPost()) {
                        reactionHeader.setVisibility(View.VISIBLE);
                        ivMoreOptions.setVisibility(View.INVISIBLE);
                        String str = String.format("%s has posted this", doctorFeeds.get(position).getPatient().getName());
                        // highlight receives both the patient name and the full sentence, so the
                        // name can be marked within the text.
                        CharSequence highlightedText = SearchSuggestionAdapter.highlight(context, doctorFeeds.get(position).getPatient().getName(), str);
                        reactionTextVw.setText(highlightedText);
                        emotionImgVw.setImageResource(R.drawable.question_name);
                        emotionImgVw.setVisibility(View.VISIBLE);
                        // Tapping this header reports the item and its position with option type
                        // 1.
                        reactionHeader.setOnClickListener(v -> {
                            feedSelectedListener.onFeedOptionClick(doctorFeeds.get(position), position, 1);
                        });
                    } else {
                        reactionHeader.setVisibility(View.GONE);
                        ivMoreOptions.setVisibility(View.VISIBLE);
                        // On doctor posts without a reaction, the whole comment header is the tap
                        // target. The post type is checked again at tap time. A doctor post gives
                        // by 2 with the doctor's id, and a patient post gives by 1 with the
                        // patient's id. Only a null doctor id suppresses the call.
                        itemView.findViewById(R.id.layout_comment_header).setOnClickListener(v -> {
                            Long id = null;
                            int by = 1;
                            if (doctorFeeds.get(position).getPost().getIsDoctorPost()) {
                                id = doctorFeeds.get(position).getDoctor().getId();
                                by = 2;
                            } else {
                                id =(long) doctorFeeds.get(position).getPatient().getId();
                                by = 1;
                            }
                            if (id != null)
                                feedSelectedListener.onFeedOptionClick(doctorFeeds.get(position), position, by);
                        });
                    }

                } else {
                    // With a reaction, the header always shows, and the more-options icon hides
                    // while keeping its space, because INVISIBLE is used rather than GONE.
                    reactionHeader.setVisibility(View.VISIBLE);
                    ivMoreOptions.setVisibility(View.INVISIBLE);
                    // This default sentence is kept when the reaction matches none of the
                    // configured names.
                    String str = String.format("%s reacted to this post", doctorFeeds.get(position).getPatient().getName());
                    int i = 0;
                    try {
                        String emojiHeart = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiHeart() != null) ? MidafenApplication.appConfigModel.getEmojiHeart() : "heart";
                        String emojiLike = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiLike() != null) ? MidafenApplication.appConfigModel.getEmojiLike() : "like";
                        String emojiLove = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiLove() != null) ? MidafenApplication.appConfigModel.getEmojiLove() : "love";
                        String emojiSmile = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiSmile() != null) ? MidafenApplication.appConfigModel.getEmojiSmile() : "smile";
                        String emojiWow = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmojiWow() != null) ? MidafenApplication.appConfigModel.getEmojiWow() : "wow";

                        String emojiMore = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_more() != null) ? MidafenApplication.appConfigModel.getEmoji_more() : "more";
                        String emojiThink = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_think() != null) ? MidafenApplication.appConfigModel.getEmoji_think() : "think";
                        String emojiClap = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_clap() != null) ? MidafenApplication.appConfigModel.getEmoji_clap() : "clap";
                        String emojiBulb = (MidafenApplication.appConfigModel != null && MidafenApplication.appConfigModel.getEmoji_bulb() != null) ? MidafenApplication.appConfigModel.getEmoji_bulb() : "bulb";

                        // Uses the same case-insensitive, first-match lookup as the other holder,
                        // but each match also sets the sentence. For example, with no config, a
                        // reaction "WOW" matches "wow", giving "<name> was excited about your
                        // post" and wow_solid. Heart and love produce the same sentence and icon.
                        if ((emojiHeart).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s loved your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.heart_solid;
                        } else if ((emojiLike).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s liked your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.like_solid;
                        } else if ((emojiLove).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s loved your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.heart_solid;
                        } else if ((emojiSmile).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s is happy about your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.smile_solid;
                        } else if ((emojiWow).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s was excited about your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.wow_solid;
                        } else if ((emojiMore).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s wants to know more about your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.loved_solid;
                        } else if ((emojiThink).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s was curious about your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.think_solid;
                        } else if ((emojiClap).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s applauded to your post", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.clap_solid;
                        } else if ((emojiBulb).equalsIgnoreCase(doctorFeeds.get(position).getPatientReaction())) {
                            str = String.format("%s found your post to be insightful", doctorFeeds.get(position).getPatient().getName());
                            i = R.drawable.bulb_solid;
                        }
                        CharSequence highlightedText = SearchSuggestionAdapter.highlight(context, doctorFeeds.get(position).getPatient().getName(), str);
                        reactionTextVw.setText(highlightedText);

                    } catch (Exception e) {
                        // Show whatever reaction text was built so far
                        CharSequence highlightedText = SearchSuggestionAdapter.highlight(context, doctorFeeds.get(position).getPatient().getName(), str);
                        reactionTextVw.setText(highlightedText);
                    }
                    // An unmatched reaction hides the icon entirely rather than leaving an empty
                    // slot beside the text.
                    if (i != 0) {
                        emotionImgVw.setImageResource(i);
                        emotionImgVw.setVisibility(View.VISIBLE);
                    } else {
                        emotionImgVw.setImageDrawable(null);
                        emotionImgVw.setVisibility(View.GONE);
                    }
                    // The reaction header reports option type 1 for both post types. The id lookup
                    // only gates the call, and only a null doctor id on a doctor post blocks it.
                    reactionHeader.setOnClickListener(v -> {
                        Long id = null;
                        if (doctorFeeds.get(position).getPost().getIsDoctorPost()) {
                            id = doctorFeeds.get(position).getDoctor().getId();
                        } else {
                            id = (long) doctorFeeds.get(position).getPatient().getId();
                        }
                        if (id != null)
                            feedSelectedListener.onFeedOptionClick(doctorFeeds.get(position), position, 1);
                    });
                }

                // Sets a default header icon on every bind. The post-type branches below also set
                // the isQuestion field's image: heart_button for doctor posts and question_name
                // for patient posts.
                ImageView imageView = itemView.findViewById(R.id.layout_comment_header).findViewById(R.id.isQuestion);
                imageView.setImageResource(R.drawable.question_name);


                // The card scales in on every bind for as long as the item's flag stays true.
                if (doctorFeeds.get(position).getMakeCardAnim()) {
                    setAnimation(mainCardviewFeed);
                }
                // The title and text are set before the branches below, which fill the
                // author-specific views.
                setPostTitleAndText(position);
                // Doctor posts take the name, avatar and location from the doctor and hide the
                // reply controls. Patient posts take them from the patient and also load the
                // adapter's profilePic into userProfile.
                if (doctorFeeds.get(position).getPost().getIsDoctorPost()) {

                    // A null timestamp hides the duration line. With a location of "Pune" and a
                    // difference text of "2h", the line reads "Pune • 2h" (U+2022 bullet).
                    // A null or empty location shows only the difference text.
                    if (doctorFeeds.get(position).getPost().getTimeStamp() != null) {
                        durationDetails.setVisibility(View.VISIBLE);
                        String format1 = PatientDoctorUtils.differenceUtils(doctorFeeds.get(position).getPost().getTimeStamp());
                        if (doctorFeeds.get(position).getDoctor().getLocation() != null && !doctorFeeds.get(position).getDoctor().getLocation().isEmpty()) {
                            format1 = String.format("%s \u2022 %s", doctorFeeds.get(position).getDoctor().getLocation(), format1);
                        }
                        durationDetails.setText(format1);
                    } else {
                        durationDetails.setVisibility(View.GONE);
                    }

                    // A null location becomes an empty string so that a recycled row does not keep
                    // the previous item's text.
                    locationName.setText(doctorFeeds.get(position).getDoctor().getLocation() != null ? doctorFeeds.get(position).getDoctor().getLocation() : "");

                    isQuestion.setImageResource(R.drawable.heart_button);
                    commentReplyTag.setVisibility(View.GONE);

                    llReply.setVisibility(View.GONE);
                    btn_reply.setVisibility(View.GONE);
                    // With no picture, clear cancels any load still pending for this recycled
                    // view. That load therefore cannot later overwrite the doctor_icon set next.
                    if (doctorFeeds.get(position).getDoctor().getProfilPicture() != null) {
                        Glide.with(patientProfileImage).load(doctorFeeds.get(position).getDoctor().getProfilPicture())
                                .error(R.drawable.doctor_icon)
                                .placeholder(R.drawable.doctor_icon)
                                .into(patientProfileImage);
                    } else {
                        Glide.with(context).clear(patientProfileImage);
                        patientProfileImage.setImageResource(R.drawable.doctor_icon);
                    }

                    userName.setText(doctorFeeds.get(position).getDoctor().getName().trim());

                    // These three checks are independent ifs. A media type matching none of them
                    // leaves imvPage, imvPlay and cardViewImg as they were last bound.
                    if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("image")) {
                        imvPage.setVisibility(View.VISIBLE);
                        imvPlay.setVisibility(View.GONE);
                        cardViewImg.setVisibility(View.VISIBLE);
                        // Images load the full media URL. Videos below load the thumbnail and also
                        // show the play icon.
                        Glide.with(imvPage).load(doctorFeeds.get(position).getPost().getMediaUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imvPage);
                        // Clears any foreground that a recycled view may still hold. setForeground
                        // is available only from API 23.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imvPage.setForeground(null);
                        }
                    }
                    if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("video")) {
                        imvPage.setVisibility(View.VISIBLE);
                        imvPlay.setVisibility(View.VISIBLE);
                        cardViewImg.setVisibility(View.VISIBLE);
                        Glide.with(imvPage).load(doctorFeeds.get(position).getPost().getMediaThumbnail()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imvPage);
                    }

                    if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("text")) {
                        imvPage.setVisibility(View.GONE);
                        imvPlay.setVisibility(View.GONE);
                        cardViewImg.setVisibility(View.GONE);
                    }

                    // The preview shows the last comment in the list. Its avatar is the doctor's
                    // picture when getIsDoctorComment is true and the patient's otherwise.
                    if (doctorFeeds.get(position).getComments().size() >= 1) {
                        if (doctorFeeds.get(position).getComments().get(doctorFeeds.get(position).getComments().size() - 1).getIsDoctorComment()) {
                            Glide.with(commentProfileImage).load(doctorFeeds.get(position).getDoctor().getProfilPicture())
                                    .placeholder(R.drawable.doctor_icon)
                                    .error(R.drawable.doctor_icon)
                                    .into(commentProfileImage);
                        } else {
                            Glide.with(commentProfileImage).load(doctorFeeds.get(position).getPatient().getProfilPicture())
                                    .error(R.drawable.patient_user)
                                    .placeholder(R.drawable.patient_user)
                                    .into(commentProfileImage);
                        }
                        mainCommentLayout.setVisibility(View.VISIBLE);
                        commentProfileImage.setVisibility(View.VISIBLE);
                        commentReplyTag.setVisibility(View.VISIBLE);
                        // The length limit and the hide-see-less flag are set on commentReplyTag
                        // before the trimmed comment text is passed in.
                        commentReplyTag.setTextMaxLength(150);
                        commentReplyTag.setHideSeeLess(true);
                        commentReplyTag.setContent(doctorFeeds.get(position).getComments().get(doctorFeeds.get(position).getComments().size() - 1).getText().trim());

                        // viewMore counts the comments other than the previewed one. With 4
                        // comments it gets quantity and value 3. With exactly 1 comment it is
                        // hidden.
                        if (doctorFeeds.get(position).getComments().size() >= 2) {
                            viewMore.setVisibility(View.VISIBLE);
                            String str = context.getResources().getQuantityString(R.plurals.numberOfComments, (doctorFeeds.get(position).getComments().size() - 1), (doctorFeeds.get(position).getComments().size() - 1));
                            viewMore.setText(str);
                        } else {
                            viewMore.setVisibility(View.GONE);
                        }
                    } else {
                        // With no comments the whole preview area is hidden.
                        mainCommentLayout.setVisibility(View.GONE);
                    }

                } else {
                    // The same format applies as on doctor posts, using the patient's location.
                    if (doctorFeeds.get(position).getPost().getTimeStamp() != null) {
                        durationDetails.setVisibility(View.VISIBLE);
                        String format1 = PatientDoctorUtils.differenceUtils(doctorFeeds.get(position).getPost().getTimeStamp());
                        if (doctorFeeds.get(position).getPatient().getLocation() != null && !doctorFeeds.get(position).getPatient().getLocation().isEmpty()) {
                            format1 = String.format("%s \u2022 %s", doctorFeeds.get(position).getPatient().getLocation(), format1);
                        }
                        durationDetails.setText(format1);
                    } else {
                        durationDetails.setVisibility(View.GONE);
                    }

                    locationName.setText(doctorFeeds.get(position).getPatient().getLocation() != null ? doctorFeeds.get(position).getPatient().getLocation() : "");

                    // Same last-comment preview as on doctor posts: the avatar is chosen by the
                    // last comment's author, and the remaining count goes to viewMore.
                    if (doctorFeeds.get(position).getComments().size() >= 1) {
                        if (doctorFeeds.get(position).getComments().get(doctorFeeds.get(position).getComments().size() - 1).getIsDoctorComment()) {
                            Glide.with(commentProfileImage).load(doctorFeeds.get(position).getDoctor().getProfilPicture())
                                    .placeholder(R.drawable.doctor_icon)
                                    .error(R.drawable.doctor_icon)
                                    .into(commentProfileImage);
                        } else {
                            Glide.with(commentProfileImage).load(doctorFeeds.get(position).getPatient().getProfilPicture())
                                    .error(R.drawable.patient_user)
                                    .placeholder(R.drawable.patient_user)
                                    .into(commentProfileImage);
                        }
                        mainCommentLayout.setVisibility(View.VISIBLE);
                        commentProfileImage.setVisibility(View.VISIBLE);
                        commentReplyTag.setVisibility(View.VISIBLE);
                        commentReplyTag.setTextMaxLength(150);
                        commentReplyTag.setHideSeeLess(true);
                        commentReplyTag.setContent(doctorFeeds.get(position).getComments().get(doctorFeeds.get(position).getComments().size() - 1).getText().trim());

                        if (doctorFeeds.get(position).getComments().size() >= 2) {
                            viewMore.setVisibility(View.VISIBLE);
                            String str = context.getResources().getQuantityString(R.plurals.numberOfComments, (doctorFeeds.get(position).getComments().size() - 1), (doctorFeeds.get(position).getComments().size() - 1));
                            viewMore.setText(str);
                        } else {
                            viewMore.setVisibility(View.GONE);
                        }
                    } else {
                        mainCommentLayout.setVisibility(View.GONE);
                    }
                    // Patient posts use the question icon and never show the reply strip.
                    isQuestion.setImageResource(R.drawable.question_name);
                    llReply.setVisibility(View.GONE);
                    // Made visible here explicitly. The doctor branch does not set this view's
                    // visibility.
                    patientProfileImage.setVisibility(View.VISIBLE);
                    if (doctorFeeds.get(position).getPatient().getProfilPicture() != null) {

                        Glide.with(patientProfileImage).load(doctorFeeds.get(position).getPatient().getProfilPicture())
                                .placeholder(R.drawable.patient_user)
                                .error(R.drawable.patient_user)
                                .into(patientProfileImage);
                    } else {
                        // Cancels any pending load for this recycled view before setting the
                        // default, so a late result cannot replace patient_user.
                        Glide.with(context).clear(patientProfileImage);
                        patientProfileImage.setImageResource(R.drawable.patient_user);
                    }

                    // userProfile shows the adapter-wide profilePic passed to the constructor, the
                    // same picture for every patient-post row.
                    if (profilePic != null) {
                        Glide.with(userProfile).load(profilePic)
                                .placeholder(R.drawable.doctor_icon)
                                .error(R.drawable.doctor_icon)
                                .into(userProfile);
                    } else {
                        Glide.with(context).clear(userProfile);
                        userProfile.setImageResource(R.drawable.doctor_icon);
                    }

                    userName.setText(doctorFeeds.get(position).getPatient().getName().trim());

                    // Here the checks are chained, so at most one media branch runs. An unknown
                    // type again leaves the media views as last bound.
                    if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("image")) {
                        imvPage.setVisibility(View.VISIBLE);
                        imvPlay.setVisibility(View.GONE);
                        cardViewImg.setVisibility(View.VISIBLE);
                        Glide.with(imvPage).load(doctorFeeds.get(position).getPost().getMediaUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imvPage);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            imvPage.setForeground(null);
                        }
                    } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("video")) {
                        imvPage.setVisibility(View.VISIBLE);
                        imvPlay.setVisibility(View.VISIBLE);
                        cardViewImg.setVisibility(View.VISIBLE);
                        Glide.with(imvPage).load(doctorFeeds.get(position).getPost().getMediaThumbnail()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imvPage);
                    } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("text")) {
                        imvPage.setVisibility(View.GONE);
                        imvPlay.setVisibility(View.GONE);
                        cardViewImg.setVisibility(View.GONE);
                    }

                }

                // viewMore, editComment and llComments all open the item through openUp. Like
                // every handler here, they capture the bound position and read the item from the
                // list when tapped.
                viewMore.setOnClickListener(view -> {
                    feedSelectedListener.openUp(doctorFeeds.get(position));
                });


                editComment.setOnClickListener(view -> {
                    feedSelectedListener.openUp(doctorFeeds.get(position));
                });

                // This avatar always shows the post's doctor picture, whatever the post type, with
                // doctor_icon as both placeholder and error image.
                Glide.with(commentUserImgVw).load(doctorFeeds.get(position).getDoctor().getProfilPicture())
                        .placeholder(R.drawable.doctor_icon).error(R.drawable.doctor_icon).into(commentUserImgVw);


                llComments.setOnClickListener(view -> {

                    feedSelectedListener.openUp(doctorFeeds.get(position));
                });

                // Passes the item at the captured position to sharePost.
                llShare.setOnClickListener(view -> {
                    feedSelectedListener.sharePost(doctorFeeds.get(position));
                });

                // Same media-type mapping as the other holder's tile: the type is read at tap
                // time, and unknown types send nothing.
                cardViewImg.setOnClickListener(v -> {
                    if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("video")) {
                        feedSelectedListener.setOpeningType("VIDEO", doctorFeeds.get(position));
                    } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("image")) {
                        feedSelectedListener.setOpeningType("IMAGE", doctorFeeds.get(position));
                    } else if (doctorFeeds.get(position).getPost().getMediaType().equalsIgnoreCase("text")) {
                        feedSelectedListener.setOpeningType("TEXT", doctorFeeds.get(position));
                    }
                });

            } catch (Exception exception) {
                // The exception is only printed. Views set before the failing step keep their new
                // values, and views after it keep values from the previous bind.
                exception.printStackTrace();
            }
        }


        /**
         * Hides the five reaction animation views.
         */
        private void hideAll() {
            imvHappy.setVisibility(View.GONE);
            imvLike.setVisibility(View.GONE);
            imvHeart.setVisibility(View.GONE);
            imvSmile.setVisibility(View.GONE);
            veryHappy.setVisibility(View.GONE);
        }

        /**
         * Shows the title only when it is non-null and non-empty. The text gets a limit of 150
         * when the item has a reaction and 250 otherwise. For example, a reacted post with 200
         * characters of text gets the 150 limit, and the same post without a reaction gets 250.
         * The content is set only after the limit.
         */
        void setPostTitleAndText(int position) {
            if (doctorFeeds.get(position).getPost().getTitleText() != null && !doctorFeeds.get(position).getPost().getTitleText().isEmpty()) {
                postTitle.setVisibility(View.VISIBLE);
                postTitle.setText(doctorFeeds.get(position).getPost().getTitleText().trim());
            } else {
                postTitle.setVisibility(View.GONE);
            }
            if (doctorFeeds.get(position).getPost().getText() != null && !doctorFeeds.get(position).getPost().getText().isEmpty()) {
                postText.setVisibility(View.VISIBLE);
                if ((doctorFeeds.get(position).getPatientReaction() != null && !doctorFeeds.get(position).getPatientReaction().isEmpty()))
                    postText.setTextMaxLength(150);
                else
                    postText.setTextMaxLength(250);
                postText.setContent(doctorFeeds.get(position).getPost().getText().trim());
            } else {
                postText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stores the listener for OnItemClickListener callbacks, replacing any listener set before.
     */
    public void setActionModeReceiver(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that takes the whole feed Item rather than a position.
     */
    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    /**
     * Scales the view from nothing to full size around its centre, since a pivot of 0.5 relative
     * to self is the middle of its own width and height. The animation runs for 1000 ms, and
     * fillAfter keeps the final full-size state once it ends.
     */
    public void setAnimation(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }
}
