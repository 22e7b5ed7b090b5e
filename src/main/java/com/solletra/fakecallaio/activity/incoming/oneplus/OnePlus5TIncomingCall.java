/*
 * Presents a simulated incoming call, where a vertical drag on the answer card answers, rejects or
 * springs back. onCreate fills in the caller details and starts looping idle animations, and
 * onTouchBtnAnswer handles the drag. Both outcomes first run showOverlay; answering then runs
 * showAnsweredState to start the duration chronometer, while rejectCall, onCallMissed and
 * onCallFinished stop it and hide the swipe controls. The idle AnimatorSet is shared state,
 * cancelled on touch-down and rebuilt when a drag is released short of a threshold. The view
 * fields are filled during ButterKnife.bind and are null before that call.
 */
package com.solletra.fakecallaio.activity.incoming.oneplus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;
import androidx.gridlayout.widget.GridLayout;

import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.util.DensityUtil;

public class OnePlus5TIncomingCall extends CallScreenActivity {
    /**
     * The running set of idle animations, or null once cancelIdleAnimations has run; each
     * startIdleAnimations call builds a fresh set.
     */
    private AnimatorSet answerAnimators;
    View background;
    CardView btnAnswer;
    ImageButton btnEndCall;
    ConstraintLayout callInfo;
    Chronometer chronometerDuration;
    GridLayout gridCallOptions;
    ConstraintLayout groupArrowUp;
    ConstraintLayout groupArrowDown;

    ImageView imgContactImage;
    ImageView ivPhone;
    ConstraintLayout layoutCalling;
    View overlayColor;
    ConstraintLayout rlPhoneAnswering;
    ScrimInsetsFrameLayout rootLayout;
    TextView tvContactName;
    TextView tvContactNumber;
    TextView tvSwipeDownToReject;
    TextView tvSwipeUpToAnswer;
    /**
     * downRawY is the finger's screen Y at ACTION_DOWN; startTranslationY is added as the card's
     * offset at the moment the drag began.
     */
    private float downRawY = 0.0F;
    private float startTranslationY = 0.0F;

