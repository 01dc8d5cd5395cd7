/*
 * Connects the walkthrough activity's pager, page indicator and skip button to views found in a
 * layout tree, and sends skip button clicks to skipIntro. unbind reverses all of this and can be
 * called only once. The activity cannot use those fields until the constructor has finished.
 */
package com.midafen.cme.ui.activity.walkThrough;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

import me.relex.circleindicator.CircleIndicator;

public class WalkThroughActivity_ViewBinding implements Unbinder {
  private WalkThroughActivity target;

  private View walkthroughSkipView;

  @UiThread
  public WalkThroughActivity_ViewBinding(WalkThroughActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkThroughActivity_ViewBinding(final WalkThroughActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.walkthrough, "field 'viewPager'", ViewPager.class);
    target.walkthroughIndicator = Utils.findRequiredViewAsType(source, R.id.walkthrough_indicator, "field 'walkthroughIndicator'", CircleIndicator.class);
    // Looks up the view once and uses it both as the Button field and as the click source. A
    // missing view throws an exception that names the field and the method.
    View view = Utils.findRequiredView(source, R.id.walkthrough_skip, "field 'walkthroughSkip' and method 'skipIntro'");
    target.walkthroughSkip = Utils.castView(view, R.id.walkthrough_skip, "field 'walkthroughSkip'", Button.class);
    // Kept so unbind can remove the click listener after the activity's fields have been set to
    // null.
    walkthroughSkipView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // does not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipIntro();
      }
    });
  }

  @Override
  public void unbind() {
    WalkThroughActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding views once the binding is
    // released.
    target.viewPager = null;
    target.walkthroughIndicator = null;
    target.walkthroughSkip = null;

    walkthroughSkipView.setOnClickListener(null);
    walkthroughSkipView = null;
  }
}
