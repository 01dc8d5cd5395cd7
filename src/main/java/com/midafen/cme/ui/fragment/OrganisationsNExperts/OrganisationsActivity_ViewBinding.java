/*
 * Wires an OrganisationsActivity to its layout. The constructor looks up six required views by id
 * and stores them in the activity's fields. It also gives the drawer toggle and search icons click
 * handlers that call homeClicked and openContacts. unbind reverses this by nulling those fields
 * and listeners, and it may run only once for each binding.
 */
package com.midafen.cme.ui.fragment.OrganisationsNExperts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class OrganisationsActivity_ViewBinding implements Unbinder {
  private OrganisationsActivity target;

  private View view7f0a026b;

  private View view7f0a035e;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * content; call this only after the content view is set.
   */
  public OrganisationsActivity_ViewBinding(OrganisationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganisationsActivity_ViewBinding(final OrganisationsActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress'", FrameLayout.class);
    target.imvBanner = Utils.findRequiredViewAsType(source, R.id.imvBanner, "field 'imvBanner'", ImageView.class);
    target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
    target.oc_logo = Utils.findRequiredViewAsType(source, R.id.oc_logo, "field 'oc_logo'", ImageView.class);
    // The view is found as a plain View first because it serves both the drawer_toggle field and
    // the click handler; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.drawer_toggle, "field 'drawer_toggle' and method 'homeClicked'");
    target.drawer_toggle = Utils.castView(view, R.id.drawer_toggle, "field 'drawer_toggle'", ImageView.class);
    // Kept so unbind can still remove this listener after the activity's field is nulled.
    view7f0a026b = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread,
    // so a rapid double tap calls homeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvSearch, "field 'search' and method 'openContacts'");
    target.search = Utils.castView(view, R.id.imvSearch, "field 'search'", ImageView.class);
    view7f0a035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContacts();
      }
    });
  }

  @Override
  public void unbind() {
    OrganisationsActivity target = this.target;
    // A second unbind throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.imvBanner = null;
    target.profile_name = null;
    target.oc_logo = null;
    target.drawer_toggle = null;
    target.search = null;

    view7f0a026b.setOnClickListener(null);
    view7f0a026b = null;
    view7f0a035e.setOnClickListener(null);
    view7f0a035e = null;
  }
}
