/*
 * Connects the incoming-call activity's fields to views in its inflated layout and routes three
 * view callbacks to its methods. The constructor looks up each view by id and casts it to the
 * field's type. A missing or mistyped view makes ButterKnife throw, with the given description in
 * the message. unbind reverses the work by nulling every field and detaching the listeners, and a
 * second unbind throws.
 */
package com.solletra.fakecallaio.activity.incoming.vivo;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.skyfishjy.library.RippleBackground;

public class VivoAndroid27IncomingCall_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as already cleared.
     */
    private VivoAndroid27IncomingCall target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View ringContainerView;
    private View endCallView;
    private View speakerView;

    @SuppressLint("ClickableViewAccessibility")
    public VivoAndroid27IncomingCall_ViewBinding(final VivoAndroid27IncomingCall target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        // The field layoutCalling is bound to id rlCallIncomingButtons, so the names differ.
        target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'layoutCalling'", ConstraintLayout.class);
        target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.fabAnswerCall, "field 'btnAnswer'", ImageView.class);
        target.btnDeny = Utils.findRequiredViewAsType(source, R.id.fabDenyCall, "field 'btnDeny'", ImageView.class);
        target.ivHolder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'ivHolder'", ImageView.class);
        target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleHolder, "field 'rippleBackground'", RippleBackground.class);

        View view = Utils.findRequiredView(source, R.id.ringContainer, "field 'ringContainer' and method 'onRingHolderTouched'");
        target.ringContainer = Utils.castView(view, R.id.ringContainer, "field 'ringContainer'", RelativeLayout.class);
        ringContainerView = view;
        // Returns the activity's result, which is always true, so the gesture stays with this
        // view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onRingHolderTouched(event);
            }
        });
        target.ringEndCallContainer = Utils.findRequiredViewAsType(source, R.id.ringEndCallContainer, "field 'ringEndCallContainer'", RelativeLayout.class);
        target.ringAnswerContainer = Utils.findRequiredViewAsType(source, R.id.ringAnswerContainer, "field 'ringAnswerContainer'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallView = view;
        // Debouncing drops a second click posted in the same frame, which protects endCall
        // alongside the disable in onEndCallClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'ivBackground'", ImageView.class);
        target.ivOverlayout = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'ivOverlayout'", ImageView.class);

        // The speaker button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSpeakerClicked();
            }
        });

        // List order sets each dot's timing in animateDots: index 0 fades longest and brightest.
        // Required lookups never return null, so each list holds three dots.
        target.endCallDots = Utils.listFilteringNull(new ImageView[]{
                Utils.findRequiredViewAsType(source, R.id.dot1, "field 'endCallDots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot2, "field 'endCallDots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot3, "field 'endCallDots'", ImageView.class)
        });

        // Here dot7 comes first and so takes index 0 timing, ahead of dot5 and dot6.
        target.answerDots = Utils.listFilteringNull(new ImageView[]{
                Utils.findRequiredViewAsType(source, R.id.dot7, "field 'answerDots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot5, "field 'answerDots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot6, "field 'answerDots'", ImageView.class)
        });
    }

    @Override
    public void unbind() {
        VivoAndroid27IncomingCall target = this.target;
        // Reading target into a local first lets unbind clear the field and still null the
        // activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.tvContactName = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.layoutCalling = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.ivHolder = null;
        target.rippleBackground = null;
        target.ringContainer = null;
        target.ringEndCallContainer = null;
        target.ringAnswerContainer = null;
        target.btnEndCall = null;
        target.ivBackground = null;
        target.ivOverlayout = null;
        target.endCallDots = null;
        target.answerDots = null;

        // The anonymous listeners capture target, so detaching them drops the views' hold on the
        // activity.
        ringContainerView.setOnTouchListener(null);
        ringContainerView = null;
        endCallView.setOnClickListener(null);
        endCallView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
    }
}
