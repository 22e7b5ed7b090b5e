/*
 * Drives a full-screen incoming-call screen: onCreate fills in the contact photo, name and number,
 * picks background gradient colours (from a preset, resources or the photo's palette) and starts
 * looping arrow hints beside the answer and deny buttons. Touches on those buttons reach
 * onTouchPhoneButtons, which routes a release to onAnswerCallClicked or onDenyCallClicked.
 * Answering starts the chronometer and animates the layout into its in-call state, after which
 * onEndCallClicked ends the call. The chronometer is the state these steps share: it shows a label
 * while ringing, counts from the answer time, and its text becomes the duration passed to the
 * end-call fragment in onCallFinished.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.gridlayout.widget.GridLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;

import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.GlidePalette;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.solletra.fakecallaio.fragment.EndCallFragment;
import com.solletra.fakecallaio.view.LinearGradientLayout;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The view fields are filled by Note9IncomingCallActivity_ViewBinding, so every method here that
 * touches them assumes onCreate has already run ButterKnife.bind.
 */
public class Note9IncomingCallActivity extends CallScreenActivity {
    /**
     * Replaces whatever is in fragment_container with an EndCallFragment whose arguments carry the
     * contact details and the chronometer's current text as TIME_CALL, so the summary shows the
     * duration exactly as last displayed, for example "01:23". commitAllowingStateLoss lets this
     * run even after the activity state has been saved, at the cost of the transaction being lost
     * if the activity is then recreated.
     */
    @Override
    public void onCallFinished() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment endCallFragment = new EndCallFragment();
        Bundle bundle = new Bundle();
        // PHOTO_URI_KEY is left out when there is no photo, while the other four contact keys are
        // written every time, possibly with null values.
        if (photoUri != null) {
            bundle.putString("PHOTO_URI_KEY", photoUri);
        }
        bundle.putString("CONTACT_NAME_KEY", this.contactName);
        bundle.putString("CONTACT_NUMBER_KEY", this.contactNumber);
        bundle.putString("CONTACT_TYPE_KEY", this.contactType);
        bundle.putString("CONTACT_LABEL_KEY", this.contactLabel);
        bundle.putString("TIME_CALL", this.chronometerDuration.getText().toString());
        endCallFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_container, endCallFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Switches the ringing layout to the answered layout. The button is disabled right after
     * answerCall so further touches do not re-enter this method. The chronometer base is set to
     * now so it counts from 00:00, and onEndCallClicked later hands that same base to endCall.
     */
    public void onAnswerCallClicked(View view) {
        answerCall();
        view.setEnabled(false);
        this.chronometerDuration.setBase(SystemClock.elapsedRealtime());
        this.chronometerDuration.start();
        // The arrow animations started in onCreate repeat forever, so they are cleared here before
        // the arrows are hidden.
        this.ivArrowAnswer.clearAnimation();
        this.ivArrowAnswer.setVisibility(View.GONE);
        this.ivOverlayAnswer.setVisibility(View.GONE);
        this.ivArrowDeny.clearAnimation();
        this.ivArrowDeny.setVisibility(View.GONE);
        this.tvSendMessage.setVisibility(View.GONE);
        this.rlPhoneAnswering.setVisibility(View.VISIBLE);
        // The call options fade from 0 to 1 over 600 ms after a 400 ms delay, so they are fully
        // visible about 1000 ms after the tap.
        this.gridCallOptions.setAlpha(0.0f);
        this.gridCallOptions.animate().alpha(1.0f).setDuration(600).setStartDelay(400L).start();
        // The ripple grows to 25x over 1200 ms. When it ends, the root background takes
        // answeredBackgroundColor and the circle is hidden, so that colour remains as the final
        // background.
        this.ivRippleCircle.animate().scaleX(25.0f).scaleY(25.0f).setDuration(1200L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Note9IncomingCallActivity.this.rootLayout.setBackgroundColor(Note9IncomingCallActivity.this.answeredBackgroundColor);
                Note9IncomingCallActivity.this.ivRippleCircle.setVisibility(View.GONE);
            }
        }).start();
        // translationYBy is relative, so each of the three views ends 32 dp above wherever it was;
        // a second run would move them 64 dp, which disabling the button prevents.
        this.imgContactImage.animate().translationYBy(DensityUtil.dpToPx(-32.0f, this)).setDuration(600).start();
        this.tvContactName.animate().translationYBy(DensityUtil.dpToPx(-32.0f, this)).setDuration(600).start();
        this.tvContactNumber.animate().translationYBy(DensityUtil.dpToPx(-32.0f, this)).setDuration(600).start();
        // The target constraints come from a second layout resource; cloning it here and applying
        // it to rlIncomingCall below moves the buttons without inflating that layout.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this, R.layout.layout_samsung_note9_answer_and_deny_buttons_actived);
        // The end-call button is made visible but fully transparent before the transition captures
        // the layout, so it starts hidden instead of popping in.
        this.btnEndCall.setVisibility(View.VISIBLE);
        this.btnEndCall.setAlpha(0.0f);
        // All four transitions run together for 600 ms on an accelerate curve. The duration set on
        // the set is applied to each child, and the fade-in still waits its own 200 ms delay, so
        // views fading in finish up to 200 ms after the bounds changes.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        Transition enterTransition = new Fade(Fade.IN);
        enterTransition.setStartDelay(200L);
        transitionSet.addTransition(enterTransition);
        transitionSet.addTransition(new Fade(Fade.OUT));
        transitionSet.addTransition(new ChangeTransform());
        TransitionSet transition = transitionSet.setInterpolator(new AccelerateInterpolator());
        transition.setDuration(600L);
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // beginDelayedTransition must come before applyTo: it records the current layout, and the
        // constraint changes made next are animated at the following layout pass. In the other
        // order they would just snap into place.
        TransitionManager.beginDelayedTransition(this.rlIncomingCall, transition);
        constraintSet.applyTo(this.rlIncomingCall);
    }

    /**
     * setContentView has to precede ButterKnife.bind, because the binding looks up each view by id
     * and fails if a required one is missing.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On KitKat and later the window may extend past the screen limits and the navigation bar
        // is hidden in immersive mode, so the call screen fills the display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_note9_incoming_call);
        ButterKnife.bind(this);
        // Read once here from the stored gradient end colour, falling back to the resource colour;
        // it is used only when the answer ripple finishes.
        this.answeredBackgroundColor = PreferenceHelper.getInt("gradient_end_color",
                ContextCompat.getColor(this, R.color.note9_end_color));
        // Only a non-empty photoUri starts the Glide load; with none, imgContactImage keeps what
        // the layout gives it and the colours come from the preset logic below.
        if (!TextUtils.isEmpty(this.photoUri)) {
            RequestOptions options = new RequestOptions().centerCrop();
            RequestBuilder request = Glide.with(this).load(this.photoUri).apply(options);
            GlidePalette glidePalette = GlidePalette.with(this.photoUri);
            // Tint the background with colors taken from the contact photo
            glidePalette.intoCallBack(palette -> {
                // The palette can arrive after the screen is gone, so it is dropped once the
                // activity is finishing or destroyed. When the load completes after onCreate
                // returns, these colours replace the ones applied below.
                if (palette != null && isActivityAlive()) {
                    int primaryColor;
                    if (palette.getDarkMutedSwatch() != null) {
                        primaryColor = palette.getDarkMutedColor(Color.WHITE);
                    } else {
                        primaryColor = Color.WHITE;
                    }
                    int secondaryColor;
                    if (palette.getLightVibrantSwatch() != null) {
                        secondaryColor = palette.getLightVibrantColor(Color.WHITE);
                    } else {
                        secondaryColor = Color.GRAY;
                    }
                    // If neither swatch was found, both values sit at their fallbacks and the
                    // current gradient is kept. A dark muted colour that is itself exactly white,
                    // with no light vibrant swatch, is skipped the same way.
                    if (primaryColor == Color.WHITE && secondaryColor == Color.GRAY) {
                        return;
                    }
                    applyGradientColors(primaryColor, secondaryColor);
                }
            });
            // The palette listener is attached to the same request that loads the photo into
            // imgContactImage, so the tint and the picture come from one load.
            request.listener(glidePalette).into(this.imgContactImage);
        }
        // With no name, the number takes the name line and the second line is blanked. Otherwise
        // the second line is the type and number, for example "Work 555" when contactType is
        // "Work", or the mobile label plus the number when the type is empty.
        if (TextUtils.isEmpty(this.contactName)) {
            this.tvContactName.setText(this.contactNumber);
            this.tvContactNumber.setText("");
        } else {
            this.tvContactName.setText(this.contactName);
            if (TextUtils.isEmpty(this.contactType)) {
                this.tvContactNumber.setText(getString(R.string.mobile) + " " + this.contactNumber);
            } else {
                this.tvContactNumber.setText(this.contactType + " " + this.contactNumber);
            }
        }
        // Preset colours apply only when no custom colours are set. Styles 1001 and 1008 use the
        // resources, and any unlisted style leaves the loaded gradient colours unchanged. Either way
        // they are applied below.
        if (!isGradientEnabled()) {
            int style = this.deviceId;
            if (style != 1001 && style != 1008) {
                if (style == 1007) {
                    this.gradientStartColor = -22746;
                    this.gradientEndColor = -1683200;
                } else if (style == 1006) {
                    this.gradientStartColor = -15108398;
                    this.gradientEndColor = -22746;
                } else if (style == 1009) {
                    this.gradientStartColor = -15374912;
                    this.gradientEndColor = -14043402;
                } else if (style == 1010) {
                    this.gradientStartColor = -10453621;
                    this.gradientEndColor = -1294214;
                } else if (style == 1005) {
                    this.gradientStartColor = -11652050;
                    this.gradientEndColor = -7508381;
                }
            } else {
                this.gradientStartColor = ContextCompat.getColor(this, R.color.note9_start_color);
                this.gradientEndColor = ContextCompat.getColor(this, R.color.note9_end_color);
            }
        }
        // This runs on every path, so the gradient is set from the chosen preset, from the
        // resources, or from the colours already held when custom colours are enabled.
        applyGradientColors(this.gradientStartColor, this.gradientEndColor);
        // Both arrow hints loop without end until onAnswerCallClicked clears them.
        Animation slideRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_infinitive);
        slideRight.setRepeatMode(Animation.RESTART);
        slideRight.setRepeatCount(Animation.INFINITE);
        this.ivArrowAnswer.startAnimation(slideRight);
        Animation slideLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_infinitive);
        slideLeft.setRepeatMode(Animation.RESTART);
        slideLeft.setRepeatCount(Animation.INFINITE);
        this.ivArrowDeny.startAnimation(slideLeft);
        // While ringing, the chronometer shows the incoming-call label, and stop keeps it from
        // ticking over that text until answering starts it.
        this.chronometerDuration.setText(getString(R.string.incoming_call));
        this.chronometerDuration.stop();
        this.firebaseAnalytics.setCurrentScreen(this, "Note9IncomingCallActivity", null);
    }

    /**
     * Disables the button, stops and blanks the chronometer, then declines through the superclass;
     * onCallMissed reuses this path with btnDeny.
     */
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        this.chronometerDuration.stop();
        this.chronometerDuration.setText("");
        declineCall();
    }

    /**
     * Passes the chronometer base, which onAnswerCallClicked set to the answer moment on the
     * elapsedRealtime clock.
     */
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        this.chronometerDuration.stop();
        endCall(this.chronometerDuration.getBase());
    }

    /**
     * Handles the answer and deny buttons only. Press (ACTION_DOWN, 0)
     * shows that button's overlay, and release (ACTION_UP, 1) performs the action. It returns true
     * for every event, so it consumes the whole gesture.
     */
    public boolean onTouchPhoneButtons(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                if (view == this.btnAnswer) {
                    onAnswerCallClicked(view);
                } else if (view == this.btnDeny) {
                    onDenyCallClicked(view);
                }
            }
        } else if (view == this.btnAnswer) {
            this.ivOverlayAnswer.setVisibility(View.VISIBLE);
        } else if (view == this.btnDeny) {
            this.ivOverlayDeny.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Toggles the speaker: if it is on it turns off, and the other way round.
     */
    public void onSpeakerClicked() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    /**
     * A missed call is handled exactly like a deny, including disabling btnDeny.
     */
    @Override
    public void onCallMissed() {
        onDenyCallClicked(this.btnDeny);
    }

    /**
     * The root layout gets the start colour as a flat background, and the gradient layout gets
     * both colours with the end colour first. The answer ripple's end later overrides only the
     * root background.
     */
    private void applyGradientColors(int startColor, int endColor) {
        this.rootLayout.setBackgroundColor(startColor);
        this.rootLayoutGradient.setColors(new int[]{endColor, startColor});
    }

    /**
     * False once the screen is finishing or destroyed, when a late palette must not touch its views.
     */
    private boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Set by Note9IncomingCallActivity_ViewBinding and set back to null by its unbind, so these
     * are valid only between those two calls.
     */
    ImageButton btnAnswer;
    ImageButton btnDeny;
    ImageButton btnEndCall;
    Chronometer chronometerDuration;
    GridLayout gridCallOptions;
    ImageView ivArrowAnswer;
    ImageView ivArrowDeny;
    CircleImageView imgContactImage;
    ConstraintLayout rlIncomingCall;
    RelativeLayout rlPhoneAnswering;
    ImageView ivOverlayAnswer;
    ImageView ivOverlayDeny;
    ImageView ivRippleCircle;
    ScrimInsetsFrameLayout rootLayout;
    LinearGradientLayout rootLayoutGradient;
    TextView tvContactName;
    TextView tvContactNumber;
    TextView tvSendMessage;

    private int answeredBackgroundColor;
}
