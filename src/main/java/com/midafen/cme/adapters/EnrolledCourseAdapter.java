/*
 * Shows enrolled courses as fixed-height cards in a RecyclerView, each with an image, name,
 * progress percentage and a pager of certifying organizations. onBindViewHolder fills a card from
 * the course at that position and sends taps on the card or its pager to GetSlug with the course's
 * slug, name and id. When a course has organizations, it builds an image pager for them and starts
 * a per-holder Timer that steps the pager every five seconds. Rebinding and onViewRecycled cancel
 * that timer. The height passed in sizes both the card, through pxToDp, and the name text, through
 * setHeightForText.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.model.ExploreCourses.CertificateProvider;
import com.midafen.cme.model.HomeNew.Course;
import com.midafen.cme.ui.utils.ClickableViewPager;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class EnrolledCourseAdapter extends RecyclerView.Adapter<EnrolledCourseAdapter.EnrollViewHolder> {

    private Context context;
    private ArrayList<Course> courseArrayList;
    private GetSlug getSlug;
    /**
     * Raw height in pixels; every bind and every card layout derives its sizes from this single
     * value.
     */
    private int height;
    private int listSize;
    /**
     * Holds only the timer from the most recent bind; cancellation always goes through the
     * holder's own copy instead.
     */
    private Timer timer;

    public EnrolledCourseAdapter(Context context, ArrayList<Course> courseArrayList, GetSlug getSlug, int height) {
        this.context = context;
        this.courseArrayList = courseArrayList;
        this.getSlug = getSlug;
        this.height = height;
    }

    /**
     * Replaces the list and refreshes every row; getItemCount reads the list directly rather than
     * the stored listSize.
     */
    public void setData(ArrayList<Course> courseArrayList) {
        this.courseArrayList = courseArrayList;
        this.listSize = courseArrayList.size();
        notifyDataSetChanged();
    }

    @Override
    public EnrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so its layout params are set here by hand: full
        // width, height from pxToDp, side margins of 64 px and a bottom margin of 32 px.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_enrolled_cme, null, false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, pxToDp(height));
        params.setMargins(64, 0, 64, 32);
        view.setLayoutParams(params);
        return new EnrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EnrollViewHolder holder, int position) {
        Glide.with(context.getApplicationContext())
                .load(courseArrayList.get(position).getImage())
                .placeholder(Utils.getCircularProgress(holder.courseImage))
                .thumbnail(0.05f)
                .centerCrop()
                .into(holder.courseImage);
        // Both listeners capture the position at bind time, so a tap on the card body or on its
        // pager reports the same course.
        holder.itemView.setOnClickListener(v -> getSlug.getSlug(courseArrayList.get(position).getSlug(), courseArrayList.get(position).getName(), courseArrayList.get(position).getId()));
        holder.pager.setOnViewPagerClickListener(new ClickableViewPager.OnClickListener() {
            @Override
            public void onViewPagerClick(ViewPager v) {
                getSlug.getSlug(courseArrayList.get(position).getSlug(), courseArrayList.get(position).getName(), courseArrayList.get(position).getId());
            }
        });
        holder.courseName.setTextSize(setHeightForText(height));
        holder.courseName.setText(courseArrayList.get(position).getName());
        // Locale.US keeps the digits ASCII, and the doubled percent sign is a literal, so a
        // progress of 42 prints as "42%".
        holder.percentage.setText(String.format(Locale.US,"%d%%",courseArrayList.get(position).getProgress()));
        holder.progressBar.setProgress(courseArrayList.get(position).getProgress());
        // A reused holder may still carry the timer from an earlier bind; cancelling it first
        // stops two timers from advancing the same pager.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        if (courseArrayList.get(position).getCourseOrganizations().size() >= 1) {
            // The timer task captures this list while it is still empty; it is filled just below,
            // long before the first tick five seconds later.
            List<CertificateProvider> certificateProviders = new ArrayList<>();
            // Auto-advances the certifier pager every five seconds
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    holder.pager.post(new Runnable() {
                        @Override
                        public void run() {
                            // The modulo wraps the pager back to the start: with 3 providers, page
                            // 2 advances to 0. The size is at least 1 because this branch requires
                            // an organization.
                            holder.pager.setCurrentItem((holder.pager.getCurrentItem()+1)%certificateProviders.size());
                        }
                    });
                }
            };
            // A new Timer runs on its own thread, so the task posts the page change back to the
            // pager's UI thread.
            timer = new Timer();
            holder.timer = timer;
            timer.schedule(task, 5000, 5000);
            if (courseArrayList.get(position) != null) {
                certificateProviders.clear();
                for (int i = 0; i < courseArrayList.get(position).getCourseOrganizations().size(); i++) {
                    CertificateProvider certificateProvider = new CertificateProvider();
                    certificateProvider.setName(courseArrayList.get(position).getCourseOrganizations().get(i).getName());
                    certificateProvider.setImage(courseArrayList.get(position).getCourseOrganizations().get(i).getImage());
                    certificateProviders.add(certificateProvider);
                }
                ImageAdapter adapter = new ImageAdapter(context, certificateProviders);
                holder.pager.setAdapter(adapter);
            }
        } else {
            // Clearing the adapter stops a recycled card from showing the previous course's
            // certifiers.
            holder.pager.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return courseArrayList.size();
    }

    @Override
    public void onViewRecycled(EnrollViewHolder holder) {
        // Stopping the timer here keeps a detached holder's pager from being advanced after it
        // leaves the list.
        super.onViewRecycled(holder);
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
    }

    /**
     * Divides px by xdpi/160 and adds a banded offset. For example, 1500 px at an xdpi of 320
     * gives 1500/2 = 750, plus 100 = 850. Values from 2002 to 2999 add 500; every other px,
     * including 1000 or less, 2000, 2001 and 3000 or more, adds 750.
     */
    private int pxToDp(final int px) {
        int value = Math.round(px / (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
        if (px > 1000 && px < 2000) {
            value = value + 100;
        } else if (px > 2001 && px < 3000) {
            value = value + 500;
        } else {
            value = value + 750;
        }
        return value;
    }

    /**
     * The density division is overwritten, so the result depends only on px: 14 for px from 1001
     * to 1999, otherwise 18. setTextSize reads the value in sp.
     */
    private int setHeightForText(final int px) {
        int value = Math.round(px / (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
        if (px > 1000 && px < 2000) {
            value = 14;
        } else {
            value = 18;
        }
        return value;
    }

    public class EnrollViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.courseImage)
        ImageView courseImage;
        @BindView(R.id.courseName)
        TextView courseName;
        @BindView(R.id.clickableViewPager)
        ClickableViewPager pager;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.percentage)
        TextView percentage;
        /**
         * Set on bind only for courses with organizations; cleared on rebind and on recycle.
         */
        Timer timer;

        public EnrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Computes the same banded value as the adapter's pxToDp, using the outer adapter's
         * context for the display metrics.
         */
        private int setHeightForText(final int px) {
            int value = Math.round(px / (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
            if (px > 1000 && px < 2000) {
                value = value + 100;
            } else if (px > 2001 && px < 3000) {
                value = value + 500;
            } else {
                value = value + 750;
            }
            return value;
        }

    }
}
