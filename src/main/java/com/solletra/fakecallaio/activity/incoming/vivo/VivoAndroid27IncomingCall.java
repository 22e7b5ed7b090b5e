/*
 * Shows a simulated incoming call and moves it through ringing, answered and ended states.
 * onCreate binds the views, starts the ripple and two looping dot animations, sets the caller name
 * and picks a background: the contact photo, a blurred chosen image, or the blurred wallpaper. A
 * vertical drag on the ring container is handled in onRingHolderTouched, and where the finger is
 * lifted decides the outcome: over the answer target it answers, over the end target it rejects,
 * anywhere else it restores the idle ringing visuals. The chronometer serves as both status label
 * and call timer, and the two dot animator sets are shared by the touch handler, the pause and
 * resume helpers and onDestroy.
 */
package com.solletra.fakecallaio.activity.incoming.vivo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.common.GlideApp;
import com.garretra.fakecall.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import timber.log.Timber;

public class VivoAndroid27IncomingCall extends CallScreenActivity {
    ScrimInsetsFrameLayout rootLayout;
    TextView tvContactName;
    Chronometer chronometerDuration;
    ConstraintLayout rlPhoneAnswering;
    ConstraintLayout layoutCalling;
    ImageView btnAnswer, btnDeny;
    ImageView ivHolder;
    RippleBackground rippleBackground;
    RelativeLayout ringContainer, ringEndCallContainer, ringAnswerContainer;
    ImageButton btnEndCall;
    ImageView ivBackground, ivOverlayout;

    List<ImageView> endCallDots;
    List<ImageView> answerDots;

    /**
     * Raw Y of the last ACTION_DOWN, and a base offset that stays 0 in this code. The drag offset
     * is therefore just the finger movement: down at 900 and moved to 700 gives translationY -200.
     */
    private float touchDownY = 0.0F;
    private float ringBaseY = 0.0F;

    /**
     * Built in onCreate before anything else touches them. Each set restarts itself when it ends
     * (see animateDots) and is paused or resumed while the ring is held.
     */
    private AnimatorSet endCallDotsAnimator;
    private AnimatorSet answerDotsAnimator;

    /**
     * Resetting the base to now makes the timer count from the moment of answering.
     * onEndCallClicked later hands this same base to endCall. The panel swap hides the
     * incoming-call controls and shows the in-call controls.
     */
    private void showAnsweredState() {
        answerCall();
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        rlPhoneAnswering.setVisibility(View.VISIBLE);
        layoutCalling.setVisibility(View.GONE);
    }


