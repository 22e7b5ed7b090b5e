/*
 * Runs a simulated call screen on top of state inherited from CallScreenActivity, such as contact
 * fields, audioManager and the answer, end and decline calls. onCreate inflates the layout, binds
 * views through the generated binding, loads the background and an optional contact photo with
 * Glide, and fills in the name and number text. Clicks routed by the binding move the screen from
 * incoming to answered, then to ended or declined. The chronometer base is the shared state: only
 * onAnswerCallClicked sets it, and the end and deny paths read it back. onCallMissed reuses the
 * deny path, and onCallFinished dims the finished screen.
 */
package com.solletra.fakecallaio.activity.incoming.huawei;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.common.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

public class HuaweiEMUI8AnimationIncomingCallActivity extends CallScreenActivity {

    ImageView ivBackground;

    ScrimInsetsFrameLayout rootLayout;

    TextView tvContactName;

    TextView tvContactNumber;

    CircleImageView imgContactImage;

    Chronometer chronometerDuration;

    ImageButton btnMessage;

    ImageButton btnEndCall;

    GridLayout gridCallOptions;

    ImageButton btnAnswer;

    ImageButton btnDeny;

    /**
     * The two button groups that onAnswerCallClicked swaps: rlPhoneAnswering is shown after
     * answering, and rlIncomingCall is hidden.
     */
    ConstraintLayout rlPhoneAnswering;

    ConstraintLayout rlIncomingCall;

    @Override
    public void onCallMissed() {
        // Passing btnDeny makes a missed call behave like a tap on deny, so that button is
        // disabled, the ended label is written and declineCall runs.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallFinished() {
        // Disabling end call stops a second endCall after the call is over. Hiding the incoming
        // group also covers a call that finishes before it is answered.
        btnEndCall.setEnabled(false);
        btnEndCall.setAlpha(0.3f);
        gridCallOptions.setAlpha(0.3f);
        rlIncomingCall.setVisibility(View.GONE);

        tvContactName.setAlpha(0.3f);
        tvContactNumber.setAlpha(0.3f);
        imgContactImage.setAlpha(0.3f);
        chronometerDuration.setAlpha(0.3f);
    }

    public void onAnswerCallClicked(View view) {
        answerCall();
        // A second tap on answer cannot reach answerCall again.
        view.setEnabled(false);

        // The chronometer base is the moment of answering, so the display counts up from zero. The
        // end and deny paths later read this base.
        long time = SystemClock.elapsedRealtime();
        chronometerDuration.setVisibility(View.VISIBLE);
        chronometerDuration.setBase(time);
        chronometerDuration.start();

        // Once the call is answered, in-call controls replace the answer and deny buttons.
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    public void onSpeakerClicked() {
        // Toggles the speaker: reads the current state and writes its opposite.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        // Stopping first freezes the displayed time. endCall receives the answer-time base, not a
        // computed duration.
        chronometerDuration.stop();
        endCall(chronometerDuration.getBase());
    }

    public void onDenyCallClicked(View view) {

        view.setEnabled(false);
        chronometerDuration.stop();

        // Integer division truncates. For example, base 10,000 ms and now 12,500 ms gives 2, so
        // the frozen time is kept after the ended label. Under 1,000 ms gives 0, so only the label
        // is shown.
        long elapsedSeconds = (SystemClock.elapsedRealtime() - chronometerDuration.getBase()) / 1000;

        if (elapsedSeconds > 0) {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
        } else {
            chronometerDuration.setText(getString(R.string.call_ended));
        }

        // declineCall runs after the text is set, so the ended label is already in place.
        declineCall();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen and system bars.
        // Hide-navigation with immersive keeps the navigation bar hidden until the user swipes it
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        // setContentView must come before ButterKnife.bind, because the binding looks views up in
        // this content and throws if a required id is missing.
        setContentView(R.layout.activity_huawei_emui8_animation_incoming_call);
        ButterKnife.bind(this);

        GlideApp.with(this)
                .load(R.drawable.bg_emui8_incoming_call)
                .into(ivBackground);

        // Setting the contact image
        if (!TextUtils.isEmpty(photoUri)) {
            // The default avatar shows while the photo loads and stays if loading fails. The image
            // is made visible only when photoUri is non-empty.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.iv_emui8_default_avatar)
                    .error(R.drawable.iv_emui8_default_avatar);

            Glide.with(this)
                    .load(photoUri)
                    .apply(options)
                    .into(imgContactImage);

            imgContactImage.setVisibility(View.VISIBLE);
        }

        // Without a name, the unknown label is shown with the bare number. With a name, the number
        // line is either the number, two spaces and the mobile label when contactType is empty, or
        // the type, a space and the number.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
            } else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }

        // INVISIBLE hides the chronometer but keeps its layout space until onAnswerCallClicked
        // shows and starts it.
        chronometerDuration.setVisibility(View.INVISIBLE);
        chronometerDuration.stop();
    }
}
