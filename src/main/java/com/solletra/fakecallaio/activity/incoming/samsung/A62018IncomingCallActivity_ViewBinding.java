/*
 * Binds the incoming-call activity to its layout for ButterKnife. The constructor looks up each
 * view by id, casts it into the activity's fields, and attaches listeners that forward clicks and
 * touches to the activity's handlers. It keeps each view that received a listener so unbind can
 * detach it. unbind clears the fields and listeners once and throws if called again.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.solletra.fakecallaio.view.LinearGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class A62018IncomingCallActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings were already released.
   */
  private A62018IncomingCallActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View viewAnswer;

  private View viewDeny;

  private View viewEndCall;

  private View viewSpeaker;

  /**
   * Suppresses the lint warning about setting touch listeners on views without handling
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public A62018IncomingCallActivity_ViewBinding(final A62018IncomingCallActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, so a
    // layout lacking any of these views fails at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
    target.ivArrowAnswer = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'ivArrowAnswer'", ImageView.class);
    target.ivArrowDeny = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'ivArrowDeny'", ImageView.class);
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
    target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
    // The answer button gets both a click and a touch listener. onTouchPhoneButtons returns true for
    // every event, so a touch reaches the answer action through ACTION_UP rather than through this
    // click listener.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    viewAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchPhoneButtons(v, event);
      }
    });
    // The deny button is wired like the answer button: its touch handler consumes every event, so
    // the deny action fires from ACTION_UP in onTouchPhoneButtons.
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    viewDeny = view;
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
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    viewEndCall = view;
    // The end-call button has no touch listener, so its action comes only through the debounced
    // click listener, which suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.ivRippleCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle_ripple, "field 'ivRippleCircle'", ImageView.class);
    target.rootLayoutGradient = Utils.findRequiredViewAsType(source, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", LinearGradientLayout.class);
    // The speaker button is looked up only to attach its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    viewSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeakerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    A62018IncomingCallActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.rootLayout = null;
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.rlPhoneAnswering = null;
    target.ivArrowAnswer = null;
    target.ivArrowDeny = null;
    target.rlIncomingCall = null;
    target.ivOverlayAnswer = null;
    target.ivOverlayDeny = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.btnEndCall = null;
    target.gridCallOptions = null;
    target.tvSendMessage = null;
    target.ivRippleCircle = null;
    target.rootLayoutGradient = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listener classes.
    viewAnswer.setOnClickListener(null);
    viewAnswer.setOnTouchListener(null);
    viewAnswer = null;
    viewDeny.setOnClickListener(null);
    viewDeny.setOnTouchListener(null);
    viewDeny = null;
    viewEndCall.setOnClickListener(null);
    viewEndCall = null;
    viewSpeaker.setOnClickListener(null);
    viewSpeaker = null;
  }
}
