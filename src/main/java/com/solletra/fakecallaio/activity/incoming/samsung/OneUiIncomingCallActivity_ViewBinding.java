/*
 * Connects the views of the OneUI incoming-call layout to OneUiIncomingCallActivity's fields and
 * button handlers, in ButterKnife's binding form. The constructor looks up each view by id and
 * fails if a required view is missing or has the wrong type. It attaches debounced click
 * listeners, plus touch listeners on the answer and deny buttons. The four views that carry
 * listeners are kept in fields so unbind can detach them. unbind also nulls every bound field and
 * may run only once.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.solletra.fakecallaio.view.RadialGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OneUiIncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to reject a second call.
     */
    private OneUiIncomingCallActivity target;
    /**
     * These views are held only so unbind can remove the listeners attached to them.
     */
    private View viewAnswerCall;
    private View viewDenyCall;
    private View viewEndCall;
    private View viewSpeaker;

    @SuppressLint("ClickableViewAccessibility")
    public OneUiIncomingCallActivity_ViewBinding(OneUiIncomingCallActivity target, View source) {
        this.target = target;

        // Each lookup finds the id inside source and casts the result to the field's type. The
        // quoted text names the field in the error raised when the view is absent or of another
        // type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.rootLayoutGradient = Utils.findRequiredViewAsType(source, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", RadialGradientLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        // The field name differs from its id, rlCallIncomingButtons; this container is the one the
        // answer transition re-constrains.
        target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        View view;
        // Answer gets both a click and a touch listener. Since the touch handler always returns
        // true, taps run through onTouchPhoneButtons rather than the debounced click.
        view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        // btnAnswer is assigned before any listener can run, which matters because
        // onTouchPhoneButtons tells the two buttons apart by comparing the touched view with
        // btnAnswer and btnDeny.
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        viewAnswerCall = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, then
        // forwards the rest to the activity with the clicked view.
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
        // Deny is wired like answer, and both touch listeners feed the same onTouchPhoneButtons,
        // which relies on btnDeny being set here first.
        view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        viewDenyCall = view;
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
        target.ivAnswerAnimation = Utils.findRequiredViewAsType(source, R.id.answer_animation, "field 'ivAnswerAnimation'", ImageView.class);
        target.ivDenyAnimation = Utils.findRequiredViewAsType(source, R.id.deny_animation, "field 'ivDenyAnimation'", ImageView.class);
        // The end-call button gets only a debounced click listener and no touch handling.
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
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.ivRippleCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle_ripple, "field 'ivRippleCircle'", ImageView.class);
        target.cardViewSendMessage = Utils.findRequiredViewAsType(source, R.id.cardview_send_message, "field 'cardViewSendMessage'", CardView.class);
        // The speaker button has no field, only a click listener, and its handler does not receive
        // the clicked view.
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
        OneUiIncomingCallActivity target = this.target;
        // Reading target before clearing it makes a second unbind throw instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree.
        target.rootLayout = null;
        target.rootLayoutGradient = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.rlIncomingCall = null;
        target.ivOverlayAnswer = null;
        target.ivOverlayDeny = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.ivAnswerAnimation = null;
        target.ivDenyAnimation = null;
        target.btnEndCall = null;
        target.gridCallOptions = null;
        target.tvSendMessage = null;
        target.ivRippleCircle = null;
        target.cardViewSendMessage = null;

        // Listeners are removed before the saved views are dropped, because each anonymous
        // listener holds target.
        viewAnswerCall.setOnClickListener(null);
        viewAnswerCall.setOnTouchListener(null);
        viewAnswerCall = null;
        viewDenyCall.setOnClickListener(null);
        viewDenyCall.setOnTouchListener(null);
        viewDenyCall = null;
        viewEndCall.setOnClickListener(null);
        viewEndCall = null;
        viewSpeaker.setOnClickListener(null);
        viewSpeaker = null;
    }
}
