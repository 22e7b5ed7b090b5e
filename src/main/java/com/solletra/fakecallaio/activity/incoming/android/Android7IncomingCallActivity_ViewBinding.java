/*
 * Wires an Android7IncomingCallActivity instance to the views of an inflated layout, and later
 * undoes that wiring. The constructor looks up each view by id under the given root and stores it
 * in the matching activity field. It also attaches listeners to the phone icon, the end-call
 * button and the speaker button, and these forward to the activity's handlers. Those three views
 * are kept here as well, because unbind needs them to detach the listeners after it clears every
 * activity field; unbind must come after construction and may run only once.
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

public class Android7IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private Android7IncomingCallActivity target;

    /**
     * Kept only so unbind can remove the touch listener; the same view is also stored in
     * target.ivPhone.
     */
    private View ivPhoneView;

    /**
     * Held for the same reason: unbind removes its click listener.
     */
    private View fabEndCallView;

    /**
     * Held so unbind can detach the speaker click listener.
     */
    private View btnSpeakerView;

    /**
     * Each lookup requires the id to exist under source with the requested type; otherwise it
     * fails with an error naming the field from the description string, so a layout missing any of
     * these ids cannot be bound. The lint suppression covers attaching a raw touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public Android7IncomingCallActivity_ViewBinding(final Android7IncomingCallActivity target, View source) {
        this.target = target;

        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        target.imgDefaultAvatar = Utils.findRequiredViewAsType(source, R.id.ivDefaultAvatar, "field 'imgDefaultAvatar'", ImageView.class);
        target.ivRingAnimation = Utils.findRequiredViewAsType(source, R.id.ivRingAnimation, "field 'ivRingAnimation'", ImageView.class);
        target.layoutPhoneActions = Utils.findRequiredViewAsType(source, R.id.layoutPhoneActions, "field 'layoutPhoneActions'", ConstraintLayout.class);
        // Looked up as a plain View first so the same reference can be cast into the field, kept
        // for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onTouchIvPhone'");
        target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        ivPhoneView = view;
        // The activity's return value is passed straight back, so onTouchIvPhone decides whether
        // this view consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchIvPhone(event);
            }
        });
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", ImageView.class);
        target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btnAnswer, "field 'btnAnswer'", ImageView.class);
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btnMessage, "field 'btnMessage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'fabEndCall' and method 'onEndCallClicked'");
        target.fabEndCall = Utils.castView(view, R.id.fabEndCall, "field 'fabEndCall'", ImageView.class);
        fabEndCallView = view;
        // The debouncing listener filters rapid repeated clicks before it calls doClick.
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
                target.onSpeakerClicked();
            }
        });
        target.layoutButtonActions = Utils.findRequiredViewAsType(source, R.id.layoutButtonActions, "field 'layoutButtonActions'", LinearLayout.class);
        target.rootLayoutPhoneCall = Utils.findRequiredViewAsType(source, R.id.rootLayoutPhoneCall, "field 'rootLayoutPhoneCall'", ConstraintLayout.class);
        // Bound without a type cast, so any view class under that id is accepted.
        target.overlayColor = Utils.findRequiredView(source, R.id.overlay, "field 'overlayColor'");
    }

    @Override
    public void unbind() {
        Android7IncomingCallActivity target = this.target;
        // A second unbind fails here instead of running on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree.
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

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        ivPhoneView.setOnTouchListener(null);
        ivPhoneView = null;
        fabEndCallView.setOnClickListener(null);
        fabEndCallView = null;
        btnSpeakerView.setOnClickListener(null);
        btnSpeakerView = null;
    }
}
