/*
 * Connects an LGAndroidApi26IncoingCall screen to its inflated layout. The constructor looks up
 * each view by resource ID under source and stores it in the activity's fields. It also routes
 * clicks and touches on the answer, deny, speaker and end-call buttons to the activity's handlers.
 * unbind undoes all of this and must run after the constructor, exactly once, since a second call
 * throws.
 */
package com.solletra.fakecallaio.activity.incoming.lg;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

public class LGAndroidApi26IncoingCall_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private LGAndroidApi26IncoingCall target;
    /**
     * The four button views are kept only so unbind can remove the listeners attached here; the
     * speaker and end-call buttons have no field on the activity at all.
     */
    private View answerButtonView;
    private View denyButtonView;
    private View speakerButtonView;
    private View endCallButtonView;

    /**
     * Each lookup throws if the ID is missing from source or the view has another type, and the
     * quoted string only names the field or method in that error. The lint suppression covers the
     * touch listeners, which are set without a performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    public LGAndroidApi26IncoingCall_ViewBinding(LGAndroidApi26IncoingCall target, View source) {
        this.target = target;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        target.ringingLayout = Utils.findRequiredViewAsType(source, R.id.ringingLayout, "field 'ringingLayout'", Group.class);
        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        // The answer button is found once as a plain View and then cast for the field, so the same
        // instance carries the field, the click handler and the touch handler.
        View view = Utils.findRequiredView(source, R.id.fabAnswerCall,
            "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'",
            ImageButton.class);
        this.answerButtonView = view;
        // Debounced clicks: a click that arrives before the main thread has handled the previous
        // debounced click is dropped instead of calling onAnswerCallClicked a second time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAnswerCallClicked(v);
            }
        });
        // The touch listener sees each event before the view does. Whenever onTouchPhoneButtons
        // returns true, the view's own handling is skipped and the click listener above does not
        // fire for that gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchPhoneButtons(v, event);
            }
        });
        // Same wiring as the answer button, reusing the view variable for the deny button.
        view = Utils.findRequiredView(source, R.id.fabDenyCall,
            "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'",
            ImageButton.class);
        this.denyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDenyCallClicked(v);
            }
        });
        // The answer and deny buttons share onTouchPhoneButtons, which receives the touched view to
        // tell them apart.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchPhoneButtons(v, event);
            }
        });
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivBackground'", ImageView.class);
        // Stored as a plain View, so no class check is made for the overlay.
        target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
        target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleAnswer, "field 'rippleBackground'", RippleBackground.class);
        // The speaker and end-call buttons are looked up only to carry their click handlers;
        // nothing on the activity holds them.
        this.speakerButtonView = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSpeakerClicked();
            }
        });
        this.endCallButtonView = Utils.findRequiredView(source, R.id.fabEndCall, "method 'onEndCallClicked'");
        this.endCallButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work, so a
        // second unbind finds null and throws instead of touching released views.
        LGAndroidApi26IncoingCall target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The activity's view fields are nulled, so code in the activity that reads them after
        // unbinding will see null.
        target.rootLayout = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.ringingLayout = null;
        target.gridCallOptions = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.ivBackground = null;
        target.overlay = null;
        target.ivOverlayAnswer = null;
        target.ivOverlayDeny = null;
        target.rippleBackground = null;
        // The anonymous listeners capture the activity, so detaching them removes the views'
        // references back to it; the answer and deny buttons need both their click and touch
        // listeners cleared.
        this.answerButtonView.setOnClickListener(null);
        this.answerButtonView.setOnTouchListener(null);
        this.answerButtonView = null;
        this.denyButtonView.setOnClickListener(null);
        this.denyButtonView.setOnTouchListener(null);
        this.denyButtonView = null;
        this.speakerButtonView.setOnClickListener(null);
        this.speakerButtonView = null;
        this.endCallButtonView.setOnClickListener(null);
        this.endCallButtonView = null;
    }
}
