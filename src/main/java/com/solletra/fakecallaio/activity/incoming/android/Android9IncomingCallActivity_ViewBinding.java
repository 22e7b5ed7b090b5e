/*
 * Wires an Android9IncomingCallActivity to its inflated layout. The constructor finds each
 * required view by id and stores it in the activity field. It routes the answer card's touch
 * events, the end-call button and the speaker button to the activity's handlers. The three
 * listener views are kept here so unbind can detach their listeners after clearing every activity
 * field; unbind may run only once after construction.
 */
package com.solletra.fakecallaio.activity.incoming.android;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Android9IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private Android9IncomingCallActivity target;

    /**
     * Kept so unbind can remove the card's touch listener.
     */
    private View btnAnswerView;

    /**
     * Kept so unbind can remove the end-call click listener.
     */
    private View btnEndCallView;

    /**
     * Kept so unbind can remove the speaker click listener; no activity field refers to this view.
     */
    private View btnSpeakerView;

    /**
     * Each lookup fails with an error naming the described field if its id is absent or has the
     * wrong type, so every listed id must exist in the layout. The lint suppression is for the raw
     * touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public Android9IncomingCallActivity_ViewBinding(final Android9IncomingCallActivity target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactName2 = Utils.findRequiredViewAsType(source, R.id.tvContactName2, "field 'tvContactName2'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.imgContactImage2 = Utils.findRequiredViewAsType(source, R.id.imgContactImage2, "field 'imgContactImage2'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        // The fabAnswerCall id fills the btnAnswer field, so the element under that id must be a
        // CardView.
        View view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onTouchBtnAnswer'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", CardView.class);
        btnAnswerView = view;
        // Every event from the card goes to onTouchBtnAnswer, which returns true for all of them,
        // so the card keeps receiving the whole gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchBtnAnswer(event);
            }
        });
        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.tvSwipeUpToAnswer = Utils.findRequiredViewAsType(source, R.id.tv_swipe_up_to_answer, "field 'tvSwipeUpToAnswer'", TextView.class);
        target.tvSwipeDownToReject = Utils.findRequiredViewAsType(source, R.id.tv_swipe_down_to_reject, "field 'tvSwipeDownToReject'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivBackground'", ImageView.class);
        // Bound as a plain View, so any view type under overlay_color is accepted.
        target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone_answer, "field 'ivPhone'", ImageView.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'layoutCalling'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        btnEndCallView = view;
        // The debouncing listener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
        target.callInfo = Utils.findRequiredViewAsType(source, R.id.call_info, "field 'callInfo'", ConstraintLayout.class);
        // The speaker button needs only its click handler, so no activity field is assigned;
        // unbind only detaches its listener.
        view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        btnSpeakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSpeakerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Android9IncomingCallActivity target = this.target;
        // A second unbind fails here instead of running on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree.
        target.rootLayout = null;
        target.tvContactName = null;
        target.tvContactName2 = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.imgContactImage2 = null;
        target.chronometerDuration = null;
        target.btnAnswer = null;
        target.gridCallOptions = null;
        target.tvSwipeUpToAnswer = null;
        target.tvSwipeDownToReject = null;
        target.ivBackground = null;
        target.overlay = null;
        target.ivPhone = null;
        target.rlPhoneAnswering = null;
        target.layoutCalling = null;
        target.btnEndCall = null;
        target.callInfo = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        btnAnswerView.setOnTouchListener(null);
        btnAnswerView = null;
        btnEndCallView.setOnClickListener(null);
        btnEndCallView = null;
        btnSpeakerView.setOnClickListener(null);
        btnSpeakerView = null;
    }
}
