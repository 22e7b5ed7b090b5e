/*
 * Binds the call row holder's three text views, call-type icon and circular avatar to views found
 * by id, with no click handlers; unbind nulls those five fields.
 */
package com.garretra.fakecall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CalInfoAdapter$CallViewHolder_ViewBinding implements Unbinder {
  private CalInfoAdapter.CallViewHolder target;

  public CalInfoAdapter$CallViewHolder_ViewBinding(CalInfoAdapter.CallViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or if the view is not of the
    // expected class.
    target.tvContactName = Utils.findRequiredViewAsType(source, ViewIds.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, ViewIds.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvCallDate = Utils.findRequiredViewAsType(source, ViewIds.tv_call_date, "field 'tvCallDate'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, ViewIds.iv_phone_call, "field 'ivIcon'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CalInfoAdapter.CallViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvCallTime = null;
    target.tvCallDate = null;
    target.ivIcon = null;
    target.ivAvatar = null;
  }
}
