/*
 * Connects the views of the S4KitKatActivity layout to that activity's fields, and sends clicks
 * and touches on the answer, deny and end-call buttons back to the activity's handler methods. The
 * constructor does every lookup and all listener wiring at once, and keeps the three buttons that
 * carry listeners in fields. unbind later clears each activity field and detaches those listeners.
 * It may run only once per binding, because the first call nulls the activity reference that a
 * second call checks.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.aio.R;

/**
 * Holds the bound activity until unbind, plus the three button views whose listeners must be
 * removed then; the listeners capture the activity, so leaving them attached would keep it
 * reachable from the views.
 */
public class S4KitKatActivity_ViewBinding implements Unbinder {
    private S4KitKatActivity activity;
    private View answerCallView;
    private View denyCallView;
    private View endCallView;

    /**
     * Lint flags setOnTouchListener on views that don't override performClick, and the annotation
     * silences that for the two touch listeners below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public S4KitKatActivity_ViewBinding(final S4KitKatActivity activity, View view) {
        this.activity = activity;
        // Each lookup is required: if the id is missing from the inflated tree or the view has
        // another type, ButterKnife throws IllegalStateException, and the quoted description names
        // the field in that message.
        activity.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        activity.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        activity.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        activity.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        activity.ivOverlayAnswer = Utils.findRequiredViewAsType(view, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        activity.ivOverlayDeny = Utils.findRequiredViewAsType(view, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        // Looked up once as a plain View, so the same reference can be cast into btnAnswer, kept
        // for unbind, and given both a click and a touch listener.
        View answerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        activity.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageView.class);
        this.answerCallView = answerView;
        // DebouncingOnClickListener collapses repeated clicks that arrive before its reset runs on
        // the main thread, so a double tap calls onAnswerCallClicked once.
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onAnswerCallClicked(view);
            }
        });
        // Whether a touch also becomes a click depends on what onTouchPhoneButtons returns:
        // returning true consumes the event, and the click listener above is then not reached from
        // touches.
        answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return activity.onTouchPhoneButtons(view, motionEvent);
            }
        });
        // Same wiring as the answer button, with onDenyCallClicked as the click target and the
        // shared onTouchPhoneButtons for touches.
        View denyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        activity.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageView.class);
        this.denyCallView = denyView;
        denyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onDenyCallClicked(view);
            }
        });
        denyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return activity.onTouchPhoneButtons(view, motionEvent);
            }
        });
        activity.ivArrowLeft1 = Utils.findRequiredViewAsType(view, R.id.arrow_left1, "field 'ivArrowLeft1'", ImageView.class);
        activity.ivArrowLeft2 = Utils.findRequiredViewAsType(view, R.id.arrow_left2, "field 'ivArrowLeft2'", ImageView.class);
        activity.ivArrowLeft3 = Utils.findRequiredViewAsType(view, R.id.arrow_left3, "field 'ivArrowLeft3'", ImageView.class);
        activity.ivArrowLeft4 = Utils.findRequiredViewAsType(view, R.id.arrow_left4, "field 'ivArrowLeft4'", ImageView.class);
        activity.ivArrowRight1 = Utils.findRequiredViewAsType(view, R.id.arrow_right1, "field 'ivArrowRight1'", ImageView.class);
        activity.ivArrowRight2 = Utils.findRequiredViewAsType(view, R.id.arrow_right2, "field 'ivArrowRight2'", ImageView.class);
        activity.ivArrowRight3 = Utils.findRequiredViewAsType(view, R.id.arrow_right3, "field 'ivArrowRight3'", ImageView.class);
        activity.ivArrowRight4 = Utils.findRequiredViewAsType(view, R.id.arrow_right4, "field 'ivArrowRight4'", ImageView.class);
        // The containers are bound as ConstraintLayout, while callerInfo is taken as a plain View
        // with no cast, so any view type with that id is accepted.
        activity.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        activity.callerInfo = Utils.findRequiredView(view, R.id.green_layout, "field 'callerInfo'");
        activity.endingCallLayout = Utils.findRequiredViewAsType(view, R.id.ending_call_actions_layout, "field 'endingCallLayout'", ConstraintLayout.class);
        activity.actionsAboveAvatar = Utils.findRequiredViewAsType(view, R.id.layout_actions_above_avatar, "field 'actionsAboveAvatar'", ConstraintLayout.class);
        activity.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        activity.ivPhoneCalling = Utils.findRequiredViewAsType(view, R.id.iv_phone_calling, "field 'ivPhoneCalling'", ImageView.class);
        // The end-call button has no activity field, only a click handler, so endCallView is the
        // only reference to it here, and it gets no touch listener.
        View endView = Utils.findRequiredView(view, R.id.btn_end_call, "method 'onEndCallClicked'");
        this.endCallView = endView;
        endView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onEndCallClicked(view);
            }
        });
    }

    /**
     * Throws if already unbound; otherwise it nulls the activity reference first, so any later
     * call fails that check, then clears each bound field so the activity no longer holds views.
     */
    @Override
    public void unbind() {
        S4KitKatActivity s4KitKatActivity = this.activity;
        if (s4KitKatActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        s4KitKatActivity.tvContactName = null;
        s4KitKatActivity.tvContactNumber = null;
        s4KitKatActivity.imgContactImage = null;
        s4KitKatActivity.chronometerDuration = null;
        s4KitKatActivity.ivOverlayAnswer = null;
        s4KitKatActivity.ivOverlayDeny = null;
        s4KitKatActivity.btnAnswer = null;
        s4KitKatActivity.btnDeny = null;
        s4KitKatActivity.ivArrowLeft1 = null;
        s4KitKatActivity.ivArrowLeft2 = null;
        s4KitKatActivity.ivArrowLeft3 = null;
        s4KitKatActivity.ivArrowLeft4 = null;
        s4KitKatActivity.ivArrowRight1 = null;
        s4KitKatActivity.ivArrowRight2 = null;
        s4KitKatActivity.ivArrowRight3 = null;
        s4KitKatActivity.ivArrowRight4 = null;
        s4KitKatActivity.rlIncomingCall = null;
        s4KitKatActivity.callerInfo = null;
        s4KitKatActivity.endingCallLayout = null;
        s4KitKatActivity.actionsAboveAvatar = null;
        s4KitKatActivity.rlPhoneAnswering = null;
        s4KitKatActivity.ivPhoneCalling = null;
        // Detaching the listeners breaks the link from the views back to the activity captured in
        // the anonymous listeners; the view fields are nulled only afterwards, because they are
        // needed to reach the listeners.
        this.answerCallView.setOnClickListener(null);
        this.answerCallView.setOnTouchListener(null);
        this.answerCallView = null;
        this.denyCallView.setOnClickListener(null);
        this.denyCallView.setOnTouchListener(null);
        this.denyCallView = null;
        this.endCallView.setOnClickListener(null);
        this.endCallView = null;
    }
}
