/*
 * Butter Knife binding for SearchActivity. The constructor looks up each view in the source root
 * and assigns it to the activity's fields, failing if any required id is missing. It also wires
 * back_img to goBack. unbind clears those fields and the listener, and can run only once per
 * binding.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backImgView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noCourseTv = Utils.findRequiredViewAsType(source, R.id.no_course, "field 'noCourseTv'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressView'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'goBack'");
    backImgView = view;
    // The debouncing listener keeps rapid repeated taps from calling goBack more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noCourseTv = null;
    target.progressView = null;
    target.searchView = null;

    // The listener is removed because it holds the activity; the view field is then cleared.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
