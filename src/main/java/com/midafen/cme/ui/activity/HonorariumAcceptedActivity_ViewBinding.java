/*
 * Binds four views of HonorariumAcceptedActivity into its fields by id and clears them again.
 * Construction looks up each view under the given root; unbind nulls the fields and the stored
 * target, so it works only once.
 */
package com.midafen.cme.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midafen.cme.R;

public class HonorariumAcceptedActivity_ViewBinding implements Unbinder {
  private HonorariumAcceptedActivity target;

  @UiThread
  public HonorariumAcceptedActivity_ViewBinding(HonorariumAcceptedActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorariumAcceptedActivity_ViewBinding(HonorariumAcceptedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error message.
    target.congratulation = Utils.findRequiredViewAsType(source, R.id.congratulation, "field 'congratulation'", TextView.class);
    target.getCongratulation = Utils.findRequiredViewAsType(source, R.id.name_of_the_course, "field 'getCongratulation'", TextView.class);
    target.imvShowAward = Utils.findRequiredViewAsType(source, R.id.imvShowAward, "field 'imvShowAward'", ImageView.class);
    target.honorarium_accepted = Utils.findRequiredViewAsType(source, R.id.honorarium_accepted, "field 'honorarium_accepted'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorariumAcceptedActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.congratulation = null;
    target.getCongratulation = null;
    target.imvShowAward = null;
    target.honorarium_accepted = null;
  }
}
