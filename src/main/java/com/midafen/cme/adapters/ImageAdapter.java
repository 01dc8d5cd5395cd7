/*
 * Turns a list of certificate providers into ViewPager pages. getCount sizes the pager from the
 * list. instantiateItem inflates one page, fills its logo and name, and adds it to the container;
 * destroyItem removes it again. The page view is itself the key object, which isViewFromObject
 * matches by identity.
 */
package com.midafen.cme.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.model.ExploreCourses.CertificateProvider;

import java.util.List;

/**
 * Pages of certifying organisations, one logo and name each.
 */
public class ImageAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Kept by reference, not copied; the pager learns its size only through getCount.
     */
    private List<CertificateProvider> certificateProviders;

    public ImageAdapter(Context context, List<CertificateProvider> certificateProviders) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.certificateProviders = certificateProviders;
    }

    @Override
    public int getCount() {
        return certificateProviders.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because addView below attaches the page; with true, inflate would
        // return the container instead of the page view.
        View itemView = mLayoutInflater.inflate(R.layout.scrollable_certifier_without_card, container, false);
        ImageView certificateImage = itemView.findViewById(R.id.certificate_image);
        TextView providerName = itemView.findViewById(R.id.certificateProviderTV);

        // Glide loads the logo asynchronously, tied to mContext, while the name below is set at
        // once.
        Glide.with(mContext)
                .load(certificateProviders.get(position).getImage())
                .into(certificateImage);
        providerName.setText(certificateProviders.get(position).getName());

        // The adapter must add the page to the container itself; the pager does not do it.
        container.addView(itemView);
        // The returned view is the key the pager later passes back to destroyItem and
        // isViewFromObject.
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view from instantiateItem, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
