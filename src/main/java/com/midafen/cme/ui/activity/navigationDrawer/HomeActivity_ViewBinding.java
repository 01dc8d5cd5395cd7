/*
 * Butter Knife binding for HomeActivity. The constructor looks up each view by id under the source
 * view, assigns it to the activity's fields, and attaches debounced click listeners that call the
 * activity's handler methods. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once. The four View fields are kept so those listeners can be
 * removed later.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.midafen.cme.R;

@SuppressWarnings("squid:S1192")
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding was already released.
   */
  private HomeActivity target;

  private View drawerToggleView;

  private View imvSearchView;

  private View searchView;

  private View openSmoochView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set, or the required lookups throw.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw IllegalStateException, quoting the given
    // description, when the id is absent or of the wrong type. Every id bound here must therefore
    // exist in the inflated layout.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.BtmNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'BtmNavigation'", BottomNavigationView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // This view is both a field and a click target. It is looked up untyped first, then cast, and
    // kept in drawerToggleView for unbind.
    view = Utils.findRequiredView(source, R.id.drawer_toggle, "field 'drawerToggler' and method 'openDrawer'");
    target.drawerToggler = Utils.castView(view, R.id.drawer_toggle, "field 'drawerToggler'", ImageView.class);
    drawerToggleView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps do
    // not call openDrawer repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer();
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    target.addCourseBtn = Utils.findRequiredViewAsType(source, R.id.add_course_btn, "field 'addCourseBtn'", ImageView.class);
    // The tutorial views are bound as plain View, so the activity can use only View methods on
    // them without casting.
    target.tutMenu = Utils.findRequiredView(source, R.id.tut_menu, "field 'tutMenu'");
    target.tutCmeMsg = Utils.findRequiredView(source, R.id.tut_msg_cme, "field 'tutCmeMsg'");
    target.tutCmeIcon = Utils.findRequiredView(source, R.id.tut_icon_cme, "field 'tutCmeIcon'");
    target.tutAddCme = Utils.findRequiredView(source, R.id.tut_add_cme, "field 'tutAddCme'");
    target.tutProfileMsg = Utils.findRequiredView(source, R.id.tut_msg_profile, "field 'tutProfileMsg'");
    target.tutProfileIcon = Utils.findRequiredView(source, R.id.tut_icon_profile, "field 'tutProfileIcon'");
    target.tutHelpMsg = Utils.findRequiredView(source, R.id.tut_msg_help, "field 'tutHelpMsg'");
    target.tutHelpIcon = Utils.findRequiredView(source, R.id.tut_icon_help, "field 'tutHelpIcon'");
    target.tutFilter = Utils.findRequiredView(source, R.id.tut_filter, "field 'tutFilter'");
    target.tutContainer = Utils.findRequiredView(source, R.id.tut_container, "field 'tutContainer'");
    view = Utils.findRequiredView(source, R.id.imvSearch, "field 'imvSearch' and method 'navigateToSearch'");
    target.imvSearch = Utils.castView(view, R.id.imvSearch, "field 'imvSearch'", ImageView.class);
    imvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSearch();
      }
    });
    target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
    // search and open_smooch have no activity field. They are bound only for their click handlers
    // and are tracked through searchView and openSmoochView.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_smooch, "method 'openSmooch'");
    openSmoochView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSmooch();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so the guard above trips on any later call even if
    // a step below throws.
    this.target = null;

    target.navigationView = null;
    target.BtmNavigation = null;
    target.progressView = null;
    target.toolbar = null;
    target.drawer = null;
    target.drawerToggler = null;
    target.fragmentContainer = null;
    target.app_version = null;
    target.addCourseBtn = null;
    target.tutMenu = null;
    target.tutCmeMsg = null;
    target.tutCmeIcon = null;
    target.tutAddCme = null;
    target.tutProfileMsg = null;
    target.tutProfileIcon = null;
    target.tutHelpMsg = null;
    target.tutHelpIcon = null;
    target.tutFilter = null;
    target.tutContainer = null;
    target.imvSearch = null;
    target.profile_name = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    drawerToggleView.setOnClickListener(null);
    drawerToggleView = null;
    imvSearchView.setOnClickListener(null);
    imvSearchView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    openSmoochView.setOnClickListener(null);
    openSmoochView = null;
  }
}