    private void resumeDotAnimations() {
        for (ImageView dot : answerDots) {
            dot.setVisibility(View.VISIBLE);
        }
        for (ImageView dot : endCallDots) {
            dot.setVisibility(View.VISIBLE);
        }

        // AnimatorSet pause and resume need KITKAT. Older versions restart the sets from the
        // beginning instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            answerDotsAnimator.resume();
            endCallDotsAnimator.resume();
        } else {
            answerDotsAnimator.start();
            endCallDotsAnimator.start();
        }
    }

    @Override
    public void onCallFinished() {
        chronometerDuration.stop();
    }

    /**
     * After stop, the chronometer shows either the incoming label, if the call was never answered,
     * or elapsed time. The first case becomes just the ended label. The second keeps the time as a
     * suffix, so 00:12 becomes the ended label followed by " 00:12". Hiding layoutCalling removes
     * the drag targets.
     */
    public void rejectCall() {
        declineCall();
        chronometerDuration.stop();
        String chronometerText = this.chronometerDuration.getText().toString();
        if (chronometerText.equalsIgnoreCase(getString(R.string.incoming_call))) {
            chronometerDuration.setText(getString(R.string.call_ended));
        } else {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + this.chronometerDuration.getText());
        }
        chronometerDuration.setTextColor(ContextCompat.getColor(this, R.color.red));
        layoutCalling.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout extend under the system bars and hides the navigation bar in immersive
        // mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        setContentView(R.layout.activity_vivo_android27_incoming_call);
        ButterKnife.bind(this);

        // read overlay color (not applied on this screen)
        PreferenceHelper.getInt("overlay_color", ContextCompat.getColor(this, R.color.android_p_overlay_color));
        rippleBackground.startRippleAnimation();

        // Both sets must exist before animateDots attaches the restarting listener and starts
        // them.
        endCallDotsAnimator = new AnimatorSet();
        answerDotsAnimator = new AnimatorSet();

        animateDots(endCallDots, endCallDotsAnimator);
        animateDots(answerDots, answerDotsAnimator);

        // A null or empty name falls back to the unknown-number label.
        if (TextUtils.isEmpty(this.contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
        } else {
            tvContactName.setText(this.contactName);
        }
        // A contact photo hides the overlay. Otherwise the overlay stays visible over a blurred
        // background.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.color.black).error(R.color.black);
            Glide.with(this).load(photoUri).apply(requestOptions).into(ivBackground);
            ivBackground.setVisibility(View.VISIBLE);
            ivOverlayout.setVisibility(View.GONE);
        } else {
            ivOverlayout.setVisibility(View.VISIBLE);
            // The wallpaper option defaults to true, so the custom image is used only when both
            // preferences are set explicitly. Every other combination uses the wallpaper.
            if (PreferenceHelper.getBoolean("use_image_as_background_enabled", false) && !PreferenceHelper.getBoolean("use_wallpaper_as_background", true)) {
                String imagePath = PreferenceHelper.getString("image_path_background", "");
                GlideApp.with(this).load(imagePath).transform(new BlurTransformation(25, 10)).into(ivBackground);
            } else {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                Glide.with(this)
                        .load(wallpaperDrawable)
                        .transform(new BlurTransformation(25, 10))
                        .into(ivBackground);
            }
        }

        // The chronometer shows this label instead of a time until the call is answered.
        // rejectCall compares against this same text.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel() ends a set, so its restarting listener is removed first.
        answerDotsAnimator.removeAllListeners();
        answerDotsAnimator.cancel();
        endCallDotsAnimator.removeAllListeners();
        endCallDotsAnimator.cancel();
        rippleBackground.stopRippleAnimation();
    }

    /**
     * Disabled at once so repeated taps cannot end the call twice. The base passed on is the
     * answer time set in showAnsweredState.
     */
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        endCall(chronometerDuration.getBase());
        btnEndCall.setVisibility(View.INVISIBLE);
        // Dims the in-call panel after the end button is hidden, so the ended call still shows.
        rlPhoneAnswering.setAlpha(0.5F);
    }

    /**
     * Always returns true, so the ring container keeps receiving every event of the gesture. DOWN
     * records the start Y, hides the idle visuals and stops the ring timeout. MOVE drags the
     * container and highlights whichever target lies under the finger. UP commits to answer,
     * reject or reset.
     */
    public boolean onRingHolderTouched(MotionEvent motionEvent) {

        Timber.d("onTouched");
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float currentX = motionEvent.getRawX();
                float currentY = motionEvent.getRawY();
                float moveY = ringBaseY + motionEvent.getRawY() - touchDownY;
                ringContainer.setTranslationY(moveY);
                // Hit tests use raw screen coordinates because isPointInsideView builds its
                // rectangle in screen space. Only one of the three views is shown at 0.5 alpha at
                // a time.
                if (isPointInsideView(ringEndCallContainer, currentX, currentY)) {
                    ringEndCallContainer.setAlpha(0.5f);
                    ringAnswerContainer.setAlpha(0.0f);
                    ringContainer.setAlpha(0.0f);
                } else if (isPointInsideView(ringAnswerContainer, currentX, currentY)) {
                    ringAnswerContainer.setAlpha(0.5f);
                    ringEndCallContainer.setAlpha(0.0f);
                    ringContainer.setAlpha(0.0f);
                } else {
                    ringContainer.setAlpha(0.5f);
                    ringEndCallContainer.setAlpha(0.0f);
                    ringAnswerContainer.setAlpha(0.0f);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float currentX = motionEvent.getRawX();
                float currentY = motionEvent.getRawY();
                if (isPointInsideView(ringEndCallContainer, currentX, currentY)) {
                    rejectCall();
                } else if (isPointInsideView(ringAnswerContainer, currentX, currentY)) {
                    showAnsweredState();
                } else {
                    ringContainer.setAlpha(0.0f);
                    ringContainer.setTranslationY(0.0f);
                    ivHolder.setVisibility(View.VISIBLE);
                    rippleBackground.setVisibility(View.VISIBLE);
                    rippleBackground.startRippleAnimation();
                    resumeDotAnimations();
                    startRingTimeout();
                }
                return true;
            }
            // A cancelled gesture never answers or rejects. It only restores the idle ringing
            // state, as a release outside the targets does.
            case MotionEvent.ACTION_CANCEL:
                resumeDotAnimations();

                ringContainer.setAlpha(0.0f);
                ringContainer.setTranslationY(0.0f);
                ivHolder.setVisibility(View.VISIBLE);
                rippleBackground.setVisibility(View.VISIBLE);
                rippleBackground.startRippleAnimation();
                startRingTimeout();
                break;

            case MotionEvent.ACTION_DOWN:
                stopDotAnimations();

                rippleBackground.stopRippleAnimation();

                rippleBackground.setVisibility(View.GONE);

                ivHolder.setVisibility(View.GONE);
                ringContainer.setAlpha(0.5f);

                // Paired with the startRingTimeout calls in the UP and CANCEL branches, so the
                // timeout does not run while the ring is held.
                cancelRingTimeout();

                touchDownY = motionEvent.getRawY();

                break;
        }
        return true;
    }

    public void onSpeakerClicked() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    @Override
    public void onCallMissed() {
        // A missed call goes through the same path as a rejection, so the chronometer shows the
        // ended label in red.
        rejectCall();
    }

    /**
     * Shifts the view's local drawing rectangle by its position on screen. Example: a 200x200 view
     * at screen (100, 1500) gives (100,1500)-(300,1700), so raw point (150, 1600) is inside.
     */
    private boolean isPointInsideView(View view, float rawX, float rawY) {
        final Rect hitRect = new Rect();
        final int[] location = new int[2];
        view.getDrawingRect(hitRect);
        view.getLocationOnScreen(location);
        hitRect.offset(location[0], location[1]);
        return hitRect.contains((int) rawX, (int) rawY);
    }


    /**
     * Pauses, or on old versions cancels, both sets and hides every dot while the finger is down.
     */
    private void stopDotAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            answerDotsAnimator.pause();
            endCallDotsAnimator.pause();
        } else {
            answerDotsAnimator.cancel();
            endCallDotsAnimator.cancel();
        }

        for (ImageView dot : answerDots) {
            dot.setVisibility(View.GONE);
        }
        for (ImageView dot : endCallDots) {
            dot.setVisibility(View.GONE);
        }
    }

    /**
     * Dot i fades from 0 to 1 - 0.3i over 800 - 150i ms, after a delay of 300i ms. With three dots
     * that gives 1.0 over 800 ms at 0 ms, 0.7 over 650 ms at 300 ms, and 0.4 over 500 ms at 600
     * ms. The set therefore ends after 1100 ms, and the listener restarts it, so the animation
     * loops.
     */
    private void animateDots(List<ImageView> dots,
                             final AnimatorSet animatorSet) {

        List<Animator> animList = new ArrayList<>();
        for (int i = 0; i < dots.size(); i++) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(dots.get(i), "alpha", 0f, 1f - (i * 0.3f)).setDuration(800 - (i * 150));
            anim.setStartDelay(i * 300);
            animList.add(anim);
        }
        animatorSet.playTogether(animList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.start();
            }
        });
        animatorSet.start();
    }
}
