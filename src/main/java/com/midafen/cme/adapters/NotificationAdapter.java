/*
 * Shows a fixed list of three notification rows, each marked approved or rejected by a status
 * flag. onCreateViewHolder rebuilds the title, date, time and status lists on every call.
 * onBindViewHolder reads those lists by position, so it depends on a holder having been created
 * first, which RecyclerView does before any bind. getItemCount returns 3 to match the three
 * entries added, and a tap on any row opens CourseResultActivity.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ui.activity.courseResult.CourseResultActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private Context context;
    private List<Integer> status;
    private List<String> notificationTittle,date,time;
    /**
     * Codes stored in the status list. Bind treats 0 as approved and any other value as rejected.
     */
    public static int approve=0;
    public static int error=1;
    private int item;
    public NotificationAdapter(Context context, int item) {
        this.context = context;
        this.item=item;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_notification,parent,false);
        // The lists are recreated from scratch on every holder creation, so they always hold the
        // same three entries. Their sizes must stay equal to each other and to getItemCount, or
        // bind indexes past the end of a list.
        status= new ArrayList<>();
        notificationTittle = new ArrayList<>();
        date= new ArrayList<>();
        time= new ArrayList<>();
        notificationTittle.add("Admin has been approved your revaluation request for the course ECG Basics");
        notificationTittle.add("Admin has been rejected your revaluation request for the course  Recording, Calibration and Standardization of ECG");
        notificationTittle.add("Admin has been approved your revaluation request for the course ECG Basics");
        date.add("01/05/18");
        date.add("01/05/18");
        date.add("01/05/18");
        time.add("10:45Am");
        time.add("10:45Am");
        time.add("10:45Am");
        status.add(0);
        status.add(1);
        status.add(0);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Each branch shows one icon and hides the other, which matters for recycled holders. For
        // example, position 1 has status 1, so it shows the error icon with the second title.
        if(status.get(position)==0){
            holder.aproveImg.setVisibility(View.VISIBLE);
            holder.aprroveTxt.setText(notificationTittle.get(position));
            holder.date.setText(date.get(position));
            holder.time.setText(time.get(position));
            holder.errorImg.setVisibility(View.GONE);
        }else {
            holder.errorImg.setVisibility(View.VISIBLE);
            holder.aproveImg.setVisibility(View.GONE);
            holder.aprroveTxt.setText(notificationTittle.get(position));
            holder.date.setText(date.get(position));
            holder.time.setText(time.get(position));
        }

        // A new listener is set on every bind. It ignores the position and always opens the same
        // result screen using the adapter's context.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(context, CourseResultActivity.class);
                context.startActivity(intent1);

            }
        });


    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Static nested class, so it holds no reference to the adapter; it only caches the row's
     * views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView aproveImg, errorImg;
        TextView aprroveTxt,date,time;
        RelativeLayout mainLayout;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            aprroveTxt = itemView.findViewById(R.id.aprrove_txt);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            aproveImg = itemView.findViewById(R.id.aprove_img);
            errorImg = itemView.findViewById(R.id.error_img);

        }
    }
}
