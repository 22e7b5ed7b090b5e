/*
 * Shows a full-screen incoming-call screen where the user answers or rejects by dragging the
 * answer card up or down. onCreate binds views through ButterKnife, fills the contact name,
 * number, photo, overlay and background from inherited call fields and stored preferences, then
 * starts a looping idle animation set. onTouchBtnAnswer drives the drag. Touch-down stops the idle
 * animations and the ring timeout, movement shifts the card and blends colors, and release
 * answers, rejects, or snaps back and restarts both. The animatorSet field is shared by
 * startIdleAnimations and cancelIdleAnimations, while touchDownY carries the drag origin from
 * touch-down to later events.
 */
package com.solletra.fakecallaio.activity.incoming.android;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.WallpaperManager;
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
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.common.GlideApp;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class Android9IncomingCallActivity extends CallScreenActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    CardView btnAnswer;
    ImageButton btnEndCall;
    ConstraintLayout callInfo;
    Chronometer chronometerDuration;
    GridLayout gridCallOptions;
    CircleImageView imgContactImage;
    CircleImageView imgContactImage2;
    ImageView ivBackground;
    ImageView ivPhone;
    ConstraintLayout layoutCalling;
    View overlay;
    ConstraintLayout rlPhoneAnswering;
    ScrimInsetsFrameLayout rootLayout;
    TextView tvContactName;
    TextView tvContactName2;
    TextView tvContactNumber;
    TextView tvSwipeDownToReject;
    TextView tvSwipeUpToAnswer;
    /**
     * The running idle animation set, or null once cancelIdleAnimations has run.
     */
    private AnimatorSet animatorSet;
    /**
     * Read from preferences in onCreate and applied to the overlay background.
     */
    private int overlayColor;
    /**
     * Raw screen Y of the finger at ACTION_DOWN; move and release offsets are measured from it.
     */
    private float touchDownY = 0.0f;
    /**
     * Added to every computed drag offset.
     */
    private float dragBaseY = 0.0f;

    /**
     * Builds a fresh set on every call, so a still-running set must be cancelled first or two sets
     * would drive the same properties. All six animators share a 2000 ms duration, infinite
     * repeats and restart mode, and are started together so they stay in step. The card and the
     * swipe-up hint rise 170 px and return, while the reject hint fades out and back in.
     */
    private void startIdleAnimations() {
        this.animatorSet = new AnimatorSet();
        ObjectAnimator btnAnswerMoveAnimator = ObjectAnimator.ofFloat(this.btnAnswer, "translationY", 0.0f, -170.0f, 0.0f);
        btnAnswerMoveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        btnAnswerMoveAnimator.setDuration(2000L);
        btnAnswerMoveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        btnAnswerMoveAnimator.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator swipeUpHintAnimator = ObjectAnimator.ofFloat(this.tvSwipeUpToAnswer, "translationY", 0.0f, -170.0f, 0.0f);
        swipeUpHintAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        swipeUpHintAnimator.setDuration(2000L);
        swipeUpHintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        swipeUpHintAnimator.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator swipeDownHintAnimator = ObjectAnimator.ofFloat(this.tvSwipeDownToReject, "alpha", 1.0f, 0.0f, 1.0f);
        swipeDownHintAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        swipeDownHintAnimator.setDuration(2000L);
        swipeDownHintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        swipeDownHintAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Only the first nine of the eighteen keyframes are nonzero, so the card shakes during
        // roughly the first half of each cycle and rests for the remainder.
        ObjectAnimator btnAnswerShakeAnimator = ObjectAnimator.ofFloat(this.btnAnswer, "translationX", 0.0f, 3.0f, -3.0f, 5.0f, -5.0f, 10.0f, -10.0f, 5.0f, -5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        btnAnswerShakeAnimator.setDuration(2000L);
        btnAnswerShakeAnimator.setStartDelay(0L);
        btnAnswerShakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        btnAnswerShakeAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Together with the next animator, this pulses the card to 110% in both axes once per
        // cycle.
        ObjectAnimator btnAnswerEnlargeXAnimator = ObjectAnimator.ofFloat(this.btnAnswer, "scaleX", 1.0f, 1.1f, 1.0f).setDuration(2000L);
        btnAnswerEnlargeXAnimator.setStartDelay(0L);
        btnAnswerEnlargeXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        btnAnswerEnlargeXAnimator.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator btnAnswerEnlargeYAnimator = ObjectAnimator.ofFloat(this.btnAnswer, "scaleY", 1.0f, 1.1f, 1.0f).setDuration(2000L);
        btnAnswerEnlargeYAnimator.setStartDelay(0L);
        btnAnswerEnlargeYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        btnAnswerEnlargeYAnimator.setRepeatMode(ValueAnimator.RESTART);
        this.animatorSet.playTogether(btnAnswerMoveAnimator, btnAnswerShakeAnimator, btnAnswerEnlargeXAnimator, btnAnswerEnlargeYAnimator, swipeUpHintAnimator, swipeDownHintAnimator);
        this.animatorSet.start();
    }

    /**
     * Setting the base to the current elapsed time makes the shown duration count from zero at the
     * moment of answering. The answered layout then replaces the calling layout.
     */
    private void showAnsweredState() {
        answerCall();
        this.chronometerDuration.setBase(SystemClock.elapsedRealtime());
        this.chronometerDuration.start();
        this.rlPhoneAnswering.setVisibility(View.VISIBLE);
        this.layoutCalling.setVisibility(View.GONE);
    }

    /**
     * Nulling the field makes repeated calls harmless and lets startIdleAnimations start
     * fresh.
     */
    private void cancelIdleAnimations() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
            this.animatorSet = null;
        }
    }

    /**
     * Shrinks and fades the call info as the drag moves away from rest in either direction, using
     * the absolute offset over 120 px. For example, -60 gives scale 1 - 60/120 = 0.5 and alpha 0.5
     * - 0.2 = 0.3. At 96 px the scale is 0.2 and the alpha has already reached 0, where it is
     * clamped.
     */
    private void updateCallInfoScale(float translationY) {
        float absY = Math.abs(translationY);
        float maxOffset = 120.0f;
        float scale = 1.0f - (absY / maxOffset);
        float alpha = Math.max(scale - 0.2f, 0.0f);
        this.callInfo.setScaleX(scale);
        this.callInfo.setScaleY(scale);
        this.callInfo.setAlpha(alpha);
    }

    /**
     * Stops the timer and idle animations and hides the answer controls, but does not call
     * declineCall, unlike rejectCall.
     */
    @Override
    public void onCallFinished() {
        this.chronometerDuration.stop();
        cancelIdleAnimations();
        this.btnAnswer.setVisibility(View.GONE);
        this.tvSwipeDownToReject.setVisibility(View.GONE);
        this.tvSwipeUpToAnswer.setVisibility(View.GONE);
    }

    /**
     * Performs the same teardown as onCallFinished plus declineCall. It is reached from
     * onCallMissed and from a downward release past 180 px.
     */
    public void rejectCall() {
        cancelIdleAnimations();
        declineCall();
        this.chronometerDuration.stop();
        this.btnAnswer.setVisibility(View.GONE);
        this.tvSwipeDownToReject.setVisibility(View.GONE);
        this.tvSwipeUpToAnswer.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, the window may extend past the screen decor and the navigation bar is
        // hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // setContentView must come before ButterKnife.bind, which looks up every field's view in
        // the inflated layout and fails if one is missing.
        setContentView(R.layout.activity_android9_incoming_call);
        ButterKnife.bind(this);

        // The stored color falls back to the default overlay color resource. It is always applied;
        // the enable flag only decides visibility.
        this.overlayColor = PreferenceHelper.getInt("overlay_color", ContextCompat.getColor(this, R.color.android_p_overlay_color));
        this.overlay.setBackgroundColor(this.overlayColor);
        if (isOverlayColorEnabled()) {
            this.overlay.setVisibility(View.VISIBLE);
        } else {
            this.overlay.setVisibility(View.GONE);
        }

        // With a photo, both avatars load it center-cropped. Without one, the first avatar becomes
        // INVISIBLE, keeping its space in the layout, and the second shows a placeholder icon.
        if (!TextUtils.isEmpty(this.photoUri)) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(this).load(this.photoUri).apply(requestOptions).into(this.imgContactImage);
            Glide.with(this).load(this.photoUri).apply(requestOptions).into(this.imgContactImage2);
            this.imgContactImage.setVisibility(View.VISIBLE);
        } else {
            this.imgContactImage.setVisibility(View.INVISIBLE);
            this.imgContactImage2.setImageResource(R.drawable.ic_account_circle_hite_24dp);
        }
        // An empty name shows the unknown-number string, with the number beneath it and in the
        // second name slot. Otherwise the number is prefixed by the contact type, or by the mobile
        // string when no type is set; for example, no type and number 555 gives the mobile string,
        // a space, then 555.
        if (TextUtils.isEmpty(this.contactName)) {
            this.tvContactName.setText(getString(R.string.unknown_number));
            this.tvContactNumber.setText(this.contactNumber);
            this.tvContactName2.setText(this.contactNumber);
        } else {
            this.tvContactName.setText(this.contactName);
            this.tvContactName2.setText(this.contactName);
            if (TextUtils.isEmpty(this.contactType)) {
                this.tvContactNumber.setText(getString(R.string.mobile) + " " + this.contactNumber);
            } else {
                this.tvContactNumber.setText(this.contactType + " " + this.contactNumber);
            }
        }

        // An empty stored path falls back to the device wallpaper drawable.
        String imagePath = PreferenceHelper.getString("image_path_background", "");
        if (TextUtils.isEmpty(imagePath)) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            this.ivBackground.setImageDrawable(wallpaperManager.getDrawable());
        } else {
            Timber.d("ImagePath: " + imagePath);
            GlideApp.with(this).load(imagePath).into(this.ivBackground);
        }
        // Idle animations start only after binding, because the animators target bound views.
        startIdleAnimations();
        this.firebaseAnalytics.setCurrentScreen(this, "Android9IncomingCallActivity", null);

    }

    @Override
    public void onCallMissed() {
        // A missed call is handled exactly like a rejection, including declineCall.
        rejectCall();
    }

    /**
     * Disabling the button blocks further clicks before endCall runs. The chronometer base, set by
     * showAnsweredState, is passed to endCall.
     */
    public void onEndCallClicked(View v) {
        v.setEnabled(false);
        this.chronometerDuration.stop();
        endCall(this.chronometerDuration.getBase());
        this.btnEndCall.setVisibility(View.GONE);
    }

    /**
     * Flips speakerphone on the inherited audioManager from its current state.
     */
    public void onSpeakerClicked() {
        this.audioManager.setSpeakerphoneOn(!this.audioManager.isSpeakerphoneOn());
    }


    /**
     * Every event is consumed. ACTION_DOWN records the start point, ACTION_MOVE drags, and
     * ACTION_UP decides between answer, decline and snap-back. ACTION_CANCEL restores the idle
     * state the same way a short release does.
     */
    public boolean onTouchBtnAnswer(MotionEvent motionEvent) {
        // Dispatch is nested: the DOWN branch sits at the bottom and UP follows MOVE. Any action
        // other than the four handled is consumed with no effect.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        this.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                        this.tvSwipeDownToReject.setVisibility(View.VISIBLE);
                        this.ivPhone.animate().rotation(0.0f).setDuration(300L).start();
                        this.btnAnswer.animate().translationY(0.0f).setDuration(200L).start();
                        this.btnAnswer.setCardBackgroundColor(Color.WHITE);
                        this.callInfo.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L).start();
                        ColorStateList defaultColorList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.green700)});
                        ImageViewCompat.setImageTintList(this.ivPhone, defaultColorList);
                        startRingTimeout();
                        startIdleAnimations();
                    }
                    return true;
                }
                // Offset from the touch-down point in raw screen pixels, where negative means
                // upward; for example, down at 900 and now at 700 gives -200.
                float y = this.dragBaseY + motionEvent.getRawY() - this.touchDownY;
                Timber.d("translationY: " + y);

                float minY = -250f;
                float maxY = 200.0f;
                float maxRotation = 135.0f;
                float colorRatio = 1.0f;

                // Upward travel of the card stops at 250 px, but the unclamped offset still drives
                // the call info scale and the colors.
                this.btnAnswer.setTranslationY(Math.max(y, minY));
                // Update scale for the call info
                updateCallInfoScale(y);
                // Dragging down rotates the phone icon up to 135 degrees at 200 px and tints it
                // from green toward red. For example, 100 px gives 67.5 degrees and a blend of
                // 0.5.
                if (y > 0.0f) {
                    this.ivPhone.setRotation(Math.min(maxRotation * (y / maxY), maxRotation));
                    float blendRatio = Math.min(Math.abs(y / maxY), colorRatio); //End-Call Red
                    ColorStateList animatedColorList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{
                            ColorUtils.blendARGB(ContextCompat.getColor(this, R.color.green700), Color.parseColor("#e53935"), blendRatio)
                    });
                    ImageViewCompat.setImageTintList(this.ivPhone, animatedColorList);
                } else {
                    // Dragging up blends the card from white to green and the icon from green to
                    // white, both complete at 200 px; for example, -200 gives a ratio of 1.
                    float blendRatio = Math.min(Math.abs(y / maxY), colorRatio); //Service Green
                    this.btnAnswer.setCardBackgroundColor(ColorUtils.blendARGB(Color.WHITE, ContextCompat.getColor(this, R.color.green700), blendRatio));
                    ColorStateList animatedColorList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{
                            ColorUtils.blendARGB(ContextCompat.getColor(this, R.color.green700), Color.WHITE, blendRatio)
                    });
                    ImageViewCompat.setImageTintList(this.ivPhone, animatedColorList);
                }
                return true;
            }
            // On release the hints come back and the offset picks the outcome. More than 220 px
            // upward answers, for example -230. Anything up to 180 px down snaps back, for example
            // -200 or 150. Further down, for example 190, rejects.
            this.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
            this.tvSwipeDownToReject.setVisibility(View.VISIBLE);
            float releaseY = this.dragBaseY + motionEvent.getRawY() - this.touchDownY;
            if (releaseY < 0.0f && Math.abs(releaseY) > 220.0f) {
                // Answering restarts neither the idle animations nor the ring timeout.
                showAnsweredState();
                return true;
            } else if (releaseY <= 0.0f || releaseY <= 180.0f) {
                this.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                this.tvSwipeDownToReject.setVisibility(View.VISIBLE);
                // Snap-back animates every dragged property back, then restarts the ring timeout
                // and idle animations that touch-down stopped.
                this.ivPhone.animate().rotation(0.0f).setDuration(300L).start();
                this.btnAnswer.animate().translationY(0.0f).setDuration(200L).start();
                this.btnAnswer.setCardBackgroundColor(Color.WHITE);
                this.callInfo.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L).start();
                ColorStateList defaultColorList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.green700)});
                ImageViewCompat.setImageTintList(this.ivPhone, defaultColorList);
                startRingTimeout();
                startIdleAnimations();
                return true;
            } else {
                rejectCall();
                return true;
            }
        } else {
            // Stops the idle animations so they no longer move the card under the finger, and
            // stops the ring timeout while the drag lasts.
            cancelIdleAnimations();
            this.tvSwipeUpToAnswer.setVisibility(View.GONE);
            this.tvSwipeDownToReject.setVisibility(View.GONE);
            cancelRingTimeout();
            // Drag origin for every following MOVE and UP event.
            this.touchDownY = motionEvent.getRawY();
            // Cancelling the set leaves the pulse at whatever scale it had reached, so the card is
            // reset to full size here.
            this.btnAnswer.setScaleX(1.0f);
            this.btnAnswer.setScaleY(1.0f);
            return true;
        }
    }
}
