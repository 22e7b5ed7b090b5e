/*
 * Connects Note9IncomingCallActivity to its inflated views. The constructor looks up each view by
 * id under the given root, casts it to the field's type, stores it in the activity, and attaches
 * listeners that forward clicks and touches to the activity's handlers. The answer, deny, end-call
 * and speaker views are also kept here, so unbind can detach their listeners after clearing every
 * activity field. A binding is single use: after unbind, a second unbind throws.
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

public class Note9IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    private Note9IncomingCallActivity target;
    /**
     * These are held only so unbind can remove the listeners set on them; the speaker view has no
     * activity field at all.
     */
    private View answerButtonView;
    private View denyButtonView;
    private View endCallButtonView;
    private View speakerButtonView;

    /**
     * Each findRequired call throws IllegalStateException, with the quoted description in its
     * message, when the id is absent or the view has another type. A mismatched layout therefore
     * fails here rather than later through a null field.
     */
    @SuppressLint("ClickableViewAccessibility")
    public Note9IncomingCallActivity_ViewBinding(Note9IncomingCallActivity activity, View view) {
        this.target = activity;
        activity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        activity.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        activity.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        activity.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        activity.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        activity.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        activity.ivArrowAnswer = Utils.findRequiredViewAsType(view, R.id.arrow_right, "field 'ivArrowAnswer'", ImageView.class);
        activity.ivArrowDeny = Utils.findRequiredViewAsType(view, R.id.arrow_left, "field 'ivArrowDeny'", ImageView.class);
        activity.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        activity.ivOverlayAnswer = Utils.findRequiredViewAsType(view, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        activity.ivOverlayDeny = Utils.findRequiredViewAsType(view, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        // Answer gets both a click and a touch listener. Because onTouchPhoneButtons returns true for
        // every event, ordinary touches are consumed there and do not reach the click listener.
        // The click path is used only when a click is performed directly.
        View answerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        // castView reuses the view found above, so one lookup feeds the field and both listeners.
        activity.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        this.answerButtonView = answerView;
        // DebouncingOnClickListener drops clicks that arrive after another debounced click until
        // the main thread handles its next message. The flag is shared by all such listeners, so
        // near-simultaneous taps on two buttons yield only the first.
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onAnswerCallClicked(view);
            }
        });
        answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return activity.onTouchPhoneButtons(view, motionEvent);
            }
        });
        // Deny is wired like answer: a debounced click goes to onDenyCallClicked, and a touch
        // listener consumes every event through onTouchPhoneButtons.
        View denyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        activity.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        this.denyButtonView = denyView;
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
        // End call has no touch listener, so ordinary taps reach onEndCallClicked through the
        // debounced click.
        View endCallView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        activity.btnEndCall = Utils.castView(endCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallButtonView = endCallView;
        endCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onEndCallClicked(view);
            }
        });
        activity.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        activity.tvSendMessage = Utils.findRequiredViewAsType(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        activity.ivRippleCircle = Utils.findRequiredViewAsType(view, R.id.iv_circle_ripple, "field 'ivRippleCircle'", ImageView.class);
        activity.rootLayoutGradient = Utils.findRequiredViewAsType(view, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", LinearGradientLayout.class);
        // The speaker button needs no field; only its click is bound, and the view is kept for
        // unbind.
        View speakerView = Utils.findRequiredView(view, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerButtonView = speakerView;
        speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onSpeakerClicked();
            }
        });
    }

    /**
     * Clears the target first, then every view field on the activity, then the listeners.
     * Afterwards any access to those fields sees null, and no bound view calls back into the
     * activity.
     */
    @Override
    public void unbind() {
        Note9IncomingCallActivity activity = this.target;
        // A second call finds target null and throws, instead of reaching the listener views,
        // whose fields are already null by then.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.rootLayout = null;
        activity.tvContactName = null;
        activity.tvContactNumber = null;
        activity.imgContactImage = null;
        activity.chronometerDuration = null;
        activity.rlPhoneAnswering = null;
        activity.ivArrowAnswer = null;
        activity.ivArrowDeny = null;
        activity.rlIncomingCall = null;
        activity.ivOverlayAnswer = null;
        activity.ivOverlayDeny = null;
        activity.btnAnswer = null;
        activity.btnDeny = null;
        activity.btnEndCall = null;
        activity.gridCallOptions = null;
        activity.tvSendMessage = null;
        activity.ivRippleCircle = null;
        activity.rootLayoutGradient = null;
        this.answerButtonView.setOnClickListener(null);
        this.answerButtonView.setOnTouchListener(null);
        this.answerButtonView = null;
        this.denyButtonView.setOnClickListener(null);
        this.denyButtonView.setOnTouchListener(null);
        this.denyButtonView = null;
        this.endCallButtonView.setOnClickListener(null);
        this.endCallButtonView = null;
        this.speakerButtonView.setOnClickListener(null);
        this.speakerButtonView = null;
    }
}
