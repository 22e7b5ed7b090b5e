/*
 * Connects the activity's view fields and handler methods to the views found in a root view by
 * resource id, and undoes that in unbind. The answer and deny buttons each get a click listener
 * and a touch listener, and both touch listeners lead to onTouchPhoneButtons. End-call and speaker
 * get click listeners only. The four clickable views are kept here so unbind can detach their
 * listeners after nulling the activity's fields. unbind works once, because a second call finds
 * the target cleared.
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
import com.solletra.fakecallaio.view.LinearGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class A5IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it is the marker that makes a second unbind fail.
     */
    private A5IncomingCallActivity target;

    /**
     * These views are held so that unbind can remove the listeners set on them.
     */
    private View answerCallView;
    private View denyCallView;
    private View endCallView;
    private View speakerView;

    @SuppressLint("ClickableViewAccessibility")
    public A5IncomingCallActivity_ViewBinding(final A5IncomingCallActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout without any of these ids fails at binding time rather than later.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        // Field names differ from the ids here: the answer arrow is arrow_right, the deny arrow is
        // arrow_left, and the overlays are the bg_fab views.
        target.ivArrowAnswer = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'ivArrowAnswer'", ImageView.class);
        target.ivArrowDeny = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'ivArrowDeny'", ImageView.class);
        // This ConstraintLayout is the root that the answer transition animates and that gets the
        // answered constraint set.
        target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);

        View view;
        // The description string only feeds the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerCallView = view;

        // Debounced listeners drop a second click that arrives before the previous one has been
        // released, which limits repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAnswerCallClicked(clickedView);
            }
        });

        // Because onTouchPhoneButtons consumes the events, this touch listener, rather than the
        // click listener above, drives the answer action.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchPhoneButtons(v, event);
            }
        });

        view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyCallView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDenyCallClicked(clickedView);
            }
        });

        // The deny button shares the same touch handler, which tells the two buttons apart by
        // comparing the view with the bound fields.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchPhoneButtons(v, event);
            }
        });

        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallView = view;

        // The end-call button has no touch listener, so its click listener is the one that fires.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndCallClicked(clickedView);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.rootLayoutGradient = Utils.findRequiredViewAsType(source, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", LinearGradientLayout.class);

        // The speaker button is only looked up to attach a listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        speakerView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, since onSpeakerClicked takes no argument.
                target.onSpeakerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        A5IncomingCallActivity target = this.target;
        // Clearing the target first turns any later unbind into an exception instead of a null
        // dereference on the fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.ivArrowAnswer = null;
        target.ivArrowDeny = null;
        target.rlIncomingCall = null;
        target.ivOverlayAnswer = null;
        target.ivOverlayDeny = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.btnEndCall = null;
        target.gridCallOptions = null;
        target.rootLayoutGradient = null;

        // Removing the listeners drops their anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        answerCallView.setOnClickListener(null);
        answerCallView.setOnTouchListener(null);
        answerCallView = null;
        denyCallView.setOnClickListener(null);
        denyCallView.setOnTouchListener(null);
        denyCallView = null;
        endCallView.setOnClickListener(null);
        endCallView = null;
        // The speaker view only ever had a click listener, so only that one is cleared.
        speakerView.setOnClickListener(null);
        speakerView = null;
    }
}
