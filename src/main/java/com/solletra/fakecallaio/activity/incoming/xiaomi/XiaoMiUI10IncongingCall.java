/*
 * Shows a full-screen fake incoming-call screen in a MIUI 10 style, built on CallScreenActivity,
 * which supplies the caller fields, the audio manager and the answer, decline and end actions.
 * onCreate fills in the name and number, loads the photo and background with Glide, and starts
 * endless bounce and arrow animations that onDestroy cancels. The click handlers are wired by
 * XiaoMiUI10IncongingCall_ViewBinding through ButterKnife.bind. They switch from the ringing panel
 * to the answering panel and drive the chronometer, whose base is set on answer and read when the
 * call is denied or ended. onCallMissed reuses the deny path, and onCallFinished hides the in-call
 * controls.
 */
package com.solletra.fakecallaio.activity.incoming.xiaomi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class XiaoMiUI10IncongingCall extends CallScreenActivity {
    /**
     * The view fields are package-private so the binding class in this package can assign and null
     * them. They stay null until ButterKnife.bind runs in onCreate.
     */
    TextView tvContactName;
    TextView tvContactNumber;
    ImageView bgPhoneCall;
    CircleImageView imgContactImage;
    Chronometer chronometerDuration;
    ImageButton btnAnswer;
    ImageButton btnDeny;
    ImageButton btnMessage;
    ImageButton btnEndCall;
    GridLayout gridCallOptions;
    ConstraintLayout rlPhoneAnswering;
    ConstraintLayout rlIncomingCall;
    ImageView ivArrowUp;
    // The endless animators of onCreate, kept so onDestroy can cancel them.
    private AnimatorSet arrowAnimatorSet;
    private final List<ObjectAnimator> bounceAnimators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below KitKat these flags are skipped and the window keeps its normal system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Draw behind the system bars and hide the navigation bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        setContentView(R.layout.activity_xiaomi_ui10_incoming_call);
        // Must follow setContentView, because the binding looks up every view in the inflated
        // layout. Every later use of a view field depends on this call.
        ButterKnife.bind(this);
        // photoUri comes from the base class. When it is empty, the image view keeps what the
        // layout gives it. The same avatar drawable is used as the placeholder during loading and
        // as the error image.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions defaultOptions = new RequestOptions().centerCrop().placeholder(R.drawable.iv_xiaomi_ui10_default_avatar).error(R.drawable.iv_xiaomi_ui10_default_avatar);
            Glide.with(this).load(photoUri).apply(defaultOptions).into(this.imgContactImage);
        }
        // Example with number 555: with no name, the unknown-number string shows over "555". With
        // name "Ann" and no type, the number line is "555", two spaces, then the mobile string.
        // With type "Work" it is "Work 555".
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            this.tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                this.tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
            } else {
                this.tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }

        // The chronometer is hidden and stopped while ringing. onAnswerCallClicked makes it
        // visible and restarts it from a fresh base.
        chronometerDuration.setVisibility(View.GONE);
        chronometerDuration.setText(getString(R.string.dialling));
        chronometerDuration.stop();

        // The answer button bounces 170 px up, and deny and message 80 px. All three start at once
        // because the delay is 0.
        animateBounce(btnAnswer, 0, -170F);
        animateBounce(btnDeny, 0, -80F);
        animateBounce(btnMessage, 0, -80F);
        // The arrow rises 150 px while fading from opaque to transparent. The set's 1000 ms
        // duration applies to both children, so they restart together every second.
        arrowAnimatorSet = new AnimatorSet();
        ObjectAnimator moveUpY = ObjectAnimator.ofFloat(ivArrowUp, "translationY", 0f, -150f);
        moveUpY.setRepeatCount(ValueAnimator.INFINITE);
        moveUpY.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ivArrowUp, "alpha", 1f, 0f);
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatMode(ValueAnimator.RESTART);
        arrowAnimatorSet.playTogether(moveUpY, alphaAnim);
        arrowAnimatorSet.setDuration(1000);
        arrowAnimatorSet.start();

        // The background drawable is also its own placeholder and error image, so the view shows
        // it even if the load fails.
        RequestOptions defaultOptions = new RequestOptions().centerCrop().placeholder(R.drawable.bg_xiaomi_miui10).error(R.drawable.bg_xiaomi_miui10);
        Glide.with(this).load(R.drawable.bg_xiaomi_miui10).apply(defaultOptions).into(this.bgPhoneCall);
    }

    /**
     * Moves the view up by distance and back down over 2000 ms with a bounce, repeating forever.
     * onDestroy cancels it.
     */
    private void animateBounce(View view, long startDelay, float distance) {
        // The keyframes go 0, then distance, then 0. With a negative distance the view moves up
        // and returns to rest, and the BounceInterpolator shapes the whole round trip rather than
        // each half.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, distance, 0);
        translationY.setInterpolator(new BounceInterpolator());
        translationY.setDuration(2000);
        translationY.setStartDelay(startDelay);
        translationY.setRepeatCount(ObjectAnimator.INFINITE);
        translationY.setRepeatMode(ObjectAnimator.RESTART);
        translationY.start();
        bounceAnimators.add(translationY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling ends the infinite repeats so they stop updating the views of the destroyed
        // activity.
        arrowAnimatorSet.cancel();
        for (ObjectAnimator bounce : bounceAnimators) {
            bounce.cancel();
        }
    }

    /**
     * Each click sets speakerphone to the opposite of its current state, so repeated clicks toggle
     * it.
     */
    public void onSpeakerClicked() {
        this.audioManager.setSpeakerphoneOn(!this.audioManager.isSpeakerphoneOn());
    }

    /**
     * answerCall runs first, then the answer button is disabled so it cannot be tapped again. The
     * chronometer base is set to now, so the display counts from 00:00 and later handlers measure
     * from this moment. The ringing panel is hidden, the answering panel is shown, and the
     * background is reloaded.
     */
    public void onAnswerCallClicked(View view) {
        answerCall();
        view.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
        RequestOptions defaultOptions = new RequestOptions().centerCrop().placeholder(R.drawable.bg_xiaomi_miui10).error(R.drawable.bg_xiaomi_miui10);
        Glide.with(this).load(R.drawable.bg_xiaomi_miui10).apply(defaultOptions).into(this.bgPhoneCall);
    }

    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // Whole seconds since the chronometer base, rounded down. Example: a call answered 7.4 s
        // ago gives 7, so the label becomes the call-ended string, a space and the frozen
        // chronometer reading. Under 1 s gives 0, and only the call-ended string is shown.
        long callDuration = (SystemClock.elapsedRealtime() - chronometerDuration.getBase()) / 1000;
        if (callDuration > 0) {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + this.chronometerDuration.getText());
        } else {
            chronometerDuration.setText(getString(R.string.call_ended));
        }
        // Runs last, after the button is disabled and the final label is set.
        declineCall();
    }

    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // The base passed here is the elapsedRealtime value stored when the call was answered.
        endCall(chronometerDuration.getBase());
    }

    @Override
    public void onCallMissed() {
        // A missed call takes the same path as tapping deny. btnDeny is passed so that button is
        // disabled too.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallFinished() {
        // The end button and options grid become invisible but keep their layout space, while the
        // ringing panel is removed entirely. The background is then loaded again.
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
        RequestOptions defaultOptions = new RequestOptions().centerCrop().placeholder(R.drawable.bg_xiaomi_miui10).error(R.drawable.bg_xiaomi_miui10);
        Glide.with(this).load(R.drawable.bg_xiaomi_miui10).apply(defaultOptions).into(this.bgPhoneCall);
    }
}
