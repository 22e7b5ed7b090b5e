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
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.solletra.fakecallaio.view.LinearGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the activity's view fields and handlers to views in the inflated layout, and undoes it all
 * in unbind.
 */
public class A5IncomingCallActivity_ViewBinding implements Unbinder {
    private A5IncomingCallActivity target;

    private View answerCallView;
    private View denyCallView;
    private View endCallView;
    private View speakerView;

    @SuppressLint("ClickableViewAccessibility")
    public A5IncomingCallActivity_ViewBinding(final A5IncomingCallActivity target, View source) {
        this.target = target;

        // Several ids differ from the field names: arrow_right/arrow_left feed the arrow fields,
        // bg_fab_* feed the overlays, and rlCallIncomingButtons feeds rlIncomingCall.
        target.rootLayout = d_2.b(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = d_2.b(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = d_2.b(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = d_2.b(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = d_2.b(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = d_2.b(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        target.ivArrowAnswer = d_2.b(source, R.id.arrow_right, "field 'ivArrowAnswer'", ImageView.class);
        target.ivArrowDeny = d_2.b(source, R.id.arrow_left, "field 'ivArrowDeny'", ImageView.class);
        target.rlIncomingCall = d_2.b(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivOverlayAnswer = d_2.b(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = d_2.b(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);

        View view;
        // This view gets both a click and a touch listener. Because the touch handler always
        // returns true, the click path only runs for clicks not produced by touch.
        view = d_2.a(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onEndCallTouched'");
        target.btnAnswer = d_2.a(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        // Kept so unbind can detach the listeners. Otherwise the views would keep referencing the
        // activity.
        answerCallView = view;

        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onAnswerCallClicked(clickedView);
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onEndCallTouched(v, event);
            }
        });

        view = d_2.a(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onEndCallTouched'");
        target.btnDeny = d_2.a(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyCallView = view;

        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onDenyCallClicked(clickedView);
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onEndCallTouched(v, event);
            }
        });

        // The end-call button has only a click listener, so it shows no pressed overlay.
        view = d_2.a(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = d_2.a(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallView = view;

        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onEndCallClicked(clickedView);
            }
        });

        target.gridCallOptions = d_2.b(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.rootLayoutGradient = d_2.b(source, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", LinearGradientLayout.class);

        // The speaker button is bound only to its handler; the activity has no field for it.
        view = d_2.a(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        speakerView = view;

        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onSpeakerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        A5IncomingCallActivity target = this.target;
        // A second unbind throws. The target is cleared first so a repeat call is detected.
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

        // Listeners are removed as well as fields, since each listener captures the activity.
        answerCallView.setOnClickListener(null);
        answerCallView.setOnTouchListener(null);
        answerCallView = null;
        denyCallView.setOnClickListener(null);
        denyCallView.setOnTouchListener(null);
        denyCallView = null;
        endCallView.setOnClickListener(null);
        endCallView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
    }
}
