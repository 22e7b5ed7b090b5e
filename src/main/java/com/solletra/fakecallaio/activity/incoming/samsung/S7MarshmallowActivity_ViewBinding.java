/*
 * Connects the views of the S7MarshmallowActivity layout to that activity's fields, and sends
 * clicks and touches on the answer, deny and end-call buttons to its handlers. The constructor
 * runs once per bind and fails at once on any missing or mistyped view. unbind then clears every
 * field the constructor set and detaches the listeners on the three stored buttons. A second
 * unbind throws, because the first one nulls the activity reference.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The activity reference doubles as the bound flag for unbind, and the three view fields exist so
 * unbind can reach and clear their listeners.
 */
public class S7MarshmallowActivity_ViewBinding implements Unbinder {
    private S7MarshmallowActivity activity;
    private View answerCallView;
    private View denyCallView;
    private View endCallView;

    /**
     * The annotation silences lint's warning about touch listeners on views without a performClick
     * override. Each required lookup throws IllegalStateException naming the quoted field if the
     * id is absent or the view is not of the requested type, so the activity's layout must contain
     * all these ids.
     */
    @SuppressLint("ClickableViewAccessibility")
    public S7MarshmallowActivity_ViewBinding(final S7MarshmallowActivity activity, View view) {
        this.activity = activity;
        activity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        activity.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        activity.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        activity.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        activity.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        activity.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        activity.endingCallLayout = Utils.findRequiredViewAsType(view, R.id.ending_call_actions_layout, "field 'endingCallLayout'", ConstraintLayout.class);
        activity.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        activity.ivOverlayAnswer = Utils.findRequiredViewAsType(view, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        activity.ivOverlayDeny = Utils.findRequiredViewAsType(view, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        // Looked up once as a plain View, so one reference serves the cast into the field, the
        // copy kept for unbind and both listeners.
        View answerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        activity.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        this.answerCallView = answerView;
        // Because onTouchPhoneButtons returns true for every event, touches never turn into clicks
        // on this button. The debounced click listener is reached only by clicks that bypass
        // touch, such as performClick from accessibility services.
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onAnswerCallClicked(view);
            }
        });
        // Touch handling drives the answer action: the activity shows the overlay on press and
        // calls onAnswerCallClicked on release.
        answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return activity.onTouchPhoneButtons(view, motionEvent);
            }
        });
        // Same wiring for deny. Both touch listeners share onTouchPhoneButtons, which tells the
        // buttons apart by comparing the view with btnAnswer and btnDeny, so those fields must be
        // assigned before any touch arrives, as they are here.
        View denyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        activity.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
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
        // The end-call button gets only a click listener, so an ordinary tap becomes a debounced
        // click that calls onEndCallClicked.
        View endView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        activity.btnEndCall = Utils.castView(endView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallView = endView;
        endView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onEndCallClicked(view);
            }
        });
        // rootConstraintLayout, bound here, is the view that onAnswerCallClicked and
        // onDenyCallClicked clone constraints from and animate.
        activity.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        activity.callerInfo = Utils.findRequiredViewAsType(view, R.id.green_layout, "field 'callerInfo'", RelativeLayout.class);
        activity.rootConstraintLayout = Utils.findRequiredViewAsType(view, R.id.root_contrains_layout, "field 'rootConstraintLayout'", ConstraintLayout.class);
        activity.ivArrowLeft1 = Utils.findRequiredViewAsType(view, R.id.arrow_left1, "field 'ivArrowLeft1'", ImageView.class);
        activity.ivArrowLeft2 = Utils.findRequiredViewAsType(view, R.id.arrow_left2, "field 'ivArrowLeft2'", ImageView.class);
        activity.ivArrowLeft3 = Utils.findRequiredViewAsType(view, R.id.arrow_left3, "field 'ivArrowLeft3'", ImageView.class);
        activity.ivArrowRight1 = Utils.findRequiredViewAsType(view, R.id.arrow_right1, "field 'ivArrowRight1'", ImageView.class);
        activity.ivArrowRight2 = Utils.findRequiredViewAsType(view, R.id.arrow_right2, "field 'ivArrowRight2'", ImageView.class);
        activity.ivArrowRight3 = Utils.findRequiredViewAsType(view, R.id.arrow_right3, "field 'ivArrowRight3'", ImageView.class);
        activity.loading1 = Utils.findRequiredViewAsType(view, R.id.loading1, "field 'loading1'", CircleImageView.class);
        activity.loading2 = Utils.findRequiredViewAsType(view, R.id.loading2, "field 'loading2'", CircleImageView.class);
        activity.loading3 = Utils.findRequiredViewAsType(view, R.id.loading3, "field 'loading3'", CircleImageView.class);
    }

    /**
     * Nulls the activity reference before anything else so that a repeated call throws, then
     * clears each field the constructor set, leaving the activity with no view references.
     */
    @Override
    public void unbind() {
        S7MarshmallowActivity s7MarshmallowActivity = this.activity;
        if (s7MarshmallowActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        s7MarshmallowActivity.rootLayout = null;
        s7MarshmallowActivity.tvContactName = null;
        s7MarshmallowActivity.tvContactNumber = null;
        s7MarshmallowActivity.imgContactImage = null;
        s7MarshmallowActivity.chronometerDuration = null;
        s7MarshmallowActivity.rlPhoneAnswering = null;
        s7MarshmallowActivity.endingCallLayout = null;
        s7MarshmallowActivity.rlIncomingCall = null;
        s7MarshmallowActivity.ivOverlayAnswer = null;
        s7MarshmallowActivity.ivOverlayDeny = null;
        s7MarshmallowActivity.btnAnswer = null;
        s7MarshmallowActivity.btnDeny = null;
        s7MarshmallowActivity.btnEndCall = null;
        s7MarshmallowActivity.gridCallOptions = null;
        s7MarshmallowActivity.callerInfo = null;
        s7MarshmallowActivity.rootConstraintLayout = null;
        s7MarshmallowActivity.ivArrowLeft1 = null;
        s7MarshmallowActivity.ivArrowLeft2 = null;
        s7MarshmallowActivity.ivArrowLeft3 = null;
        s7MarshmallowActivity.ivArrowRight1 = null;
        s7MarshmallowActivity.ivArrowRight2 = null;
        s7MarshmallowActivity.ivArrowRight3 = null;
        s7MarshmallowActivity.loading1 = null;
        s7MarshmallowActivity.loading2 = null;
        s7MarshmallowActivity.loading3 = null;
        // Listeners are removed while the view fields are still set. The anonymous listeners
        // capture the activity, so leaving them on the views would keep it reachable.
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
