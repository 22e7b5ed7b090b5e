/*
 * Binds the activity's view fields to ids in the inflated layout and wires four clickable views to
 * its handlers through debounced listeners. Each required lookup throws, with the quoted
 * description, if an id is absent or the view is of another type. The kept references to the
 * clickable views outlive the nulling of the activity's fields, so unbind can detach their
 * listeners. unbind works once: it clears the target, then every bound field, then the listeners
 * and references; a second call throws.
 */
package com.solletra.fakecallaio.activity.incoming.huawei;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HuaweiEMUI8IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. null means already unbound.
     */
    private HuaweiEMUI8IncomingCallActivity target;

    /**
     * Held here for unbind, because the activity's fields are nulled first. The speaker view
     * exists only here.
     */
    private View fabEndCallView;
    private View fabAnswerCallView;
    private View fabDenyCallView;
    private View btnSpeakerView;

    public HuaweiEMUI8IncomingCallActivity_ViewBinding(HuaweiEMUI8IncomingCallActivity target, View source) {
        this.target = target;

        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'ivBackground'", ImageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        // Bound from the fabRemind id, with no click handler attached.
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);


        // Found as a plain View first, because it is both cast into a field and given a listener.
        View fabEndCall = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(fabEndCall, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        fabEndCallView = fabEndCall;
        // The debouncing listener drops clicks that arrive in quick succession.
        fabEndCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls through the captured constructor parameter. The listener is removed in
                // unbind.
                target.onEndCallClicked(clickedView);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);

        View fabAnswerCall = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
        target.btnAnswer = Utils.castView(fabAnswerCall, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        fabAnswerCallView = fabAnswerCall;
        fabAnswerCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAnswerCallClicked(clickedView);
            }
        });

        View fabDenyCall = Utils.findRequiredView(source,R.id.fabDenyCall,"field 'btnDeny' and method 'onDenyCallClicked'");
        target.btnDeny = Utils.castView(fabDenyCall,R.id.fabDenyCall,"field 'btnDeny'",ImageButton.class);
        fabDenyCallView = fabDenyCall;
        fabDenyCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDenyCallClicked(clickedView);
            }
        });

        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        // This field is bound from the rlCallIncomingButtons id.
        target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);

        // The speaker button has only a click listener and no field. Its handler ignores the
        // clicked view.
        View btnSpeaker = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        btnSpeakerView = btnSpeaker;
        btnSpeaker.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSpeakerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy, so the fields can be nulled after this.target is cleared.
        HuaweiEMUI8IncomingCallActivity target = this.target;
        if (target == null) {
            // Guards against a repeated unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBackground = null;
        target.rootLayout = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.btnMessage = null;
        target.btnEndCall = null;
        target.gridCallOptions = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.rlPhoneAnswering = null;
        target.rlIncomingCall = null;

        // Detaching listeners stops later clicks from calling handlers on an activity whose fields
        // are null.
        fabEndCallView.setOnClickListener(null);
        fabEndCallView = null;
        fabAnswerCallView.setOnClickListener(null);
        fabAnswerCallView = null;
        fabDenyCallView.setOnClickListener(null);
        fabDenyCallView = null;
        btnSpeakerView.setOnClickListener(null);
        btnSpeakerView = null;
    }
}
