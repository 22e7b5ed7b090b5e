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
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.solletra.fakecall.aio.R;

/**
 * Attaches the activity's view fields and its touch and click handlers to the inflated layout.
 * unbind reverses all of it.
 */
public class Android6IncomingCallActivity_ViewBinding implements Unbinder {
    private Android6IncomingCallActivity target;

    private View ivPhoneView;
    private View fabEndCallView;
    private View btnSpeakerView;

    /**
     * Lint flags touch listeners that never call performClick. This one forwards to onTouchIvPhone
     * instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    public Android6IncomingCallActivity_ViewBinding(final Android6IncomingCallActivity target, View source) {
        this.target = target;

        target.tvContactName = d_2.b(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = d_2.b(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.chronometerDuration = d_2.b(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.imgContactImage = d_2.b(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        target.imgDefaultAvatar = d_2.b(source, R.id.ivDefaultAvatar, "field 'imgDefaultAvatar'", ImageView.class);
        target.ivRingAnimation = d_2.b(source, R.id.ivRingAnimation, "field 'ivRingAnimation'", ImageView.class);
        target.layoutPhoneActions = d_2.b(source, R.id.layoutPhoneActions, "field 'layoutPhoneActions'", ConstraintLayout.class);
        View view = d_2.a(source, R.id.ivPhone, "field 'ivPhone' and method 'onTouchIvPhone'");
        target.ivPhone = d_2.a(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        // Kept so unbind can detach the listener after the target's field has been cleared. The
        // end-call and speaker views are kept the same way.
        ivPhoneView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passes on the handler's result, which is always true, so the rest of the gesture
                // keeps arriving here.
                return target.onTouchIvPhone(event);
            }
        });
        target.btnReject = d_2.b(source, R.id.btnReject, "field 'btnReject'", ImageView.class);
        target.btnAnswer = d_2.b(source, R.id.btnAnswer, "field 'btnAnswer'", ImageView.class);
        target.btnMessage = d_2.b(source, R.id.btnMessage, "field 'btnMessage'", ImageView.class);
        view = d_2.a(source, R.id.fabEndCall, "field 'fabEndCall' and method 'onEndCallClicked'");
        target.fabEndCall = d_2.a(view, R.id.fabEndCall, "field 'fabEndCall'", ImageView.class);
        fabEndCallView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // The clicked view is passed on because onEndCallClicked disables and dims it.
                target.onEndCallClicked(v);
            }
        });
        target.tvIncomingCall = d_2.b(source, R.id.tv_call_from, "field 'tvIncomingCall'", TextView.class);
        target.btnHoldCall = d_2.b(source, R.id.btnHoldCall, "field 'btnHoldCall'", ImageView.class);
        view = d_2.a(source, R.id.btn_speaker, "field 'btnSpeaker' and method 'onSpeakerClicked'");
        target.btnSpeaker = d_2.a(view, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
        btnSpeakerView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onSpeakerClicked();
            }
        });
        target.layoutButtonActions = d_2.b(source, R.id.layoutButtonActions, "field 'layoutButtonActions'", LinearLayout.class);
        target.rootLayoutPhoneCall = d_2.b(source, R.id.rootLayoutPhoneCall, "field 'rootLayoutPhoneCall'", ConstraintLayout.class);
        target.overlayColor = d_2.a(source, R.id.overlay, "field 'overlayColor'");
    }

    @Override
    public void unbind() {
        Android6IncomingCallActivity target = this.target;
        // A second unbind throws instead of failing on the cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the check above catches any later call.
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

        // Listeners are removed so these views stop referencing the activity through them.
        ivPhoneView.setOnTouchListener(null);
        ivPhoneView = null;
        fabEndCallView.setOnClickListener(null);
        fabEndCallView = null;
        btnSpeakerView.setOnClickListener(null);
        btnSpeakerView = null;
    }
}
