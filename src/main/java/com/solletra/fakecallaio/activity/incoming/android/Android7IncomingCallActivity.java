/*
 * Presents an incoming-call screen whose answer, reject and message targets grow into view when
 * the user presses the phone icon and are chosen by releasing over them. onCreate binds the views
 * through ButterKnife, shows either the contact photo or a default avatar, and writes the name and
 * number. It then starts an endlessly repeating pulse whose AnimatorSet is later driven by
 * onTouchIvPhone, showAnsweredState and rejectCall. Releasing over answer switches to the answered
 * layout and starts a Chronometer whose base goes to the inherited endCall; releasing over reject,
 * or a missed call, goes to declineCall. onCallFinished leaves the screen dimmed with the timer
 * frozen.
 */
package com.solletra.fakecallaio.activity.incoming.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;

public class Android7IncomingCallActivity extends CallScreenActivity {

    TextView tvContactName;

    TextView tvContactNumber;

    Chronometer chronometerDuration;

    ImageView imgContactImage;
    ImageView imgDefaultAvatar;
    ImageView ivRingAnimation;
    /**
     * Usable only after onCreate has called startRingAnimation; every touch branch and both exit
     * paths use it without a null check.
     */
    private AnimatorSet ringAnimatorSet;
    /**
     * Holds the three targets, kept at zero scale and alpha except between the press and release
     * of a gesture on ivPhone.
     */
    ConstraintLayout layoutPhoneActions;

    ImageView ivPhone;
    /**
     * Returns true for every action so this view keeps receiving the rest of a gesture that began
     * on it. It uses ringAnimatorSet, which onCreate creates through startRingAnimation.
     */
    public boolean onTouchIvPhone(MotionEvent motionEvent) {
        // Unmasked action values mean secondary-finger events fall through to the closing return
        // true.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Before API 19 there is no AnimatorSet.pause, so the pulse is cancelled here and
                // later restarted from its first frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ringAnimatorSet.pause();
                } else {
                    ringAnimatorSet.cancel();
                }
                ivRingAnimation.setVisibility(View.GONE);

