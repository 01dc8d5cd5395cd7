/*
 * Binds WeeklyCourseActivity's view fields and help-button click with ButterKnife. The constructor
 * looks each view up by ID under the root view and stores it in the target's fields. It also wires
 * the getHelp view so that a click calls openSmooch. unbind nulls every field and detaches the
 * listener, and may run only once per binding.
 */
package com.midafen.cme.ui.activity.weeklyCourse;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.midafen.cme.Custom.CustomViewPager;
import com.midafen.cme.R;

public class WeeklyCourseActivity_ViewBinding implements Unbinder {
  private WeeklyCourseActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a02d1;

  public WeeklyCourseActivity_ViewBinding(WeeklyCourseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyCourseActivity_ViewBinding(final WeeklyCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the ID is missing or the view
    // has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.week_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_widget, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.getHelp, "method 'openSmooch'");
    view7f0a02d1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps open
    // help once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSmooch();
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyCourseActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.progress = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
  }
}
