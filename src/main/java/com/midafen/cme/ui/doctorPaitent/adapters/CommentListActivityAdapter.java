/*
 * Shows a list of comments in a RecyclerView, one adapter_comments row per entry. Each row is
 * shown under one of the two authors given to the constructor: the doctor when the comment's
 * doctor flag is set, the patient otherwise. The row gets that author's name and a Glide-loaded
 * picture, the comment text, and a relative time from PatientDoctorUtils.differenceUtils. The
 * adapter keeps the caller's list reference, so the caller must notify the adapter after changing
 * that list.
 */
package com.midafen.cme.ui.doctorPaitent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Comment;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Doctor;
import com.midafen.cme.ui.doctorPaitent.model.doctorFeed.Patient;
import com.midafen.cme.ui.doctorPaitent.utils.PatientDoctorUtils;
import com.midafen.cme.ui.utils.NunitoBoldTextView;
import com.midafen.cme.ui.utils.NunitoRegular;
import com.midafen.cme.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentListActivityAdapter extends RecyclerView.Adapter<CommentListActivityAdapter.CommentListViewHolder> {

    private ArrayList<Comment> commentArrayList;
    private Context context;
    /**
     * Either author may be null. Binding then shows an empty name and still starts a Glide request
     * with a null model, so a recycled row's old picture is replaced.
     */
    private Doctor doctor;
    private Patient patient;

    public CommentListActivityAdapter(ArrayList<Comment> commentArrayList , Context context , Doctor doctor , Patient patient) {
        this.commentArrayList = commentArrayList;
        this.context = context;
        this.doctor = doctor;
        this.patient = patient;
    }

    @NonNull
    @Override
    public CommentListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comments , parent , false);
        return new CommentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentListViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so it has to match whatever the adapter
        // was last notified about.
        return commentArrayList.size();
    }

    public class CommentListViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView commentProfileImage;
        private NunitoBoldTextView commentName , differenceBetweenDays;
        NunitoRegular commentReplyTag;

        public CommentListViewHolder(@NonNull View itemView) {
            super(itemView);
            commentProfileImage = itemView.findViewById(R.id.commentProfileImage);
            this.commentReplyTag = itemView.findViewById(R.id.commentReplyTag);
            this.commentName = itemView.findViewById(R.id.commentName);
            this.differenceBetweenDays = itemView.findViewById(R.id.differenceBetweenDays);
        }




        /**
         * Every path sets the name, picture, text and time, so a recycled holder never keeps
         * values from the comment it showed before.
         */
        void onBind(int position){
            boolean isDoctorComment = commentArrayList.get(position).getIsDoctorComment();

            if(isDoctorComment){
                commentName.setText(doctor != null ? doctor.getName() : "");
                // A new circular progress drawable is built for each bind and shown while the
                // picture loads; doctor_icon replaces it if the load fails.
                Glide.with(commentProfileImage.getContext())
                        .load(doctor != null ? doctor.getProfilPicture() : null)
                        .placeholder(Utils.getCircularProgress(commentProfileImage))
                        .error(R.drawable.doctor_icon)

                        .into((commentProfileImage));
            }else{
                commentName.setText(patient != null ? patient.getName() : "");
                Glide.with(commentProfileImage.getContext())
                        .load(patient != null ? patient.getProfilPicture() : null)
                        .placeholder(Utils.getCircularProgress(commentProfileImage))
                        .error(R.drawable.patient_user)
                        .into((commentProfileImage));
            }
            // The reply tag is made visible on every bind, whatever its state in the inflated
            // layout.
            commentReplyTag.setVisibility(View.VISIBLE);
            commentReplyTag.setText(commentArrayList.get(position).getText());
            // The comment's timestamp becomes a relative duration text through the shared utility,
            // as in the other comment lists.
            differenceBetweenDays.setText(PatientDoctorUtils.differenceUtils(commentArrayList.get(position).getTimeStamp()));
        }
    }

}