                // The scale-in lasts 500 ms; once it ends, the listener resets every target to
                // full opacity.
                layoutPhoneActions.animate().scaleX(1).scaleY(1).alpha(1).setDuration(500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        btnAnswer.setAlpha(1);
                        btnMessage.setAlpha(1);
                        btnReject.setAlpha(1);
                    }
                }).start();

                ivPhone.setVisibility(View.GONE);
                break;

            // When the gesture is cancelled, the screen returns to ringing: the pulse runs, the
            // targets shrink and the phone icon shows.
            case MotionEvent.ACTION_CANCEL:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ringAnimatorSet.resume();
                } else {
                    ringAnimatorSet.start();
                }
                ivRingAnimation.setVisibility(View.VISIBLE);

                layoutPhoneActions.animate().scaleX(0).scaleY(0).alpha(0).setDuration(500).start();

                ivPhone.setVisibility(View.VISIBLE);
                break;

            case MotionEvent.ACTION_MOVE:
                // Screen coordinates are needed because isPointInView compares them with each
                // target's on-screen rectangle, not with ivPhone's local space.
                float motionX = motionEvent.getRawX();
                float motionY = motionEvent.getRawY();

                //When in Reject-View
                if (isPointInView(btnReject, motionX, motionY)) {
                    // Highlighted look is a themed background with a white icon; the else branch
                    // restores a transparent background and the red tint.
                    btnReject.setBackgroundResource(R.drawable.bg_reject_android7);
                    btnReject.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                } else {
                    btnReject.setBackgroundColor(Color.TRANSPARENT);
                    btnReject.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN);
                }

                //When in Answer-View
                if (isPointInView(btnAnswer, motionX, motionY)) {
                    btnAnswer.setBackgroundResource(R.drawable.bg_android6_receive_call);
                    btnAnswer.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                } else {
                    btnAnswer.setBackgroundColor(Color.TRANSPARENT);
                    // Away from the answer target, its icon goes back to the green colour resource
                    // on a transparent background.
                    btnAnswer.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_IN);
                }

                //When in Message-Action-View
                if (isPointInView(btnMessage, motionX, motionY)) {
                    btnMessage.setBackgroundResource(R.drawable.bg_circle_android_7_options);
                } else {
                    btnMessage.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            case MotionEvent.ACTION_UP:
                motionX = motionEvent.getRawX();
                motionY = motionEvent.getRawY();

                // Every release shrinks the targets and brings back the phone icon before the
                // outcome is decided.
                layoutPhoneActions.animate().scaleX(0).scaleY(0).alpha(0).setDuration(500).start();

                ivPhone.setVisibility(View.VISIBLE);

                //When in Reject-View
                if (isPointInView(btnReject, motionX, motionY)) {
                    // Reject is checked first, so a point inside both targets declines the call;
                    // rejectCall hides the phone icon that was just made visible.
                    rejectCall();
                    return true;
                }

                //When in Answer-View
                if (isPointInView(btnAnswer, motionX, motionY)) {
                    showAnsweredState();
                    return true;
                }

                // No target was hit, which includes a release over the message target since it has
                // no release action, so ringing resumes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ringAnimatorSet.resume();
                } else {
                    ringAnimatorSet.start();
                }
                ivRingAnimation.setVisibility(View.VISIBLE);
                return true;
        }
        return true;
    }

    //Starts the endlessly pulsing ring animation around the phone icon
    private void startRingAnimation() {
        // Replaces any earlier set. Keyframes 0, 0, 1, 1 over 1500 ms split the fraction into
        // equal thirds: the ring is invisible for the first, grows and fades in during the second
        // and holds at full size for the third. RESTART then snaps it back to zero.
        ringAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivRingAnimation, "scaleX", 0, 0, 1, 1).setDuration(1500);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivRingAnimation, "scaleY", 0, 0, 1, 1).setDuration(1500);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivRingAnimation, "alpha", 0, 0, 1, 1).setDuration(1500);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);

        // The children repeat without end, so the set never finishes by itself and is controlled
        // only through pause, resume, start and cancel.
        ringAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);

        ringAnimatorSet.start();

    }

    ImageView btnReject;

    ImageView btnAnswer;

    ImageView btnMessage;

    ImageView fabEndCall;

    /**
     * The view is disabled and half transparent before endCall so further clicks are not
     * delivered. The timer is stopped first, and its base, set when the call was answered, is
     * passed on.
     */
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5F);
        chronometerDuration.stop();
        endCall(chronometerDuration.getBase());
    }

    //Switches the screen into the answered state and starts the call timer
    private void showAnsweredState() {
        // Cancelling ends the pulse for good; the ACTION_DOWN that began this gesture already hid
        // ivRingAnimation.
        ringAnimatorSet.cancel();

        btnSpeaker.setEnabled(true);
        btnHoldCall.setVisibility(View.VISIBLE);
        layoutButtonActions.setAlpha(1f);
        fabEndCall.setVisibility(View.VISIBLE);

        tvIncomingCall.setVisibility(View.INVISIBLE);
        chronometerDuration.setVisibility(View.VISIBLE);
        ivPhone.setVisibility(View.GONE);

        // The timer base is read after answerCall returns, so the displayed duration starts at
        // zero from that moment.
        answerCall();

        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
    }

    /**
     * Converts the view's drawing rectangle to screen space by adding its on-screen position. A
     * 150x150 view at (40, 1200) becomes (40,1200)-(190,1350). The raw point (189.9, 1349.5)
     * truncates to (189, 1349) and hits, but (190, 1300) misses because the right edge is
     * exclusive.
     */
    private boolean isPointInView(View view, float x, float y) {
        Rect outRect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains((int) x, (int) y);
    }

    TextView tvIncomingCall;

    /**
     * After the call ends, the actions fade to 0.3 alpha, the timer stops at 0.5 alpha, the end
     * button disappears and the root takes a grey colour resource.
     */
    @Override
    public void onCallFinished() {
        ivRingAnimation.setVisibility(View.GONE);
        layoutButtonActions.setAlpha(0.3F);
        fabEndCall.setVisibility(View.GONE);
        chronometerDuration.setAlpha(0.5F);
        chronometerDuration.stop();
        rootLayoutPhoneCall.setBackgroundColor(ContextCompat.getColor(this, R.color.oneplus_grey_phone));
    }


    //Stops the ring animation and declines the call
    public void rejectCall() {
        // Shared by a release over reject and by onCallMissed. It cancels the pulse and hides the
        // ring for good before declineCall runs.
        ivPhone.setVisibility(View.GONE);

        ringAnimatorSet.cancel();
        ivRingAnimation.setVisibility(View.GONE);

        declineCall();

        fabEndCall.setVisibility(View.GONE);
    }

    ImageView btnHoldCall;

    ImageView btnSpeaker;

    /**
     * Inverts the current speakerphone state read from audioManager; the button only reacts after
     * showAnsweredState enables it.
     */
    public void onSpeakerClicked() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    LinearLayout layoutButtonActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are applied before the layout is set, letting content extend past the
        // screen bounds with navigation hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        setContentView(R.layout.activity_android7_incoming_call);
        // Every view field and handler is bound here, so nothing below may run before it.
        ButterKnife.bind(this);

        // With a photoUri the image is centre-cropped under overlayColor; without one the default
        // avatar shows and the overlay is hidden.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(this).load(photoUri).apply(requestOptions).into(imgContactImage);
            imgContactImage.setVisibility(View.VISIBLE);
            imgDefaultAvatar.setVisibility(View.GONE);
            overlayColor.setVisibility(View.VISIBLE);
        } else {
            imgContactImage.setVisibility(View.INVISIBLE);
            imgDefaultAvatar.setVisibility(View.VISIBLE);
            overlayColor.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);

            // An empty contactType falls back to the mobile string, so number "555" shows as the
            // mobile label followed by " 555", while type "Home" gives "Home 555".
            if (TextUtils.isEmpty(contactType))
                tvContactNumber.setText(getString(R.string.mobile)+ " " +contactNumber);
            else
                tvContactNumber.setText(contactType+ " " +contactNumber);
        }

        // VISIBLE at zero alpha and scale lets the ACTION_DOWN animation reveal the targets
        // without touching visibility.
        layoutPhoneActions.setAlpha(0);
        layoutPhoneActions.setScaleX(0);
        layoutPhoneActions.setScaleY(0);
        layoutPhoneActions.setVisibility(View.VISIBLE);

        // Made visible before the pulse starts, whatever visibility the layout gives it.
        ivRingAnimation.setVisibility(View.VISIBLE);
        startRingAnimation();

        btnSpeaker.setEnabled(false);
    }

    ConstraintLayout rootLayoutPhoneCall;

    View overlayColor;

    @Override
    public void onCallMissed() {
        // Missed and rejected calls end the screen the same way.
        rejectCall();
    }
}
