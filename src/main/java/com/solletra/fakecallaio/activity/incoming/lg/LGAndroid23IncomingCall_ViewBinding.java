/*
 * Binds the LG Android 23 incoming-call layout to its activity. The constructor stores fourteen
 * views in the activity's fields. It routes clicks on answer, deny, speaker and end call, plus raw
 * touches on answer and deny, to the activity's handlers. Views that received listeners are also
 * kept here so that unbind, which may run once, can detach them.
 */
package com.solletra.fakecallaio.activity.incoming.lg;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

public class LGAndroid23IncomingCall_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private LGAndroid23IncomingCall target;

  /**
   * This field and the next three hold the views that received listeners; only unbind uses them.
   */
  private View answerCallView;

  private View denyCallView;

  private View speakerView;

  private View endCallView;

  /**
   * Suppresses the lint warning for the raw touch listeners on the answer and deny buttons.
   */
  @SuppressLint("ClickableViewAccessibility")
  public LGAndroid23IncomingCall_ViewBinding(final LGAndroid23IncomingCall target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class; the text argument
    // names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
    target.ringingLayout = Utils.findRequiredViewAsType(source, R.id.ringingLayout, "field 'ringingLayout'", Group.class);
    // The overlay is bound as a plain View, since the activity only changes its visibility and
    // background color.
    target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
    target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
    target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
    // The ripple behind the buttons is looked up by R.id.rippleAnswer.
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleAnswer, "field 'rippleBackground'", RippleBackground.class);
    // One lookup serves the field, the click handler and the touch handler of the answer button.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerCallView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has finished
    // handling this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    // onTouchPhoneButtons always returns true, which consumes every touch. As a result the click
    // listener above does not fire for touches, and answering happens in the touch handler.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchPhoneButtons(v, event);
      }
    });
    // Deny mirrors answer. The shared touch handler tells the two buttons apart by comparing v
    // with btnAnswer and btnDeny, which are both assigned here before any touch can arrive.
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchPhoneButtons(v, event);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    // The speaker and end-call buttons are looked up only to attach click handlers; the activity
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeakerClicked();
      }
    });
    // The end-call button reaches onEndCallClicked as v, which is how that handler disables it.
    view = Utils.findRequiredView(source, R.id.fabEndCall, "method 'onEndCallClicked'");
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LGAndroid23IncomingCall target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.rootLayout = null;
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.rlPhoneAnswering = null;
    target.ringingLayout = null;
    target.overlay = null;
    target.ivOverlayAnswer = null;
    target.ivOverlayDeny = null;
    target.rippleBackground = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.gridCallOptions = null;

    // Answer and deny carry two listeners each and both are removed, since every listener captures
    // the activity and would keep it reachable.
    answerCallView.setOnClickListener(null);
    answerCallView.setOnTouchListener(null);
    answerCallView = null;
    denyCallView.setOnClickListener(null);
    denyCallView.setOnTouchListener(null);
    denyCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
  }
}
