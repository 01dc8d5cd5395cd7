/*
 * Turns a list of course modules into RecyclerView rows, each showing a title, a name, an optional
 * duration, and a status icon, lock or launch date. onCreateViewHolder inflates the
 * module_list_data layout, and onBindViewHolder hands each position to the inner holder's
 * onBindData, which reads the outer adapter's context, modules and isStructuredCourse. Each bind
 * first resets the colours and visibilities a recycled row may carry. It then styles the row by
 * the module's moduleStatus and, for LIVE modules, by its accessStatus and, in structured courses,
 * by the previous module's userModuleStatus. Taps go back to the caller through
 * ModuleClickListener.
 */
package com.midafen.cme.ui.activity.revampedModuleList.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.R;
import com.midafen.cme.ui.activity.revampedModuleList.model.Module;

import java.util.List;

public class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ModuleListViewHolder> {

    Context context;
    /**
     * Kept as the caller's list rather than a copy, so getItemCount and every bind read its
     * current contents, and a row position indexes straight into it.
     */
    List<Module> modules;
    ModuleClickListener moduleClickListener;
    /**
     * One flag for the whole list: when true, onBindData locks a LIVE row whose predecessor is not
     * completed.
     */
    boolean isStructuredCourse;

    public ModuleListAdapter(Context context, List<Module> modules, ModuleClickListener moduleClickListener, boolean isStructuredCourse) {
        this.context = context;
        this.modules = modules;
        this.moduleClickListener = moduleClickListener;
        this.isStructuredCourse = isStructuredCourse;
    }

