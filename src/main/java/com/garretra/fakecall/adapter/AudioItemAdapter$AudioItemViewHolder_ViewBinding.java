/*
 * Binds the audio row holder's title, description and radio button to views found by id, and
 * routes clicks on both the radio button and the row root to the holder's onClick. unbind clears
 * those fields and listeners and may run only once.
 */
package com.garretra.fakecall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.ids.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioItemAdapter$AudioItemViewHolder_ViewBinding implements Unbinder {
  private AudioItemAdapter.AudioItemViewHolder target;

  private View radioButtonView;

  private View layoutRootView;

  public AudioItemAdapter$AudioItemViewHolder_ViewBinding(
      final AudioItemAdapter.AudioItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_audio_name, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_desc, "field 'tvDesc'", TextView.class);
    // findRequiredView throws if the id is absent from the row layout; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, ViewIds.radio_button, "field 'radioButton' and method 'onClick'");
    target.radioButton = Utils.castView(view, ViewIds.radio_button, "field 'radioButton'", AppCompatRadioButton.class);
    radioButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.layout_root, "method 'onClick'");
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AudioItemAdapter.AudioItemViewHolder target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.radioButton = null;

    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
