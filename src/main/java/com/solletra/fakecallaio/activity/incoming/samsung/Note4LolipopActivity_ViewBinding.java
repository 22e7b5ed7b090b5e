package com.solletra.fakecallaio.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every required lookup throws if the layout lacks the id. The description string names the field
 * or method in that error.
 */
public class Note4LolipopActivity_ViewBinding implements Unbinder {
  private Note4LolipopActivity target;

  private View viewFabAnswerCall;

  private View viewFabDenyCall;

  private View viewBtnEndCall;

  @SuppressLint("ClickableViewAccessibility")
  public Note4LolipopActivity_ViewBinding(final Note4LolipopActivity target, View source) {
    this.target = target;

    View view;
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
    target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
    // The answer button gets both a click and a touch listener. The touch listener consumes
    // touches, so finger presses reach onTouchPhoneButtons.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    // The view is kept separately because unbind nulls target.btnAnswer before it removes these
    // listeners.
    viewFabAnswerCall = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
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
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    viewFabDenyCall = view;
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
    // fabEndCall is only stored. The end-call click is bound to btn_end_call further down.
    target.btnEndCall = Utils.findRequiredViewAsType(source, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    target.loading1 = Utils.findRequiredViewAsType(source, R.id.loading1, "field 'loading1'", CircleImageView.class);
    target.loading2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'loading2'", CircleImageView.class);
    target.loading3 = Utils.findRequiredViewAsType(source, R.id.loading3, "field 'loading3'", CircleImageView.class);
    target.ivArrowLeft1 = Utils.findRequiredViewAsType(source, R.id.arrow_left1, "field 'ivArrowLeft1'", ImageView.class);
    target.ivArrowLeft2 = Utils.findRequiredViewAsType(source, R.id.arrow_left2, "field 'ivArrowLeft2'", ImageView.class);
    target.ivArrowLeft3 = Utils.findRequiredViewAsType(source, R.id.arrow_left3, "field 'ivArrowLeft3'", ImageView.class);
    target.ivArrowLeft4 = Utils.findRequiredViewAsType(source, R.id.arrow_left4, "field 'ivArrowLeft4'", ImageView.class);
    target.ivArrowRight1 = Utils.findRequiredViewAsType(source, R.id.arrow_right1, "field 'ivArrowRight1'", ImageView.class);
    target.ivArrowRight2 = Utils.findRequiredViewAsType(source, R.id.arrow_right2, "field 'ivArrowRight2'", ImageView.class);
    target.ivArrowRight3 = Utils.findRequiredViewAsType(source, R.id.arrow_right3, "field 'ivArrowRight3'", ImageView.class);
    target.ivArrowRight4 = Utils.findRequiredViewAsType(source, R.id.arrow_right4, "field 'ivArrowRight4'", ImageView.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    // callerInfo is bound as a plain View. Only its background color is animated.
    target.callerInfo = Utils.findRequiredView(source, R.id.green_layout, "field 'callerInfo'");
    target.btnMenuMore = Utils.findRequiredViewAsType(source, R.id.btn_menu_more, "field 'btnMenuMore'", ImageView.class);
    target.endingCallLayout = Utils.findRequiredViewAsType(source, R.id.ending_call_actions_layout, "field 'endingCallLayout'", ConstraintLayout.class);
    target.actionsAboveAvatar = Utils.findRequiredViewAsType(source, R.id.layout_actions_above_avatar, "field 'actionsAboveAvatar'", ConstraintLayout.class);
    // This view has no field on the target, so the only reference used to clear its listener is
    // viewBtnEndCall.
    view = Utils.findRequiredView(source, R.id.btn_end_call, "method 'onEndCallClicked'");
    viewBtnEndCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Note4LolipopActivity target = this.target;
    // A second unbind throws. target is cleared first, so any repeat fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.ivOverlayAnswer = null;
    target.ivOverlayDeny = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.btnEndCall = null;
    target.loading1 = null;
    target.loading2 = null;
    target.loading3 = null;
    target.ivArrowLeft1 = null;
    target.ivArrowLeft2 = null;
    target.ivArrowLeft3 = null;
    target.ivArrowLeft4 = null;
    target.ivArrowRight1 = null;
    target.ivArrowRight2 = null;
    target.ivArrowRight3 = null;
    target.ivArrowRight4 = null;
    target.rlPhoneAnswering = null;
    target.rlIncomingCall = null;
    target.callerInfo = null;
    target.btnMenuMore = null;
    target.endingCallLayout = null;
    target.actionsAboveAvatar = null;

    // The listeners are anonymous classes holding target, so they are removed to stop the views
    // keeping the activity reachable.
    viewFabAnswerCall.setOnClickListener(null);
    viewFabAnswerCall.setOnTouchListener(null);
    viewFabAnswerCall = null;
    viewFabDenyCall.setOnClickListener(null);
    viewFabDenyCall.setOnTouchListener(null);
    viewFabDenyCall = null;
    viewBtnEndCall.setOnClickListener(null);
    viewBtnEndCall = null;
  }
}