    /**
     * Builds nine infinitely repeating animators and plays them together. The up-arrow group
     * drifts 100px up and the down-arrow group 100px down while fading, the phone icon rocks, and
     * the answer card pulses to 110% and back every 2000ms. Start delays apply before the first
     * cycle only; later repeats restart at once.
     */
    private void startIdleAnimations() {

        answerAnimators = new AnimatorSet();
        ObjectAnimator arrowsUpFadeIn = ObjectAnimator.ofFloat(groupArrowUp, "alpha", new float[]{0.0f, 1.0f});
        arrowsUpFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowsUpFadeIn.setDuration(500);
        arrowsUpFadeIn.setRepeatCount(ValueAnimator.INFINITE);
        arrowsUpFadeIn.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator arrowsUpTranslationY = ObjectAnimator.ofFloat(groupArrowUp, "translationY", new float[]{0.0f, -100.0f});
        arrowsUpTranslationY.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowsUpTranslationY.setDuration(1500);
        arrowsUpTranslationY.setStartDelay(500);
        arrowsUpTranslationY.setRepeatCount(ValueAnimator.INFINITE);
        arrowsUpTranslationY.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator arrowsUpFadeOut = ObjectAnimator.ofFloat(groupArrowUp, "alpha", new float[]{1.0f, 0.0f});
        arrowsUpFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowsUpFadeOut.setDuration(1500);
        arrowsUpFadeOut.setStartDelay(500);
        arrowsUpFadeOut.setRepeatCount(ValueAnimator.INFINITE);
        arrowsUpFadeOut.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator arrowsDownFadeIn = ObjectAnimator.ofFloat(groupArrowDown, "alpha", new float[]{0.0f, 1.0f});
        arrowsDownFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowsDownFadeIn.setDuration(500);
        arrowsDownFadeIn.setRepeatCount(ValueAnimator.INFINITE);
        arrowsDownFadeIn.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator arrowsDownTranslationY = ObjectAnimator.ofFloat(groupArrowDown, "translationY", new float[]{0.0f, 100.0f});
        arrowsDownTranslationY.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowsDownTranslationY.setDuration(1500);
        arrowsDownTranslationY.setStartDelay(500);
        arrowsDownTranslationY.setRepeatCount(ValueAnimator.INFINITE);
        arrowsDownTranslationY.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator arrowsDownFadeOut = ObjectAnimator.ofFloat(groupArrowDown, "alpha", new float[]{1.0f, 0.0f});
        arrowsDownFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowsDownFadeOut.setDuration(1500);
        arrowsDownFadeOut.setStartDelay(500);
        arrowsDownFadeOut.setRepeatCount(ValueAnimator.INFINITE);
        arrowsDownFadeOut.setRepeatMode(ValueAnimator.RESTART);

        // 23 keyframes over 2000ms give 22 swings of about 91ms each between 5 and -5 degrees. The
        // cycle starts at 0 and ends at -5, so each restart jumps back to 0.
        ObjectAnimator phoneShake = ObjectAnimator.ofFloat(ivPhone, "rotation", 0f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f, 5f, -5f).setDuration(2000);
        phoneShake.setStartDelay(0);
        phoneShake.setRepeatCount(ValueAnimator.INFINITE);
        phoneShake.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator btnAnswerAnimX = ObjectAnimator.ofFloat(btnAnswer, "scaleX", new float[]{1.0f, 1.1f, 1.0f}).setDuration(2000);
        btnAnswerAnimX.setStartDelay(0);
        btnAnswerAnimX.setRepeatCount(ValueAnimator.INFINITE);
        btnAnswerAnimX.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator btnAnswerAnimY = ObjectAnimator.ofFloat(btnAnswer, "scaleY", new float[]{1.0f, 1.1f, 1.0f}).setDuration(2000);
        btnAnswerAnimY.setStartDelay(0);
        btnAnswerAnimY.setRepeatCount(ValueAnimator.INFINITE);
        btnAnswerAnimY.setRepeatMode(ValueAnimator.RESTART);

        // Because every child repeats forever, the set never ends on its own; only cancel stops
        // it.
        answerAnimators.playTogether(arrowsUpFadeIn, arrowsUpTranslationY, arrowsUpFadeOut, arrowsDownFadeIn, arrowsDownTranslationY, arrowsDownFadeOut, phoneShake, btnAnswerAnimX, btnAnswerAnimY);

        answerAnimators.start();
    }

    /**
     * Used for both answering and rejecting: the overlay fades in while sliding up 100px into
     * place over 500ms, and the call-info block animates its layout change.
     */
    private void showOverlay() {
        overlayColor.setAlpha(0.0f);
        overlayColor.setTranslationY(100.0f);
        overlayColor.setVisibility(View.VISIBLE);
        overlayColor.animate().alpha(1.0f).translationY(0.0f).setDuration(500).start();
        // Moves the duration text 90dp down with an animated layout change
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(callInfo);
        constraintSet.setMargin(R.id.chronometerDuration, ConstraintSet.TOP, (int) DensityUtil.dpToPx(90.0f, this));
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        Transition fadeIn = new Fade(Fade.IN);
        // The fade-in starts 200ms late so that newly shown views appear after the bounds change
        // has begun.
        fadeIn.setStartDelay(200L);
        transitionSet.addTransition(fadeIn);
        transitionSet.addTransition(new Fade(Fade.OUT));
        transitionSet.addTransition(new ChangeTransform());
        TransitionSet transition = transitionSet.setInterpolator(new AccelerateInterpolator());
        transition.setDuration(600L);
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // beginDelayedTransition must come before applyTo so the transition records the old bounds
        // and animates to the new ones; in the reverse order the margin would change without
        // animation.
        TransitionManager.beginDelayedTransition(callInfo, transition);
        constraintSet.applyTo(callInfo);
    }