    @Override
    public ModuleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the layout's own size parameters apply.
        return new ModuleListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_list_data,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleListViewHolder holder, int position) {
        holder.onBindData(position, moduleClickListener);
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    class ModuleListViewHolder extends RecyclerView.ViewHolder{

        private TextView weekNameTV, moduleNameTV, moduleDuration;
        private ImageView checkedImageView;
        private CardView itemContainer;
        private View lockContainer;
        private TextView launchDateTitle, launchDate;


        ModuleListViewHolder(View itemView) {
            super(itemView);
            weekNameTV = itemView.findViewById(R.id.weekNameTV);
            moduleNameTV = itemView.findViewById(R.id.moduleNameTV);
            moduleDuration = itemView.findViewById(R.id.moduleDuration);
            checkedImageView = itemView.findViewById(R.id.checked);
            itemContainer = itemView.findViewById(R.id.card_view);
            lockContainer = itemView.findViewById(R.id.lock_container);
            launchDateTitle = itemView.findViewById(R.id.date_header);
            launchDate = itemView.findViewById(R.id.date);
        }

        /**
         * Runs on every bind, including when a holder is reused for another position, so each view
         * it sets only in some branches must first be put back to a default, as the block below
         * does.
         */
        void onBindData(final int position, ModuleClickListener moduleClickListener){

            weekNameTV.setText(modules.get(position).getTitle());
            moduleNameTV.setText(modules.get(position).getName());

            if (modules.get(position).getDurationStr() != null) {
                moduleDuration.setVisibility(View.VISIBLE);
                moduleDuration.setText(modules.get(position).getDurationStr());
            } else {
                moduleDuration.setVisibility(View.GONE);
            }

            // White is the default card colour; without this, a row that last showed a COMING_SOON
            // module would keep the off-white background.
            itemContainer.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            // Removes the grey tint an INCOMPLETE module applies, so a COMPLETED, FAILED or LOCKED
            // icon later shown in this holder keeps its own colours.
            checkedImageView.clearColorFilter();
            // The lock and a launch date likewise belong to the module the row showed before.
            lockContainer.setVisibility(View.GONE);
            launchDate.setVisibility(View.GONE);
            launchDateTitle.setVisibility(View.GONE);
            // Any moduleStatus other than COMING_SOON or LIVE only gets the reset above.
            if (modules.get(position).getModuleStatus().equalsIgnoreCase("COMING_SOON")) {
                itemContainer.setCardBackgroundColor(context.getResources().getColor(R.color.off_white));
                checkedImageView.setVisibility(View.GONE);
                lockContainer.setVisibility(View.VISIBLE);

                // getFormattedDate returns an empty string when the launch date is missing or
                // cannot be parsed, so the date and its header then stay hidden as the reset left
                // them.
                if (!TextUtils.isEmpty(modules.get(position).getFormattedDate())) {
                    launchDate.setText(modules.get(position).getFormattedDate());
                    launchDate.setVisibility(View.VISIBLE);
                    launchDateTitle.setVisibility(View.VISIBLE);
                }
            }  else if (modules.get(position).getModuleStatus().equalsIgnoreCase("LIVE")){

                // In a structured course a module stays locked until the previous one is completed
                if (isStructuredCourse) {
                    // The first row has no predecessor and is never locked here. For example, at
                    // position 2 with the module at position 1 holding any userModuleStatus other
                    // than COMPLETED, the row shows the lock and no check icon. This reads the
                    // previous module's userModuleStatus, not its accessStatus.
                    if (position > 0 && !modules.get(position - 1).getUserModuleStatus().equalsIgnoreCase("COMPLETED")) {
                        checkedImageView.setVisibility(View.GONE);
                        lockContainer.setVisibility(View.VISIBLE);
                    } else {
                        lockContainer.setVisibility(View.GONE);
                        // accessStatus picks the icon, ignoring letter case: INCOMPLETE shows the
                        // tick tinted grey, COMPLETED the untinted tick, FAILED the times icon,
                        // LOCKED the lock icon, and any other value hides the icon.
                        if (modules.get(position).getAccessStatus() != null) {
                            if (modules.get(position).getAccessStatus().equalsIgnoreCase("INCOMPLETE")) {
                                checkedImageView.setVisibility(View.VISIBLE);
                                checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_module));
                                // SRC_IN keeps the tick's shape but paints all of it in
                                // grey_tick_color.
                                checkedImageView.setColorFilter(ContextCompat.getColor(context, R.color.grey_tick_color), PorterDuff.Mode.SRC_IN);
                            } else if (modules.get(position).getAccessStatus().equalsIgnoreCase("COMPLETED")) {
                                checkedImageView.setVisibility(View.VISIBLE);
                                checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_module));
                            } else if (modules.get(position).getAccessStatus().equalsIgnoreCase("FAILED")) {
                                checkedImageView.setVisibility(View.VISIBLE);
                                checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.times_module));
                            } else if (modules.get(position).getAccessStatus().equalsIgnoreCase("LOCKED")) {
                                checkedImageView.setVisibility(View.VISIBLE);
                                checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock));
                            } else {
                                checkedImageView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Non-structured course status check
                    if (modules.get(position).getAccessStatus() != null) {
                        if (modules.get(position).getAccessStatus().equalsIgnoreCase("INCOMPLETE")) {
                            checkedImageView.setVisibility(View.VISIBLE);
                            checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_module));
                            checkedImageView.setColorFilter(ContextCompat.getColor(context, R.color.grey_tick_color), PorterDuff.Mode.SRC_IN);
                        } else if (modules.get(position).getAccessStatus().equalsIgnoreCase("COMPLETED")) {
                            checkedImageView.setVisibility(View.VISIBLE);
                            checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_module));
                        } else if (modules.get(position).getAccessStatus().equalsIgnoreCase("FAILED")) {
                            checkedImageView.setVisibility(View.VISIBLE);
                            checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.times_module));
                        } else if (modules.get(position).getAccessStatus().equalsIgnoreCase("LOCKED")) {
                            checkedImageView.setVisibility(View.VISIBLE);
                            checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock));
                        } else {
                            checkedImageView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Each bind replaces the row's listener; the new one captures the position given to
            // this bind and looks the module up only when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moduleClickListener.onModuleClicked(modules.get(position), position);
                }
            });
        }
    }
}
