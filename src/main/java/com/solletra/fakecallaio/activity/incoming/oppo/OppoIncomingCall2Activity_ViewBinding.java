/*
 * Connects OppoIncomingCall2Activity to its inflated layout. The constructor looks up each view by
 * id, casts it, stores it in the activity's fields and attaches click listeners that forward to
 * the activity's handlers. ButterKnife.bind(activity) locates this class by name and passes the
 * window's view as source. unbind reverses all of this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.solletra.fakecallaio.activity.incoming.oppo;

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

import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OppoIncomingCall2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OppoIncomingCall2Activity target;
  
  /**
   * Only views that received a listener are kept, so that unbind can detach those listeners later.
   */
  private View viewAnswerCall;
  
  private View viewDenyCall;
  
  private View viewEndCall;
  
  private View viewSpeaker;
  
  public OppoIncomingCall2Activity_ViewBinding(final OppoIncomingCall2Activity target,
      View source) {
    this.target = target;
    
    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type, so a
    // layout lacking any of these views fails at bind time rather than later through a null field.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    viewAnswerCall = view;
    // A debouncing listener drops any click that arrives before the reset it posts to the main
    // thread has run, across all such listeners, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    viewDenyCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    // fabRemind is only stored; no click handler is attached to it.
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    viewEndCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    // The field rlIncomingCall is mapped to the rlCallIncomingButtons id.
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'bgPhoneCall'", ImageView.class);
    // The speaker button gets a listener but no field, and its listener calls onSpeakerClicked
    // without passing the view.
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
    OppoIncomingCall2Activity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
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
    
    // Removing the listeners drops the references the views hold, through the anonymous classes,
    // to the activity.
    viewAnswerCall.setOnClickListener(null);
    viewAnswerCall = null;
    viewDenyCall.setOnClickListener(null);
    viewDenyCall = null;
    viewEndCall.setOnClickListener(null);
    viewEndCall = null;
    viewSpeaker.setOnClickListener(null);
    viewSpeaker = null;
  }
}
