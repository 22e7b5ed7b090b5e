/*
 * Finds EditActivity's toolbar, fragment container and progress bar by id and assigns them to its
 * fields. unbind clears these fields again.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, ViewIds.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, ViewIds.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared before the fields are
   * nulled. No listeners are attached here, so clearing the field references is all the cleanup
   * needed.
   */
  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragmentContainer = null;
    target.progressBar = null;
  }
}
