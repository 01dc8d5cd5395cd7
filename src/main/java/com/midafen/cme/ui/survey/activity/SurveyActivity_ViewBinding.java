/*
 * Connects SurveyActivity's view fields (recycler, empty message, progress view, title, drawer
 * toggle and swipe container) to views found by id under a source view, and makes the drawer
 * toggle call onClickHome. Each lookup is required, so a layout missing any of these ids fails
 * while the binding is built. unbind sets the fields back to null, removes the listener and may
 * run only once.
 */
package com.midafen.cme.ui.survey.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

public class SurveyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    private SurveyActivity target;

    /**
     * Holds the drawer toggle so unbind can detach its click listener.
     */
    private View view7f0a026b;

    public SurveyActivity_ViewBinding(SurveyActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.noSurveysFound = Utils.findRequiredViewAsType(source, R.id.noSurveysFound, "field 'noSurveysFound'", NunitoBoldTextView.class);
        // No cast is needed here because the progress field is declared as a plain View.
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.drawer_toggle, "field 'drawer_toggle' and method 'onClickHome'");
        target.drawer_toggle = Utils.castView(view, R.id.drawer_toggle, "field 'drawer_toggle'", ImageView.class);
        view7f0a026b = view;
        // Rapid repeated taps are debounced before onClickHome runs, and onClickHome goes back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SurveyActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noSurveysFound = null;
        target.progress = null;
        target.profile_name = null;
        target.drawer_toggle = null;
        target.swipe_container = null;

        view7f0a026b.setOnClickListener(null);
        view7f0a026b = null;
    }
}
