/*
 * Binds the device row holder's screenshot, title and selection-mark views by id, and routes
 * clicks on the card to the holder's onItemClicked. unbind clears the three fields and the card's
 * listener.
 */
package com.garretra.fakecall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceItemAdapter$DeviceItemViewHolder_ViewBinding implements Unbinder {
  private DeviceItemAdapter.DeviceItemViewHolder target;

  private View cardView;

  public DeviceItemAdapter$DeviceItemViewHolder_ViewBinding(
      final DeviceItemAdapter.DeviceItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivScreenshot = Utils.findRequiredViewAsType(source, ViewIds.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, ViewIds.ivSelected, "field 'ivSelected'", ImageView.class);
    // The card view is looked up only for its click handler, so no holder field receives it; a
    // missing id throws.
    view = Utils.findRequiredView(source, ViewIds.cardview, "method 'onItemClicked'");
    cardView = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceItemAdapter.DeviceItemViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreenshot = null;
    target.tvTitle = null;
    target.ivSelected = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
