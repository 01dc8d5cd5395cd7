/*
 * Builds a vertical RecyclerView of experts from the starting intent. onCreate sets up the toolbar
 * with an up arrow, reads the list and hands it to the inner adapter. The adapter inflates one row
 * per expert, fills its name and qualification, and loads its picture with Glide. Up navigation
 * simply goes back.
 */
package com.midafen.cme.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.model.ExploreCourses.Expert;

import java.util.ArrayList;

/**
 * Lists all the experts of a course, passed in the "experts" parcelable array list extra.
 */
public class ExploreCourseExpertListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_course_expert_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Guards the up-arrow setup, so a null action bar skips it instead of failing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        }
        ArrayList<Expert> experts = getIntent().getParcelableArrayListExtra("experts");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra becomes an empty list, so the adapter's size and get calls never see
        // null and the screen just shows no rows.
        recyclerView.setAdapter(new ExpertAdapter(experts != null ? experts : new ArrayList<>()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back and closes this screen instead of opening a parent. Returning true
        // marks the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Non-static inner class, so onBindViewHolder can hand the enclosing activity to Glide.
     */
    class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.ExpertViewHolder> {
        /**
         * Never replaced after construction, so getItemCount always reflects the list given to the
         * constructor.
         */
        private final ArrayList<Expert> experts;

        ExpertAdapter(ArrayList<Expert> experts) {
            this.experts = experts;
        }

        class ExpertViewHolder extends RecyclerView.ViewHolder {
            private ImageView profilePic;
            private TextView name;
            private TextView qualification;

            ExpertViewHolder(View itemView) {
                super(itemView);
                profilePic = itemView.findViewById(R.id.doctorProfilePic);
                name = itemView.findViewById(R.id.doctorNameTV);
                qualification = itemView.findViewById(R.id.qualificationTV);
            }
        }

        @NonNull
        @Override
        public ExpertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself. Passing parent
            // still lets the row's layout params resolve against it.
            return new ExpertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_course_details_doctors, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ExpertViewHolder holder, int position) {
            Expert expert = experts.get(position);
            holder.name.setText(expert.getName());
            holder.qualification.setText(expert.getQualification());
            // Glide ties the load to the activity's lifecycle. The doctor icon shows until the
            // picture arrives, and also when there is no picture.
            Glide.with(ExploreCourseExpertListActivity.this).load(expert.getProfilePic())
                    .placeholder(R.drawable.ic_doctor).into(holder.profilePic);
        }

        @Override
        public int getItemCount() {
            return experts.size();
        }
    }
}