    /**
     * Calls the parent's answerCall, sets the chronometer base to the current elapsed time so it
     * counts from 0:00, and swaps the ringing layout for the in-call controls.
     */
    private void showAnsweredState() {
        answerCall();
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        layoutCalling.setVisibility(View.GONE);
    }

    /**
     * Accepts a null set, so repeated calls add nothing after the first. Cancelling leaves
     * animated properties at their current values, which is why touch-down resets the card's
     * scale.
     */
    private void cancelIdleAnimations() {
        if (answerAnimators != null) {
            answerAnimators.cancel();
        }
        answerAnimators = null;
    }

    /**
     * Stops the timer and idle animations and hides the answer card and both swipe hints.
     */
    @Override
    public void onCallFinished() {
        chronometerDuration.stop();
        cancelIdleAnimations();
        btnAnswer.setVisibility(View.GONE);
        tvSwipeDownToReject.setVisibility(View.GONE);
        tvSwipeUpToAnswer.setVisibility(View.GONE);
    }

    /**
     * Cancels the idle animations before declining, then hides the same controls as
     * onCallFinished; onCallMissed also routes through here.
     */
    public void rejectCall() {
        cancelIdleAnimations();
        declineCall();
        chronometerDuration.stop();
        btnAnswer.setVisibility(View.GONE);
        tvSwipeDownToReject.setVisibility(View.GONE);
        tvSwipeUpToAnswer.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // On API 19 and up the window may extend past the screen decorations, and the navigation
        // bar is hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // setContentView must precede ButterKnife.bind, since binding looks up each required view
        // in the inflated layout and throws if one is missing.
        setContentView(R.layout.activity_oneplus_5_incoming_call);
        ButterKnife.bind(this);
        // With a photo, Glide loads it center-cropped into the contact image and the backdrop
        // turns black; without one, a drawable backdrop is used instead.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions options = new RequestOptions().centerCrop();
            Glide.with(this).load(photoUri).apply(options).into(imgContactImage);
            background.setBackgroundColor(Color.BLACK);
        } else {
            background.setBackgroundResource(R.drawable.bg_oneplus);
        }
        // With no name, the unknown-number text shows above the bare number. With a name, the
        // number is prefixed by contactType, or by the mobile string when the type is empty; for
        // example, an empty type and number 12345 give the mobile label, a space, then 12345.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(getString(R.string.mobile) + " " + contactNumber);
            } else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }
        startIdleAnimations();
        // The stopped chronometer shows the incoming-call text until showAnsweredState starts it
        // and it begins writing elapsed time.
        chronometerDuration.setText(R.string.incoming_call);
        firebaseAnalytics.setCurrentScreen(this, "OnePlus5TIncomingCall", null);
    }

    /**
     * Disabling the button first keeps a second tap from ending the call again. endCall receives
     * the chronometer's base, which showAnsweredState set to the moment of answering.
     */
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        endCall(chronometerDuration.getBase());
        btnEndCall.setVisibility(View.GONE);
    }

    /**
     * Flips the speakerphone to the opposite of its current state.
     */
    public void onSpeakerClicked() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    // Dragging down past 180px answers, dragging up past 220px rejects
    public boolean onTouchBtnAnswer(MotionEvent event) {
        float translationY;
        // Every action returns true so the card keeps receiving the rest of the gesture. Positions
        // come from getRawY, in screen coordinates, because the card moves under the finger and
        // its own coordinates would shift with it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch-down pauses the idle animations, hint texts and ring timeout, then resets
                // the scale, since cancelling the pulse can leave the card part-way enlarged.
                cancelIdleAnimations();
                tvSwipeUpToAnswer.setVisibility(View.GONE);
                tvSwipeDownToReject.setVisibility(View.GONE);
                cancelRingTimeout();
                downRawY = event.getRawY();
                btnAnswer.setScaleX(1.0f);
                btnAnswer.setScaleY(1.0f);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with startTranslationY at 0, a finger moving from rawY 800 to 700 gives
                // -100. The card follows upward only as far as -250px but follows downward without
                // limit.
                translationY = (startTranslationY + event.getRawY()) - downRawY;
                btnAnswer.setTranslationY(Math.max(translationY, -250.0f));
                // Downward drag: progress is the offset divided by 200, capped at 1, so an offset
                // of 100 blends the icon tint halfway to white and the card halfway to green. A
                // zero offset falls into the upward branch with progress 0.
                if (translationY > 0.0f) {
                    float progress = Math.min(Math.abs(translationY / 200.0f), 1.0f);
                    ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ColorUtils.blendARGB(ContextCompat.getColor(this, R.color.oneplus_grey_phone), Color.WHITE, progress)});
                    ImageViewCompat.setImageTintList(ivPhone, colorStateList);
                    btnAnswer.setCardBackgroundColor(ColorUtils.blendARGB(Color.WHITE, ContextCompat.getColor(this, R.color.green700), progress));
                } else {
                    float progress = Math.min(Math.abs(translationY / 200.0f), 1.0f);
                    // Upward drag: the icon turns with the drag, so an offset of -100 gives -67.5
                    // degrees; from -200 on it stays at -135, while the card blends toward red.
                    ivPhone.setRotation(Math.max((translationY / 200.0f) * 135.0f, -135.0f));
                    btnAnswer.setCardBackgroundColor(ColorUtils.blendARGB(Color.WHITE, Color.parseColor("#e64e43"), progress));
                    ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ColorUtils.blendARGB(ContextCompat.getColor(this, R.color.oneplus_grey_phone), Color.WHITE, progress)});
                    ImageViewCompat.setImageTintList(ivPhone, colorStateList);
                }
                return true;
            // A cancelled gesture restores the idle look and restarts the ring timeout and idle
            // animations, the same as a release short of a threshold.
            case MotionEvent.ACTION_CANCEL:
                tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                tvSwipeDownToReject.setVisibility(View.VISIBLE);
                ivPhone.animate().rotation(0.0f).setDuration(300).start();
                btnAnswer.animate().translationY(0.0f).setDuration(200).start();
                btnAnswer.setCardBackgroundColor(Color.WHITE);
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.oneplus_grey_phone)});
                ImageViewCompat.setImageTintList(ivPhone, colorStateList);
                startRingTimeout();
                startIdleAnimations();
                return true;
            case MotionEvent.ACTION_UP:
                tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                tvSwipeDownToReject.setVisibility(View.VISIBLE);
                // Thresholds use the unclamped offset, so -300 rejects even though the card
                // stopped at -250. The comparisons are strict, so exactly -220 or exactly 180
                // springs back. The hints made visible above are hidden again by rejectCall on the
                // reject path.
                translationY = (startTranslationY + event.getRawY()) - downRawY;
                if (translationY < 0.0f && Math.abs(translationY) > 220.0f) {
                    showOverlay();
                    rejectCall();
                    return true;
                } else if (translationY > 0.0f && translationY > 180.0f) {
                    // The answered card stays where it was released; no return animation runs on
                    // this path.
                    showOverlay();
                    showAnsweredState();
                    return true;
                } else {
                    // Short of either threshold, the card springs back, its colour and the icon
                    // tint reset, and ringing resumes.
                    tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                    tvSwipeDownToReject.setVisibility(View.VISIBLE);
                    ivPhone.animate().rotation(0.0f).setDuration(300).start();
                    btnAnswer.animate().translationY(0.0f).setDuration(200).start();
                    btnAnswer.setCardBackgroundColor(Color.WHITE);
                    ColorStateList defaultColorList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.oneplus_grey_phone)});
                    ImageViewCompat.setImageTintList(ivPhone, defaultColorList);
                    startRingTimeout();
                    startIdleAnimations();
                    return true;
                }
            // Other actions, such as extra pointers, are consumed without effect.
            default:
                return true;
        }
    }

    /**
     * A missed call is handled exactly like a rejection.
     */
    @Override
    public void onCallMissed() {
        rejectCall();
    }

}
