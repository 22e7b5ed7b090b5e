/*
 * Binds an OnePlus5TIncomingCall screen to its inflated layout. The constructor finds each view by
 * resource ID under source and assigns it to the activity's fields. It also wires the answer
 * card's touches and the end-call and speaker clicks to the activity. unbind may be called once;
 * it clears those fields and detaches all three listeners. The activity's fields must match the
 * types cast here, or binding fails at runtime.
 */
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

public class OnePlus5TIncomingCall_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private OnePlus5TIncomingCall target;
    /**
     * Held only so unbind can detach the listeners set on these views.
     */
    private View answerView;
    private View endCallView;
    private View speakerView;

    /**
     * Every lookup throws when the ID is absent or the view's class differs from the requested
     * one, naming the field or method from the quoted text. The lint suppression covers the touch
     * listener, which never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public OnePlus5TIncomingCall_ViewBinding(OnePlus5TIncomingCall target, View source) {
        this.target = target;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        // The answer card gets a touch listener and no click listener, so the whole swipe,
        // including answering and rejecting, is decided in onTouchBtnAnswer. Its return value
        // tells the framework whether the event was consumed.
        View view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onTouchBtnAnswer'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", CardView.class);
        this.answerView = view;
        // Only the event is forwarded; the handler works from raw screen coordinates and does not
        // need the touched view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchBtnAnswer(event);
            }
        });
        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.tvSwipeUpToAnswer = Utils.findRequiredViewAsType(source, R.id.tv_swipe_up_to_answer, "field 'tvSwipeUpToAnswer'", TextView.class);
        target.tvSwipeDownToReject = Utils.findRequiredViewAsType(source, R.id.tv_swipe_down_to_reject, "field 'tvSwipeDownToReject'", TextView.class);
        // background and overlayColor are kept as plain View, so no class check applies to them.
        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
        target.overlayColor = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlayColor'");
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone_answer, "field 'ivPhone'", ImageView.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'layoutCalling'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
        target.callInfo = Utils.findRequiredViewAsType(source, R.id.call_info, "field 'callInfo'", ConstraintLayout.class);
        // The arrow groups are cast to ConstraintLayout, matching the field types the activity
        // animates.
        target.groupArrowUp = Utils.findRequiredViewAsType(source, R.id.arrowsUp, "field 'groupArrowUp'", ConstraintLayout.class);
        target.groupArrowDown = Utils.findRequiredViewAsType(source, R.id.arrowsDown, "field 'groupArrowDown'", ConstraintLayout.class);
        // The speaker button has no activity field; it is looked up only to carry its click
        // handler.
        this.speakerView = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSpeakerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target first means a repeated call throws before any view is
        // touched.
        OnePlus5TIncomingCall target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rootLayout = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.btnAnswer = null;
        target.gridCallOptions = null;
        target.tvSwipeUpToAnswer = null;
        target.tvSwipeDownToReject = null;
        target.background = null;
        target.overlayColor = null;
        target.ivPhone = null;
        target.rlPhoneAnswering = null;
        target.layoutCalling = null;
        target.btnEndCall = null;
        target.callInfo = null;
        target.groupArrowUp = null;
        target.groupArrowDown = null;
        // Removing the anonymous listeners, which capture the activity, drops the views'
        // references back to it.
        this.answerView.setOnTouchListener(null);
        this.answerView = null;
        this.endCallView.setOnClickListener(null);
        this.endCallView = null;
        this.speakerView.setOnClickListener(null);
        this.speakerView = null;
    }
}
