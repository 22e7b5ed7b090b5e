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

/**
 * Puts the LG incoming-call screen's views into the target's fields and sends their events to its
 * handlers. unbind() undoes all of this and may run only once.
 */
public class LGAndroidApi26IncoingCall_ViewBinding implements Unbinder {
    private LGAndroidApi26IncoingCall target;
    private View answerButtonView;
    private View denyButtonView;
    private View speakerButtonView;
    private View endCallButtonView;

    /**
     * Lint is silenced because the touch listeners below are set on buttons without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public LGAndroidApi26IncoingCall_ViewBinding(LGAndroidApi26IncoingCall paramLGAndroidApi26IncoingCall, View paramView) {
        this.target = paramLGAndroidApi26IncoingCall;
        paramLGAndroidApi26IncoingCall.rootLayout = Utils.findRequiredViewAsType(paramView, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        paramLGAndroidApi26IncoingCall.tvContactName = Utils.findRequiredViewAsType(paramView, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        paramLGAndroidApi26IncoingCall.tvContactNumber = Utils.findRequiredViewAsType(paramView, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        paramLGAndroidApi26IncoingCall.imgContactImage = Utils.findRequiredViewAsType(paramView, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        paramLGAndroidApi26IncoingCall.chronometerDuration = Utils.findRequiredViewAsType(paramView, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        paramLGAndroidApi26IncoingCall.rlPhoneAnswering = Utils.findRequiredViewAsType(paramView, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        paramLGAndroidApi26IncoingCall.ringingLayout = Utils.findRequiredViewAsType(paramView, R.id.ringingLayout, "field 'ringingLayout'", Group.class);
        paramLGAndroidApi26IncoingCall.gridCallOptions = Utils.findRequiredViewAsType(paramView, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        // The string names every binding made on this view, so keep it in step if a listener is
        // added or removed.
        View view = Utils.findRequiredView(paramView, R.id.fabAnswerCall,
            "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        paramLGAndroidApi26IncoingCall.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'",
            ImageButton.class);
        this.answerButtonView = view;
        // ButterKnife's debouncing flag is shared by all its listeners. After a click on any bound
        // button, further clicks are dropped until the re-enable posted to the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramLGAndroidApi26IncoingCall.onAnswerCallClicked(paramAnonymousView);
            }
        });
        // The touch listener sees each event before the view does. Whenever onTouchPhoneButtons
        // returns true, the view's own handling is skipped and the click listener above does not
        // fire for that gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                return paramLGAndroidApi26IncoingCall.onTouchPhoneButtons(paramAnonymousView, paramAnonymousMotionEvent);
            }
        });
        view = Utils.findRequiredView(paramView, R.id.fabDenyCall,
            "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        paramLGAndroidApi26IncoingCall.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'",
            ImageButton.class);
        this.denyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramLGAndroidApi26IncoingCall.onDenyCallClicked(paramAnonymousView);
            }
        });
        // The answer and deny buttons share onTouchPhoneButtons, which receives the touched view to
        // tell them apart.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                return paramLGAndroidApi26IncoingCall.onTouchPhoneButtons(paramAnonymousView, paramAnonymousMotionEvent);
            }
        });
        paramLGAndroidApi26IncoingCall.ivBackground = Utils.findRequiredViewAsType(paramView, R.id.iv_wallpaper, "field 'ivBackground'", ImageView.class);
        paramLGAndroidApi26IncoingCall.overlay = Utils.findRequiredView(paramView, R.id.overlay_color, "field 'overlay'");
        paramLGAndroidApi26IncoingCall.ivOverlayAnswer = Utils.findRequiredViewAsType(paramView, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        paramLGAndroidApi26IncoingCall.ivOverlayDeny = Utils.findRequiredViewAsType(paramView, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        paramLGAndroidApi26IncoingCall.rippleBackground = Utils.findRequiredViewAsType(paramView, R.id.rippleAnswer, "field 'rippleBackground'", RippleBackground.class);
        // Speaker and end-call are bound only for their click handlers. The binding keeps these
        // views solely so unbind() can remove the listeners.
        this.speakerButtonView = Utils.findRequiredView(paramView, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramLGAndroidApi26IncoingCall.onSpeakerClicked();
            }
        });
        this.endCallButtonView = Utils.findRequiredView(paramView, R.id.fabEndCall, "method 'onEndCallClicked'");
        this.endCallButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramLGAndroidApi26IncoingCall.onEndCallClicked(paramAnonymousView);
            }
        });
    }

    /**
     * A second call throws. The anonymous listeners hold the activity, so they are removed to keep
     * any view that outlives the binding from keeping it reachable.
     */
    @Override
    public void unbind() {
        LGAndroidApi26IncoingCall localLGAndroidApi26IncoingCall = this.target;
        if (localLGAndroidApi26IncoingCall == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        localLGAndroidApi26IncoingCall.rootLayout = null;
        localLGAndroidApi26IncoingCall.tvContactName = null;
        localLGAndroidApi26IncoingCall.tvContactNumber = null;
        localLGAndroidApi26IncoingCall.imgContactImage = null;
        localLGAndroidApi26IncoingCall.chronometerDuration = null;
        localLGAndroidApi26IncoingCall.rlPhoneAnswering = null;
        localLGAndroidApi26IncoingCall.ringingLayout = null;
        localLGAndroidApi26IncoingCall.gridCallOptions = null;
        localLGAndroidApi26IncoingCall.btnAnswer = null;
        localLGAndroidApi26IncoingCall.btnDeny = null;
        localLGAndroidApi26IncoingCall.ivBackground = null;
        localLGAndroidApi26IncoingCall.overlay = null;
        localLGAndroidApi26IncoingCall.ivOverlayAnswer = null;
        localLGAndroidApi26IncoingCall.ivOverlayDeny = null;
        localLGAndroidApi26IncoingCall.rippleBackground = null;
        // Only the answer and deny buttons received touch listeners, so only they need both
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
