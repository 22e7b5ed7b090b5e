/*
 * Wires the A6 end-call fragment's four view fields to views in its inflated layout, and later
 * clears them. The constructor looks each view up by id and casts it to the field's type, and
 * fails with an exception naming the field if a view is absent. unbind nulls the fields and throws
 * if it is called a second time.
 */
package com.solletra.fakecallaio.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class A6EndCallFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which fragment to clear; it is set to null to mark the bindings as gone.
   */
  private A6EndCallFragment target;

  public A6EndCallFragment_ViewBinding(A6EndCallFragment target, View source) {
    this.target = target;

    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    A6EndCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.tvDuration = null;
  }
}
