/*
 * Shows an LG-style incoming-call screen for a simulated call and moves it from ringing to
 * answered to ended. onCreate fills in the caller's name, number and photo and starts a ripple
 * around the buttons. Touches on answer and deny go through onTouchPhoneButtons, which calls the
 * answer or deny handler on release. The handlers switch the visible layouts, run the call
 * chronometer and call the inherited answerCall, declineCall and endCall. The view fields stay
 * null until ButterKnife.bind runs in onCreate.
 */
package com.solletra.fakecallaio.activity.incoming.lg;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.activity.CallScreenActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class LGAndroid23IncomingCall extends CallScreenActivity {

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    ScrimInsetsFrameLayout rootLayout;
    TextView tvContactName;
    TextView tvContactNumber;

    GridLayout gridCallOptions;
    CircleImageView imgContactImage;
    Chronometer chronometerDuration;
    RelativeLayout rlPhoneAnswering;
    Group ringingLayout;
    View overlay;

    ImageButton btnAnswer;
    ImageButton btnDeny;

    ImageView ivOverlayAnswer;
    ImageView ivOverlayDeny;

    RippleBackground rippleBackground;

    //region Implementation of CallScreenActivity
    @Override
    public void onCallMissed() {
        // A missed call takes the same path as a tap on deny, passing the deny button so that it
        // gets disabled too.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallFinished() {
        // Hides the ringing controls and leaves the in-call panel in place but disabled and dimmed
        // to half opacity, with the overlay recolored.
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setEnabled(false);
        rlPhoneAnswering.setAlpha(0.5f);
        overlay.setBackgroundColor(Color.parseColor("#f32a42"));
    }

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later the window may extend past the screen edges and asks for immersive
        // system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        setContentView(R.layout.activity_lg_android_23_incoming_call);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // contactName, contactNumber, contactType and photoUri come from CallScreenActivity. With
        // no name, the number takes the name line. For name "Ann", no type and number "555", the
        // lines read "Ann" and the R.string.mobile text followed by " 555".
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(getString(R.string.mobile) + " " + contactNumber);
            } else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }

        // Without a photo URI the avatar keeps what the layout sets; with one, the default LG
        // avatar shows while loading and if loading fails.
        if (!TextUtils.isEmpty(photoUri)) {
            Timber.d("photoUri: " + photoUri);
            Glide.with(this).load(photoUri).placeholder(R.drawable.iv_lg_android6_default_avatar).error(R.drawable.iv_lg_android6_default_avatar).into(imgContactImage);
        }

        firebaseAnalytics.setCurrentScreen(this, "LGAndroid23IncomingCall", null);

        // The ripple runs while ringing and stops on the first touch down or when the call is
        // answered, denied or ended.
        rippleBackground.startRippleAnimation();
        // The pressed overlays start hidden and appear only while a button is held down.
        ivOverlayAnswer.setVisibility(View.GONE);
        ivOverlayDeny.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //region On Click
    // Shows the pressed overlay on touch down and answers or denies on release; the touch is always consumed.
    public boolean onTouchPhoneButtons(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rippleBackground.stopRippleAnimation();
                if (v == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (v == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v == btnAnswer) {
                    onAnswerCallClicked(v);
                } else if (v == btnDeny) {
                    onDenyCallClicked(v);
                }
                break;
        }
        return true;
    }

    public void onAnswerCallClicked(final View v) {
        // answerCall runs before the screen changes; disabling the button keeps a repeated tap
        // from answering twice.
        answerCall();
        v.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        // The base is set to the current elapsed realtime so the chronometer counts from zero;
        // onEndCallClicked later passes this base to endCall.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rippleBackground.stopRippleAnimation();
        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);

        // The call options start fully transparent and fade in over 600 ms after a 200 ms delay.
        gridCallOptions.setAlpha(0f);
        gridCallOptions.animate().alpha(1f).setDuration(600).setStartDelay(200).start();
        overlay.setBackgroundColor(Color.parseColor("#028990"));
    }

    public void onSpeakerClicked() {
        // Toggles speakerphone on the inherited AudioManager, so each tap flips the current state.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    public void onDenyCallClicked(final View v) {
        // Clearing the chronometer text keeps any duration from showing after a decline;
        // declineCall runs last, once the screen has been reset.
        v.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rippleBackground.stopRippleAnimation();
        declineCall();
    }

    public void onEndCallClicked(final View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        rippleBackground.stopRippleAnimation();
        // The base passed is the elapsed realtime at which the call was answered, set in
        // onAnswerCallClicked.
        endCall(chronometerDuration.getBase());
        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
    }
    //endregion
}
