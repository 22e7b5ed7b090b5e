/*
 * Runs a full-screen incoming-call screen on top of CallScreenActivity, reading its contact fields
 * and calling its answerCall, declineCall and endCall. onCreate fills in the contact text, colours
 * the background from the photo's palette or from stored gradient colours, and starts the looping
 * arrow hints. Presses on the answer and deny buttons go through onTouchPhoneButtons. Answering
 * starts the chronometer and animates the layout into its in-call state. onCallFinished swaps in
 * an end-call fragment that carries the contact details and the chronometer's text.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.palette.graphics.Palette;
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
import com.github.florent37.glidepalette.BitmapPalette;
import com.github.florent37.glidepalette.GlidePalette;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.solletra.fakecallaio.fragment.A6EndCallFragment;
import com.solletra.fakecallaio.view.LinearGradientLayout;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class A62018IncomingCallActivity extends CallScreenActivity {

    /**
     * ButterKnife.bind fills these fields through A62018IncomingCallActivity_ViewBinding, so they
     * are null until onCreate has called bind.
     */
    ScrimInsetsFrameLayout rootLayout;

    TextView tvContactName;
    TextView tvContactNumber;
    CircleImageView imgContactImage;
    Chronometer chronometerDuration;
    RelativeLayout rlPhoneAnswering;
    ImageView ivArrowAnswer;
    ImageView ivArrowDeny;
    ConstraintLayout rlIncomingCall;
    ImageView ivOverlayAnswer;
    ImageView ivOverlayDeny;
    ImageButton btnAnswer;
    ImageButton btnDeny;
    ImageButton btnEndCall;
    GridLayout gridCallOptions;
    TextView tvSendMessage;
    ImageView ivRippleCircle;
    LinearGradientLayout rootLayoutGradient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later the window may lay out beyond the system bar bounds, and the
        // navigation bar is hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // The content view must be set before ButterKnife.bind, which looks up every bound view in
        // it, and all later lines use those fields.
        setContentView(R.layout.activity_ss_a6_2018_incoming_call);
        ButterKnife.bind(this);

        // Only when a photo URI exists: Glide loads it center-cropped into the avatar, and
        // GlidePalette extracts colours from the same image and hands them to the callback below.
        if(!TextUtils.isEmpty(photoUri)) {
            RequestOptions options = new RequestOptions().centerCrop();
            RequestBuilder requestBuilder = Glide.with(this).load(photoUri).apply(options);

            GlidePalette<Drawable> paletteListener = GlidePalette.with(photoUri);
            paletteListener.intoCallBack(new BitmapPalette.CallBack() {
                @Override
                public void onPaletteLoaded(Palette palette) {
                    if (palette != null && PreferenceHelper.getBoolean("use_avatar_pallete", true)) {
                        // WHITE and GRAY act as markers that are replaced only when their swatch
                        // exists, so nothing is applied when neither swatch was found. For
                        // example, a photo with only a light vibrant swatch gives start WHITE and
                        // end that colour, and the gradient is still applied.
                        int startColor = Color.WHITE;
                        int endColor = Color.GRAY;

                        if (palette.getDarkMutedSwatch() != null) {
                            startColor = palette.getDarkMutedColor(Color.WHITE);
                        }

                        if (palette.getLightVibrantSwatch() != null) {
                            endColor = palette.getLightVibrantColor(Color.WHITE);
                        }

                        // Keep the configured gradient when the palette gave no usable colours
                        if (startColor != Color.WHITE || endColor != Color.GRAY) {
                            applyGradientColors(startColor, endColor);
                        }
                    }
                }
            });

            requestBuilder.listener(paletteListener).into(imgContactImage);
        }

        // With no name, the number becomes the title and the second line is blank. Otherwise the
        // second line reads the type and then the number, falling back to the localized mobile
        // label when there is no type.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);

            if(TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(getString(R.string.mobile) + " " + contactNumber);
            } else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }

        // The stored gradient colours are used when palette colouring is off or there is no photo.
        // Otherwise the colours come only from the palette callback.
        if (!PreferenceHelper.getBoolean("use_avatar_pallete", true) || TextUtils.isEmpty(photoUri)) {
            applyGradientColors(PreferenceHelper.getInt("gradient_start_color", ContextCompat.getColor(this, R.color.note9_start_color)),
                    PreferenceHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.note9_end_color)));
        }

        Animation slideAnimationRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_infinitive);
        slideAnimationRight.setRepeatMode(Animation.RESTART);
        slideAnimationRight.setRepeatCount(Animation.INFINITE);
        ivArrowAnswer.startAnimation(slideAnimationRight);

        Animation slideAnimationLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_infinitive);
        slideAnimationLeft.setRepeatMode(Animation.RESTART);
        slideAnimationLeft.setRepeatCount(Animation.INFINITE);
        ivArrowDeny.startAnimation(slideAnimationLeft);

        // The chronometer doubles as a status label: it shows the incoming-call text and stays
        // stopped until onAnswerCallClicked rebases and starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        firebaseAnalytics.setCurrentScreen(this, "A62018IncomingCallActivity", null);
    }

    /**
     * A missed call takes the deny path, which disables btnDeny and blanks the chronometer before
     * declineCall.
     */
    @Override
    public void onCallMissed() {
        onDenyCallClicked(btnDeny);
    }

    /**
     * The root background gets the start colour, and the gradient view gets the pair in reverse.
     * With dark muted D and light vibrant L, the array is {L, D}.
     */
    private void applyGradientColors(int gradientStart, int gradientEnd) {
        rootLayout.setBackgroundColor(gradientStart);
        rootLayoutGradient.setColors(new int[] {gradientEnd, gradientStart});
    }

    /**
     * TIME_CALL takes whatever the chronometer shows: the elapsed time after an answer, or an
     * empty string after onDenyCallClicked. The photo key is added only for a non-null URI.
     * commitAllowingStateLoss lets the replace go through even after the activity's state was
     * saved.
     */
    @Override
    public void onCallFinished() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment endCallFragment = new A6EndCallFragment();
        Bundle args = new Bundle();

        if(photoUri != null) {
            args.putString("PHOTO_URI_KEY", photoUri);
        }

        args.putString("CONTACT_NAME_KEY", contactName);
        args.putString("CONTACT_NUMBER_KEY", contactNumber);
        args.putString("CONTACT_TYPE_KEY", contactType);
        args.putString("CONTACT_LABEL_KEY", contactLabel);
        args.putString("TIME_CALL", chronometerDuration.getText().toString());

        endCallFragment.setArguments(args);

        fragmentTransaction.replace(R.id.fragment_container, endCallFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Disabling the view blocks a repeat request. endCall receives the chronometer's base, which
     * onAnswerCallClicked set to elapsedRealtime.
     */
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();

        endCall(chronometerDuration.getBase());
    }

    /**
     * Returns true for every event, so the touch is always consumed. ACTION_DOWN shows the
     * matching pressed overlay and ACTION_UP fires the action; MOVE and CANCEL are ignored, and
     * the overlay is not hidden here.
     */
    public boolean onTouchPhoneButtons(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if(view == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if(view == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if(view == btnAnswer) {
                    onAnswerCallClicked(view);
                } else if(view == btnDeny) {
                    onDenyCallClicked(view);
                }
                break;
            }
        }

        return true;
    }

    public void onSpeakerClicked() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    /**
     * answerCall runs first. Then the button is disabled and the chronometer is rebased to now, so
     * it counts up from zero.
     */
    public void onAnswerCallClicked(View view) {
        answerCall();

        view.setEnabled(false);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        ivArrowAnswer.clearAnimation();
        ivArrowAnswer.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);

        ivArrowDeny.clearAnimation();
        ivArrowDeny.setVisibility(View.GONE);

        tvSendMessage.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);

        // The options grid starts transparent and fades in over 600 ms, only after the slide-up on
        // rlPhoneAnswering ends.
        gridCallOptions.setAlpha(0f);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gridCallOptions.animate().alpha(1f).setDuration(600).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The ripple circle grows to 25 times its size over 1200 ms, then its end listener fades
        // it to alpha 0 over 500 ms.
        ivRippleCircle.animate()
                .scaleX(25f)
                .setDuration(1200)
                .scaleY(25f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        ivRippleCircle.animate().alpha(0).setDuration(500).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .start();

        // translationYBy moves each view 32 dp up from wherever it currently sits.
        imgContactImage.animate().translationYBy(DensityUtil.dpToPx(-32f, this)).setDuration(600).start();
        tvContactName.animate().translationYBy(DensityUtil.dpToPx(-32f, this)).setDuration(600).start();
        tvContactNumber.animate().translationYBy(DensityUtil.dpToPx(-32f, this)).setDuration(600).start();

        rlPhoneAnswering.startAnimation(animation);

        // The constraints of rlIncomingCall are replaced with those from a second layout.
        // beginDelayedTransition must run before applyTo so the old positions are captured and the
        // change animates.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this, R.layout.layout_samsung_note9_answer_and_deny_buttons_actived);
        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0f);

        // Bounds, transforms and both fades (fade-in delayed 200 ms) run together over 600 ms with
        // an accelerating interpolator.
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new ChangeBounds());

        Transition fade = new Fade(Fade.IN);
        fade.setStartDelay(200);
        transition.addTransition(fade);

        fade = new Fade(Fade.OUT);
        transition.addTransition(fade);

        transition.addTransition(new ChangeTransform());

        transition = transition.setInterpolator(new AccelerateInterpolator());
        transition.setDuration(600);
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);

        TransitionManager.beginDelayedTransition(rlIncomingCall, transition);
        constraintSet.applyTo(rlIncomingCall);
    }

    /**
     * The text is blanked so that onCallFinished passes an empty TIME_CALL after a declined or
     * missed call.
     */
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");

        declineCall();
    }
}
