/*
 * Connects XiaoMiUI10IncongingCall to its layout for ButterKnife. The constructor, run by
 * ButterKnife.bind(this) in onCreate, finds each view by id, stores it in the activity's field,
 * and attaches click listeners that forward to the activity's handlers. The four clickable views
 * are also kept here so unbind can detach their listeners. unbind nulls every field it set and
 * works only once; a second call throws.
 */
package com.solletra.fakecallaio.activity.incoming.xiaomi;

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

import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XiaoMiUI10IncongingCall_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the bindings as already
     * cleared.
     */
    private XiaoMiUI10IncongingCall target;
    /**
     * These clickable views are held only so unbind can remove their listeners. speakerView has no
     * matching activity field.
     */
    private View answerCallView;
    private View  denyCallView;
    private View  endCallView;
    private View  speakerView;

    public XiaoMiUI10IncongingCall_ViewBinding(XiaoMiUI10IncongingCall target, View source) {
        this.target = target;
        View view;

        // Each lookup throws, naming the described field, if the id is missing from the layout or
        // the view has another type. A layout mismatch therefore fails at bind time, not as a null
        // later.
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_phone_call, "field 'bgPhoneCall'", ImageView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        // Views that have both a field and a click handler are found once, cast to the field type,
        // remembered for unbind and then given a listener.
        view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerCallView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAnswerCallClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        this.denyCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDenyCallClicked(view);
            }
        });
        // The message button gets only a field. No click listener is attached here.
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEndCallClicked(view);
            }
        });
        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        // The rlCallIncomingButtons id feeds the rlIncomingCall field, which the activity hides
        // when the call is answered.
        target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
        // The speaker button is looked up only for its click, which calls onSpeakerClicked without
        // passing the view.
        view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSpeakerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be nulled first while the fields are still cleared
        // through the local.
        XiaoMiUI10IncongingCall target = this.target;
        if (target != null) {
            this.target = null;
            target.tvContactName = null;
            target.tvContactNumber = null;
            target.bgPhoneCall = null;
            target.imgContactImage = null;
            target.chronometerDuration = null;
            target.btnAnswer = null;
            target.btnDeny = null;
            target.btnMessage = null;
            target.btnEndCall = null;
            target.gridCallOptions = null;
            target.rlPhoneAnswering = null;
            target.rlIncomingCall = null;
            target.ivArrowUp = null;
            // Listeners are removed as well as references, so the views stop calling into the
            // activity.
            this.answerCallView.setOnClickListener(null);
            this.answerCallView = null;
            this.denyCallView.setOnClickListener(null);
            this.denyCallView = null;
            this.endCallView.setOnClickListener(null);
            this.endCallView = null;
            this.speakerView.setOnClickListener(null);
            this.speakerView = null;
        } else {
            // Reached on a second unbind, because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
