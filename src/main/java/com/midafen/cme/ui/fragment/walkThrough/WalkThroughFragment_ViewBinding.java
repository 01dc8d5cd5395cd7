/*
 * Fills WalkThroughFragment's two ButterKnife-bound fields from the inflated view and sets them
 * back to null on unbind.
 */
package com.midafen.cme.ui.fragment.walkThrough;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class WalkThroughFragment_ViewBinding implements Unbinder {
  private WalkThroughFragment target;

  @UiThread
  public WalkThroughFragment_ViewBinding(WalkThroughFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong view type, and names the
    // field in its error message.
    target.walkthroughImage = Utils.findRequiredViewAsType(source, R.id.walkthrough_image, "field 'walkthroughImage'", ImageView.class);
    target.walkthroughText = Utils.findRequiredViewAsType(source, R.id.walkthrough_text, "field 'walkthroughText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkThroughFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walkthroughImage = null;
    target.walkthroughText = null;
  }
}
