/*
 * Shows a list of surveys as RecyclerView rows and opens the survey screen when a row is tapped.
 * The constructor copies up to two drawable ids from a resource array, and binding alternates them
 * between rows. Row labels come from the app-wide API model held by MidafenApplication. A tap logs
 * an analytics event, saves the survey id as the level id in preferences, and starts MyNewSurvey
 * with the tapped SurveyDetail as an extra. The list is kept by reference, so later changes to it
 * by the caller show up after the adapter is notified.
 */
package com.midafen.cme.ui.survey.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.ui.survey.newUI.MyNewSurvey;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.SurveyListViewHolder> {


    /**
     * Same list object the caller passed in. If it is null, getItemCount returns 0, so binding and
     * clicks never index into it.
     */
    private final ArrayList<SurveyDetail> surveyList;
    private Context context;
    private int selectedPos;
    private TypedArray confettiList;
    /**
     * Two slots that rows alternate between. If the array has fewer than two entries, the unfilled
     * slots stay 0.
     */
    private final int[] confettiIds = new int[2];
    private PreferenceManager preferenceManager;

    public SurveyListAdapter(Context context, ArrayList<SurveyDetail> surveyDtls) {
        surveyList = surveyDtls;
        this.context = context;
        this.selectedPos = -1;
        // The ids are copied into confettiIds before recycle() frees the TypedArray. This lets
        // later binds use them without holding the array.
        confettiList = context.getResources().obtainTypedArray(R.array.nav_icon);
        // Math.min stops the loop from reading past a resource array that is shorter than two
        // entries.
        for (int i = 0; i < Math.min(2, confettiList.length()); i++) {
            confettiIds[i] = confettiList.getResourceId(i, 0);
        }
        confettiList.recycle();
        preferenceManager = PreferenceManager.instance(context);
    }

    @Override
    public SurveyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_survey, parent, false);
        return new SurveyListViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(SurveyListViewHolder holder, int position) {
        // Shows a circular progress drawable in the image view until Glide finishes loading the
        // thumbnail.
        Glide.with(context)
                .load(surveyList.get(position).getThumbnail())
                .placeholder(Utils.getCircularProgress(holder.surveyImg)).into(holder.surveyImg);
        holder.title.setText(surveyList.get(position).getName());
        holder.title2.setText(surveyList.get(position).getName());

        // The poll count is followed by the level label from the API model. For example, 3 polls
        // gives "3 " plus that label.
        int noOfPols = surveyList.get(position).getPolls().size();
        holder.noOfPols.setText(noOfPols + " "+ MidafenApplication.get(context).getAppApiModel().getLevel());
        holder.noOfPoints.setText(surveyList.get(position).getTotalPoints() + " "+MidafenApplication.get(context).getAppApiModel().getPoints());

        // The status is compared case-insensitively. Only "COMPLETED" gets the view-results label,
        // and every other status gets the start label.
        if (surveyList.get(position).getUserStatus().equalsIgnoreCase("COMPLETED")) {
            holder.submit_btn.setText(MidafenApplication.get(context).getAppApiModel().getViewResults());
        }else {
            holder.submit_btn.setText(MidafenApplication.get(context).getAppApiModel().getStartNow());
        }

        // Even positions use the first id and odd positions use the second. For example, rows 0, 1
        // and 2 map to slots 0, 1 and 0.
        holder.confettiImage.setImageResource(confettiIds[position % 2]);

    }

    @Override
    public int getItemCount() {
        return (surveyList != null) ? surveyList.size(): 0;
    }

    /**
     * An inner (non-static) class, so it can read the adapter's context, surveyList and
     * preferenceManager.
     */
    class SurveyListViewHolder extends RecyclerView.ViewHolder {
        ImageView surveyImg, confettiImage;
        TextView title;
        TextView title2, noOfPols, noOfPoints;
        TextView submit_btn;

        public SurveyListViewHolder(View itemView) {
            super(itemView);

            surveyImg = itemView.findViewById(R.id.survey_img);
            title = itemView.findViewById(R.id.survey_name);
            title2 = itemView.findViewById(R.id.survey_name2);
            noOfPols = itemView.findViewById(R.id.pols);
            noOfPoints = itemView.findViewById(R.id.points);
            confettiImage = itemView.findViewById(R.id.confettiImage);
            submit_btn = itemView.findViewById(R.id.submit_btn);

            // Both the container and the image container lead to the same startPoll.
            itemView.findViewById(R.id.container).setOnClickListener(view -> startPoll());
            itemView.findViewById(R.id.img_container).setOnClickListener(view -> startPoll());

        }

        private void startPoll() {
            // The position is NO_POSITION while the row is being removed or rebound. Returning
            // here avoids calling surveyList.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Analytics failures are swallowed so that a logging error never stops the survey from
            // opening.
            try {
                PreferenceManager preferenceManager = PreferenceManager.instance(context);
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("USER_ID", preferenceManager.getUserId());
                eventData.put("MOBILE_NUMBER", preferenceManager.getMobileNumber());
                eventData.put("SURVEY_ID", surveyList.get(getAdapterPosition()).getId());

                Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_SURVEY_DETAIL", eventData);
            } catch (Exception ignored) { }


            Intent myIntent = new Intent(context, MyNewSurvey.class);
            // Uses the adapter's preferenceManager field. The local variable declared inside the
            // try block is out of scope here.
            preferenceManager.setLevelID(surveyList.get(getAdapterPosition()).getId());
            // Putting the object into the Intent requires SurveyDetail to be Parcelable or
            // Serializable.
            myIntent.putExtra("surveyDetail", surveyList.get(getAdapterPosition()));
            context.startActivity(myIntent);
        }

    }
}
