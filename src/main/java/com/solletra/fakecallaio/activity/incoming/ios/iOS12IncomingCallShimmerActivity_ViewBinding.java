/*
 * Binds the views of an iOS 12 style incoming-call screen with a shimmer effect into its activity,
 * following Butter Knife's binder pattern. The constructor looks up each view by id in the source
 * hierarchy and stores it in a field of the activity. It also attaches listeners that forward
 * clicks and touches to the activity's handlers, and keeps each view that got a listener in this
 * object. unbind may run only once; afterwards the activity's view fields are null and no stored
 * view calls back into it.
 */
package com.solletra.fakecallaio.activity.incoming.ios;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class iOS12IncomingCallShimmerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which also marks the
   * bindings as cleared.
   */
  private iOS12IncomingCallShimmerActivity target;

  /**
   * This field and the next four hold the views that received listeners, kept only so unbind can
   * detach them.
   */
  private View answerCallView;

  private View denyCallView;

  private View endCallView;

  private View slideToAnswerView;

  private View speakerView;

  /**
   * Suppresses the lint warning for the raw touch listener on the slide-to-answer view, which
   * never calls performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public iOS12IncomingCallShimmerActivity_ViewBinding(final iOS12IncomingCallShimmerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class; the text argument names the field or method in that error.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    // The answer button is both stored in a field and given a click handler, so it is fetched
    // untyped once, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerCallView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has finished
    // handling this one, so a quick double tap answers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    // The message button is bound with no listener; nothing in this binding reacts to taps on it.
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    // The field name and the layout id differ here; the lookup goes by R.id.rlCallIncomingButtons.
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'bgPhoneCall'", ImageView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSlideToAnswer, "field 'btnSlideToAnswer' and method 'onTouchBtnAnswer'");
    target.btnSlideToAnswer = Utils.castView(view, R.id.btnSlideToAnswer, "field 'btnSlideToAnswer'", ImageView.class);
    slideToAnswerView = view;
    // The slide control receives raw touch events instead of clicks; the boolean the activity
    // returns decides whether the view consumes each event of the gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchBtnAnswer(event);
      }
    });
    target.bgSlideToAnswer = Utils.findRequiredViewAsType(source, R.id.bg_slide_to_answer, "field 'bgSlideToAnswer'", ImageView.class);
    // The speaker button has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeakerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    iOS12IncomingCallShimmerActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.btnMessage = null;
    target.btnEndCall = null;
    target.gridCallOptions = null;
    target.rlPhoneAnswering = null;
    target.rlIncomingCall = null;
    target.constraintLayout = null;
    target.bgPhoneCall = null;
    target.shimmerLayout = null;
    target.btnSlideToAnswer = null;
    target.bgSlideToAnswer = null;

    // Each anonymous listener captures the activity, so leaving them attached would keep the
    // activity reachable from its views after unbinding.
    answerCallView.setOnClickListener(null);
    answerCallView = null;
    denyCallView.setOnClickListener(null);
    denyCallView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    slideToAnswerView.setOnTouchListener(null);
    slideToAnswerView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
