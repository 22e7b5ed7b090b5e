package com.solletra.fakecallaio.activity.incoming.oneplus;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;

/**
 * Puts the OnePlus screen's views into the target's fields and wires its handlers. unbind() may
 * run only once and throws on a second call.
 */
public class OnePlus5TIncomingCall_ViewBinding implements Unbinder {
    private OnePlus5TIncomingCall target;
    private View answerView;
    private View endCallView;
    private View speakerView;

    /**
     * Lint is silenced because the answer card gets a touch listener that never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public OnePlus5TIncomingCall_ViewBinding(OnePlus5TIncomingCall paramOnePlus5TIncomingCall, View paramView) {
        this.target = paramOnePlus5TIncomingCall;
        paramOnePlus5TIncomingCall.rootLayout = Utils.findRequiredViewAsType(paramView, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        paramOnePlus5TIncomingCall.tvContactName = Utils.findRequiredViewAsType(paramView, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        paramOnePlus5TIncomingCall.tvContactNumber = Utils.findRequiredViewAsType(paramView, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        paramOnePlus5TIncomingCall.imgContactImage = Utils.findRequiredViewAsType(paramView, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        paramOnePlus5TIncomingCall.chronometerDuration = Utils.findRequiredViewAsType(paramView, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        View view = Utils.findRequiredView(paramView, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onTouchBtnAnswer'");
        paramOnePlus5TIncomingCall.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", CardView.class);
        this.answerView = view;
        // The answer card has no click listener. onTouchBtnAnswer returns true for every action,
        // so the view's own touch handling never runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                return paramOnePlus5TIncomingCall.onTouchBtnAnswer(paramAnonymousMotionEvent);
            }
        });
        paramOnePlus5TIncomingCall.gridCallOptions = Utils.findRequiredViewAsType(paramView, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        paramOnePlus5TIncomingCall.tvSwipeUpToAnswer = Utils.findRequiredViewAsType(paramView, R.id.tv_swipe_up_to_answer, "field 'tvSwipeUpToAnswer'", TextView.class);
        paramOnePlus5TIncomingCall.tvSwipeDownToReject = Utils.findRequiredViewAsType(paramView, R.id.tv_swipe_down_to_reject, "field 'tvSwipeDownToReject'", TextView.class);
        paramOnePlus5TIncomingCall.background = Utils.findRequiredView(paramView, R.id.background, "field 'background'");
        paramOnePlus5TIncomingCall.overlayColor = Utils.findRequiredView(paramView, R.id.overlay_color, "field 'overlayColor'");
        paramOnePlus5TIncomingCall.ivPhone = Utils.findRequiredViewAsType(paramView, R.id.iv_phone_answer, "field 'ivPhone'", ImageView.class);
        paramOnePlus5TIncomingCall.rlPhoneAnswering = Utils.findRequiredViewAsType(paramView, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        paramOnePlus5TIncomingCall.layoutCalling = Utils.findRequiredViewAsType(paramView, R.id.layout_calling, "field 'layoutCalling'", ConstraintLayout.class);
        // The string names both bindings on this view, so keep it in step if one changes.
        view = Utils.findRequiredView(paramView, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        paramOnePlus5TIncomingCall.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramOnePlus5TIncomingCall.onEndCallClicked(paramAnonymousView);
            }
        });
        paramOnePlus5TIncomingCall.callInfo = Utils.findRequiredViewAsType(paramView, R.id.call_info, "field 'callInfo'", ConstraintLayout.class);
        paramOnePlus5TIncomingCall.groupArrowUp = Utils.findRequiredViewAsType(paramView, R.id.arrowsUp, "field 'groupArrowUp'", ConstraintLayout.class);
        paramOnePlus5TIncomingCall.groupArrowDown = Utils.findRequiredViewAsType(paramView, R.id.arrowsDown, "field 'groupArrowDown'", ConstraintLayout.class);
        // Only a click handler is bound here. The view is kept solely so unbind() can remove it.
        this.speakerView = Utils.findRequiredView(paramView, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramOnePlus5TIncomingCall.onSpeakerClicked();
            }
        });
    }

    /**
     * Clears the target and every field, then removes the listeners, since each one holds the
     * activity and would keep it reachable from a surviving view.
     */
    @Override
    public void unbind() {
        OnePlus5TIncomingCall localOnePlus5TIncomingCall = this.target;
        if (localOnePlus5TIncomingCall == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        localOnePlus5TIncomingCall.rootLayout = null;
        localOnePlus5TIncomingCall.tvContactName = null;
        localOnePlus5TIncomingCall.tvContactNumber = null;
        localOnePlus5TIncomingCall.imgContactImage = null;
        localOnePlus5TIncomingCall.chronometerDuration = null;
        localOnePlus5TIncomingCall.btnAnswer = null;
        localOnePlus5TIncomingCall.gridCallOptions = null;
        localOnePlus5TIncomingCall.tvSwipeUpToAnswer = null;
        localOnePlus5TIncomingCall.tvSwipeDownToReject = null;
        localOnePlus5TIncomingCall.background = null;
        localOnePlus5TIncomingCall.overlayColor = null;
        localOnePlus5TIncomingCall.ivPhone = null;
        localOnePlus5TIncomingCall.rlPhoneAnswering = null;
        localOnePlus5TIncomingCall.layoutCalling = null;
        localOnePlus5TIncomingCall.btnEndCall = null;
        localOnePlus5TIncomingCall.callInfo = null;
        localOnePlus5TIncomingCall.groupArrowUp = null;
        localOnePlus5TIncomingCall.groupArrowDown = null;
        // The answer card is the only view with a touch listener, so it is the only one cleared
        // this way.
        this.answerView.setOnTouchListener(null);
        this.answerView = null;
        this.endCallView.setOnClickListener(null);
        this.endCallView = null;
        this.speakerView.setOnClickListener(null);
        this.speakerView = null;
    }
}
