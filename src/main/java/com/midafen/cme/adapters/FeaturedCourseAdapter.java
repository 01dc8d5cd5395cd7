/*
 * Pages through featured courses in a ViewPager, one card per course. instantiateItem inflates a
 * card, fills in the course name and the first organization's name (hidden when there is none),
 * and loads the image through Glide. It then attaches the card to the container and returns the
 * card itself as the page key. isViewFromObject and destroyItem rely on that key being the card
 * view, and a tap on a card reports the course's slug, name and id through GetSlug.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.model.HomeNew.Course;

import java.util.List;

public class FeaturedCourseAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private List<Course> featuredCourses;
    private GetSlug getSlug;

    public FeaturedCourseAdapter(Context context, List<Course> courses, GetSlug getSlug) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.featuredCourses = courses;
        this.getSlug = getSlug;
    }

    @Override
    public int getCount() {
        return featuredCourses.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires each key from instantiateItem to be a CardView, so the root of
        // item_featured_course must be one; matching is by identity.
        return view == (CardView) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view can be filled in first; it is added to the
        // container explicitly below.
        View itemView = mLayoutInflater.inflate(R.layout.item_featured_course, container, false);

        ImageView imageView = (ImageView) itemView
                .findViewById(R.id.introVideo);
        TextView smallDescTV = (TextView) itemView
                .findViewById(R.id.smallDescTV);
        TextView courseNameTV = (TextView) itemView
                .findViewById(R.id.courseNameTV);

        courseNameTV.setText(featuredCourses.get(position).getName());

        if(featuredCourses.get(position).getCourseOrganizations()!=null && featuredCourses.get(position).getCourseOrganizations().size()>0) {
            smallDescTV.setText(featuredCourses.get(position).getCourseOrganizations().get(0).getName());
            smallDescTV.setVisibility(View.VISIBLE);
        }else{
            smallDescTV.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(view -> getSlug.getSlug(featuredCourses.get(position).getSlug(), featuredCourses.get(position).getName(), featuredCourses.get(position).getId()));

        // Clearing the image first keeps the card from briefly showing nothing stale before Glide
        // delivers the thumbnail and then the full image.
        imageView.setImageResource(android.R.color.transparent);
        Glide.with(mContext).load(featuredCourses.get(position).getImage()).thumbnail(0.05f).centerCrop().into(imageView);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the card returned for this page by instantiateItem.
        container.removeView((CardView) object);
    }
}
