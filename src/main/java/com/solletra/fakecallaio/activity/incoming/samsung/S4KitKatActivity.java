/*
 * Shows an older-style fake incoming-call screen. onCreate binds the layout, fills in the caller's
 * photo, name and number, and starts two looping waves of arrow fades beside the answer and deny
 * buttons. Touching a button shows its overlay, and releasing it answers or declines through the
 * inherited call methods. Answering starts the chronometer and swaps the incoming controls for the
 * in-call ones; onCallFinished shows the ending layout. A frame animation in the phone icon runs
 * only while the activity is resumed, and onDestroy cancels both arrow loops.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;

public class S4KitKatActivity extends CallScreenActivity{

    /**
     * These are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    TextView tvContactName;
    TextView tvContactNumber;
    ImageView imgContactImage;
    Chronometer chronometerDuration;
    ConstraintLayout rlPhoneAnswering;
    ConstraintLayout rlIncomingCall;
    ImageView btnAnswer;
    ImageView btnDeny;
    ImageView ivArrowLeft1;
    ImageView ivArrowLeft2;
    ImageView ivArrowLeft3;
    ImageView ivArrowLeft4;
    ImageView ivArrowRight1;
    ImageView ivArrowRight2;
    ImageView ivArrowRight3;
    ImageView ivArrowRight4;
    ImageView ivOverlayAnswer;
    ImageView ivOverlayDeny;
    ImageView ivPhoneCalling;
    View callerInfo;
    ConstraintLayout actionsAboveAvatar;
    ConstraintLayout endingCallLayout;

    /**
     * Taken from ivPhoneCalling's background at the end of onCreate, started in onResume and
     * stopped in onPause.
     */
    AnimationDrawable callAnimation;

    // The looping arrow sets of onCreate, kept so onDestroy can stop them.
    private AnimatorSet animatorSetLeft;
    private AnimatorSet animatorSetRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive mode with hidden navigation keeps the navigation bar away until the user
        // swipes it back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // setStatusBarColor exists only from API 21, hence this separate check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_s4_kitkat_incoming_call);
        ButterKnife.bind(this);

        // Until answered, the chronometer is stopped and shows only the incoming-call label.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        if (!TextUtils.isEmpty(photoUri)) {
            // The default avatar is shown while the photo loads and when the load fails. Without a
            // photoUri, nothing is loaded.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.s5_avatar_default)
                    .error(R.drawable.s5_avatar_default);
            Glide.with(this)
                    .load(photoUri)
                    .apply(requestOptions)
                    .into(imgContactImage);
            imgContactImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Without a name, the number takes the name line and the second line is blanked.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            tvContactNumber.setText(contactNumber);
        }

        // Fetches the app-wide analytics instance into the inherited field before reporting this
        // screen's name.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "S4KitKatActivity", null);

        // Each arrow fades from 0.4 to full alpha over 1000 ms, starting 0, 200, 400 and 600 ms
        // after the set starts, so the brightening sweeps along the row. The whole set lasts 600 +
        // 1000 = 1600 ms.
        animatorSetLeft = new AnimatorSet();
        animatorSetLeft.playTogether(
                createFadeAnimator(ivArrowLeft1, 0.4f, 1000, 0),
                createFadeAnimator(ivArrowLeft2, 0.4f, 1000, 200),
                createFadeAnimator(ivArrowLeft3, 0.4f, 1000, 400),
                createFadeAnimator(ivArrowLeft4, 0.4f, 1000, 600)
        );
        animatorSetLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting on end makes the loop endless: every 1600 ms each arrow drops back to
                // 0.4 and the wave runs again.
                animatorSetLeft.start();
            }
        });
        animatorSetLeft.start();

        // The right arrows run a separate loop with the same timings and the same restart-on-end
        // listener.
        animatorSetRight = new AnimatorSet();
        animatorSetRight.playTogether(
                createFadeAnimator(ivArrowRight1, 0.4f, 1000, 0),
                createFadeAnimator(ivArrowRight2, 0.4f, 1000, 200),
                createFadeAnimator(ivArrowRight3, 0.4f, 1000, 400),
                createFadeAnimator(ivArrowRight4, 0.4f, 1000, 600)
        );
        animatorSetRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSetRight.start();
            }
        });
        animatorSetRight.start();

        // The cast requires ivPhoneCalling's background to be an AnimationDrawable. It is not
        // started here but in onResume, which follows onCreate.
        callAnimation = (AnimationDrawable) ivPhoneCalling.getBackground();
    }

    /**
     * Animates the view's alpha property from fromAlpha to 1 after startDelay. The animator is
     * returned unstarted so an AnimatorSet can schedule it.
     */
    private ObjectAnimator createFadeAnimator(View view, float fromAlpha, long duration, long startDelay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
                .setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        return objectAnimator;
    }

    @Override
    public void onCallFinished() {
        // Shows the in-call panel together with the ending layout and turns the caller area
        // orange.
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        endingCallLayout.setVisibility(View.VISIBLE);
        callerInfo.setBackgroundColor(ContextCompat.getColor(this, R.color.orange900));
    }

    public void onAnswerCallClicked(View fabAnswer) {
        answerCall();
        // Disabling the touched button stops its touch and click listeners from firing again. The
        // base set to now makes the chronometer count from zero.
        fabAnswer.setEnabled(false);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        // The caller area turns green, the incoming controls are hidden, and the actions above the
        // avatar appear.
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        callerInfo.setBackgroundColor(ContextCompat.getColor(this, R.color.green_note4));
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.VISIBLE);
    }

    public void onDenyCallClicked(View fabDeny) {
        // Blanks the timer and hides both control rows before declineCall, so nothing stays
        // tappable while the call is declined.
        fabDeny.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
        declineCall();
    }

    /**
     * A missed call goes through the deny path, as on the other screens.
     */
    @Override
    public void onCallMissed() {
        onDenyCallClicked(btnDeny);
    }

    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // The base passed on is the elapsedRealtime stored when the call was answered.
        endCall(chronometerDuration.getBase());
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
    }

    public boolean onTouchPhoneButtons(View touchView, MotionEvent motionEvent) {

        // Down shows the touched button's pressed overlay. Up answers or declines wherever the
        // finger is lifted. Other actions are ignored. Always returning true keeps the whole
        // gesture coming to this view.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchView == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (touchView == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchView == btnAnswer) {
                    onAnswerCallClicked(touchView);
                } else if (touchView == btnDeny) {
                    onDenyCallClicked(touchView);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (callAnimation != null && callAnimation.isRunning())
            callAnimation.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after every return to the foreground, so the icon animates only
        // while resumed.
        if (callAnimation != null && !callAnimation.isRunning())
            callAnimation.start();
    }

    @Override
    protected void onDestroy() {
        // Both sets are used without a null check, which relies on onCreate having created them.
        super.onDestroy();
        // cancel() ends a set, so its restarting listener is removed first.
        animatorSetLeft.removeAllListeners();
        animatorSetLeft.cancel();
        animatorSetRight.removeAllListeners();
        animatorSetRight.cancel();
    }
}
