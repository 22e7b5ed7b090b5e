/*
 * Wires Android6IncomingCallActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's package-visible field. It also attaches the touch handler to
 * ivPhone and click handlers to fabEndCall and btnSpeaker. The three views that carry listeners
 * are kept here so unbind can detach them. unbind also nulls every field the constructor filled,
 * and it may run only once per binding.
 */
package com.solletra.fakecallaio.activity.incoming.android;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.aio.R;

public class Android6IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks a binding that has already
     * been cleared.
     */
    private Android6IncomingCallActivity target;

    /**
     * Kept only so unbind can remove the listeners placed on these three views.
     */
    private View ivPhoneView;
    private View fabEndCallView;
    private View btnSpeakerView;

    /**
     * The touch listener below never calls performClick, which lint would otherwise flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    public Android6IncomingCallActivity_ViewBinding(final Android6IncomingCallActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with the id or the view is of the wrong type;
        // the quoted text only names the field in that error.
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        target.imgDefaultAvatar = Utils.findRequiredViewAsType(source, R.id.ivDefaultAvatar, "field 'imgDefaultAvatar'", ImageView.class);
        target.ivRingAnimation = Utils.findRequiredViewAsType(source, R.id.ivRingAnimation, "field 'ivRingAnimation'", ImageView.class);
        target.layoutPhoneActions = Utils.findRequiredViewAsType(source, R.id.layoutPhoneActions, "field 'layoutPhoneActions'", ConstraintLayout.class);
        // Views with handlers are found untyped first, so one reference serves both as listener
        // holder and, after castView, as the typed field.
        View view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onTouchIvPhone'");
        target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        ivPhoneView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passes the handler's result through; onTouchIvPhone returns true for every
                // action, so the rest of the gesture stays with ivPhone.
                return target.onTouchIvPhone(event);
            }
        });
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", ImageView.class);
        target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btnAnswer, "field 'btnAnswer'", ImageView.class);
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btnMessage, "field 'btnMessage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'fabEndCall' and method 'onEndCallClicked'");
        target.fabEndCall = Utils.castView(view, R.id.fabEndCall, "field 'fabEndCall'", ImageView.class);
        fabEndCallView = view;
        // The debouncing listener drops a click that arrives before it has re-armed after the
        // previous one, so a rapid double tap reaches onEndCallClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
        target.tvIncomingCall = Utils.findRequiredViewAsType(source, R.id.tv_call_from, "field 'tvIncomingCall'", TextView.class);
        target.btnHoldCall = Utils.findRequiredViewAsType(source, R.id.btnHoldCall, "field 'btnHoldCall'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_speaker, "field 'btnSpeaker' and method 'onSpeakerClicked'");
        target.btnSpeaker = Utils.castView(view, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
        btnSpeakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not forwarded because onSpeakerClicked takes no argument.
                target.onSpeakerClicked();
            }
        });
        target.layoutButtonActions = Utils.findRequiredViewAsType(source, R.id.layoutButtonActions, "field 'layoutButtonActions'", LinearLayout.class);
        target.rootLayoutPhoneCall = Utils.findRequiredViewAsType(source, R.id.rootLayoutPhoneCall, "field 'rootLayoutPhoneCall'", ConstraintLayout.class);
        // overlayColor stays a plain View, so no cast or type check applies.
        target.overlayColor = Utils.findRequiredView(source, R.id.overlay, "field 'overlayColor'");
    }

    /**
     * Clears target before anything else, so a second call fails with IllegalStateException
     * instead of dereferencing the already nulled listener holders.
     */
    @Override
    public void unbind() {
        Android6IncomingCallActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContactName = null;
        target.tvContactNumber = null;
        target.chronometerDuration = null;
        target.imgContactImage = null;
        target.imgDefaultAvatar = null;
        target.ivRingAnimation = null;
        target.layoutPhoneActions = null;
        target.ivPhone = null;
        target.btnReject = null;
        target.btnAnswer = null;
        target.btnMessage = null;
        target.fabEndCall = null;
        target.tvIncomingCall = null;
        target.btnHoldCall = null;
        target.btnSpeaker = null;
        target.layoutButtonActions = null;
        target.rootLayoutPhoneCall = null;
        target.overlayColor = null;

        // Removing the listeners leaves the views without anonymous classes that reference the
        // activity.
        ivPhoneView.setOnTouchListener(null);
        ivPhoneView = null;
        fabEndCallView.setOnClickListener(null);
        fabEndCallView = null;
        btnSpeakerView.setOnClickListener(null);
        btnSpeakerView = null;
    }
}
