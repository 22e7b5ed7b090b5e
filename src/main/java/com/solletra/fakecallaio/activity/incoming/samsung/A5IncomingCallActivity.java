/*
 * Shows an incoming-call screen and, once answered, morphs it into an in-call screen. onCreate
 * fills the caller name, number and photo, picks the background gradient and starts the arrow
 * hints. Answering or declining arrives through onTouchPhoneButtons or the click methods, and
 * onCallMissed reuses the decline path. The chronometer carries state across these steps: it shows
 * a label while ringing, its base is set on answer and read by onEndCallClicked, and its text is
 * passed to the end-call fragment in onCallFinished.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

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
import androidx.fragment.app.FragmentManager;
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

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.github.florent37.glidepalette.BitmapPalette;
import com.github.florent37.glidepalette.GlidePalette;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.solletra.fakecallaio.fragment.EndCallFragment;
import com.solletra.fakecallaio.view.LinearGradientLayout;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class A5IncomingCallActivity extends CallScreenActivity {
    ScrimInsetsFrameLayout rootLayout;
    LinearGradientLayout rootLayoutGradient;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw under the system bars and hides the navigation bar in immersive
        // mode, so a swipe brings it back only temporarily.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            View decorView = getWindow().getDecorView();
            int uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(R.layout.activity_samsung_a5_incomming_call);
        ButterKnife.bind(A5IncomingCallActivity.this);

        // With a photo, the palette callback decides the gradient once Glide has decoded the
        // image, so the preference-based gradient below is skipped in that case.
        if (!TextUtils.isEmpty(photoUri)) {
            final RequestOptions requestOptions = new RequestOptions().centerCrop();
            final RequestBuilder builder = Glide.with(A5IncomingCallActivity.this)
                    .load(photoUri)
                    .apply(requestOptions);
            GlidePalette<Drawable> paletteListener = GlidePalette.with(photoUri);
            paletteListener.intoCallBack(new BitmapPalette.CallBack() {
                @Override
                public void onPaletteLoaded(Palette palette) {
                    if (palette == null) {
                        return;
                    }
                    boolean isUsePaletteColor = PreferenceHelper.getBoolean("use_avatar_pallete", true);
                    if (isUsePaletteColor) {
                        int colorPrimary = Color.WHITE;
                        int colorSecondary = Color.GRAY;
                        // Each swatch is checked before its color is read, so the WHITE fallback
                        // in the getters is never returned; a missing swatch keeps the GRAY or
                        // WHITE default set above.
                        if (palette.getDarkMutedSwatch() != null) {
                            colorPrimary = palette.getDarkMutedColor(Color.WHITE);
                        }
                        if (palette.getLightVibrantSwatch() != null) {
                            colorSecondary = palette.getLightVibrantColor(Color.WHITE);
                        }
                        // Both defaults unchanged means no usable swatch, so the layout keeps its
                        // own background; if only one swatch exists, the gradient still runs, for
                        // example from GRAY to the dark muted color.
                        if (colorPrimary == Color.WHITE && colorSecondary == Color.GRAY) {
                            return;
                        }
                        applyGradient(colorPrimary, colorSecondary);
                    }
                }
            });

            builder.listener(paletteListener).into(imgContactImage);
        }

        // Without a name, the number takes the name slot and the second line is blank; with a name
        // but no type, the second line becomes the localized mobile label, a space and the number.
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

        // handle gradient color
        if (!PreferenceHelper.getBoolean("use_avatar_pallete", true) || TextUtils.isEmpty(photoUri)) {
            applyGradient(
                    PreferenceHelper.getInt("gradient_start_color",
                            ContextCompat.getColor(this, R.color.note9_start_color)),
                    PreferenceHelper.getInt("gradient_end_color",
                            ContextCompat.getColor(this, R.color.note9_end_color))
            );
        }

        // Both arrows restart their slide forever, hinting at the swipe direction until the call
        // is answered or declined.
        Animation slideAnimationRight = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_right_infinitive);
        slideAnimationRight.setRepeatMode(Animation.RESTART);
        slideAnimationRight.setRepeatCount(Animation.INFINITE);
        ivArrowAnswer.startAnimation(slideAnimationRight);

        Animation slideAnimationLeft = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_left_infinitive);
        slideAnimationLeft.setRepeatMode(Animation.RESTART);
        slideAnimationLeft.setRepeatCount(Animation.INFINITE);
        ivArrowDeny.startAnimation(slideAnimationLeft);

        // While stopped, the chronometer acts as a plain label; onAnswerCallClicked later resets
        // its base and starts counting.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        // Set screen name.
        firebaseAnalytics.setCurrentScreen(A5IncomingCallActivity.this, "A5IncomingCallActivity", null);
    }

    /**
     * The root takes the primary color as a solid base, and the gradient layer runs from the
     * second color to the primary one.
     */
    private void applyGradient(int primary, int second) {
        rootLayout.setBackgroundColor(primary);
        rootLayoutGradient.setColors(new int[]{second, primary});
    }

    /**
     * The chronometer text goes in as TIME_CALL, so after a decline it is empty, because
     * onDenyCallClicked clears it first.
     */
    @Override
    public void onCallFinished() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new EndCallFragment();
        // Pass data to fragment.
        Bundle bundle = new Bundle();
        if (photoUri != null) {
            bundle.putString("PHOTO_URI_KEY", photoUri);
        }
        bundle.putString("CONTACT_NAME_KEY", contactName);
        bundle.putString("CONTACT_NUMBER_KEY", contactNumber);
        bundle.putString("CONTACT_TYPE_KEY", contactType);
        bundle.putString("CONTACT_LABEL_KEY", contactLabel);
        bundle.putString("TIME_CALL", chronometerDuration.getText().toString());
        fragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // Allowing state loss keeps the commit from throwing if the call finishes after the
        // activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void onAnswerCallClicked(View view) {
        answerCall();

        // Disabling the button also stops its touch listener from firing, so a second touch cannot
        // replay the shifts and transitions below.
        view.setEnabled(false);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        ivOverlayAnswer.setVisibility(View.GONE);

        rlPhoneAnswering.setVisibility(View.VISIBLE);

        // The options grid stays hidden until the panel's slide-up ends, then fades in over 600
        // ms.
        gridCallOptions.setAlpha(0f);

        Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);
		slideIn.setAnimationListener(new Animation.AnimationListener() {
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

        // shift avatar and labels up
        imgContactImage.animate().translationYBy(DensityUtil.dpToPx(-32, this)).setDuration(600).start();
        // translationYBy is relative, so each run moves the views another 32 dp; the button
        // disable above keeps this to a single run.
        tvContactName.animate().translationYBy(DensityUtil.dpToPx(-32, this)).setDuration(600).start();
        tvContactNumber.animate().translationYBy(DensityUtil.dpToPx(-32, this)).setDuration(600).start();

        rlPhoneAnswering.startAnimation(slideIn);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(
                A5IncomingCallActivity.this, R.layout.layout_samsung_a5_answer_and_deny_buttons_actived);

        // The end-call button must be visible before the transition starts so that the fade can
        // act on it.
        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0f);

        // All transitions run together over 600 ms with acceleration, and the fade-in starts 200
        // ms late so that views move before new ones appear.
        TransitionSet transitionSet = new TransitionSet();
		transitionSet.addTransition(new ChangeBounds());
		Transition delayedFade = new Fade(Fade.IN);
		delayedFade.setStartDelay(200L);
		transitionSet.addTransition(delayedFade);
		transitionSet.addTransition(new Fade(Fade.OUT));
        transitionSet.addTransition(new ChangeTransform());
		transitionSet = transitionSet.setInterpolator(new AccelerateInterpolator());
        transitionSet.setDuration(600L);
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // The delayed transition must begin before applyTo so it captures the current layout as
        // its start state; otherwise the buttons would jump without animation.
        TransitionManager.beginDelayedTransition(rlIncomingCall, transitionSet);

        constraintSet.applyTo(rlIncomingCall);
    }

    @Override
    public void onCallMissed() {
        // A missed call goes through the same path as a decline, passing the deny button so it is
        // disabled too.
        onDenyCallClicked(btnDeny);
    }

    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");

        declineCall();
    }

    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();

        // The base is the elapsedRealtime stamp set on answer, so the callee can work out how long
        // the call lasted.
        endCall(chronometerDuration.getBase());
    }

    /**
     * Serves the answer and deny buttons. DOWN shows the pressed overlay
     * and UP performs the action. Returning true consumes every event, so touches never reach the
     * click listeners.
     */
    public boolean onTouchPhoneButtons(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the overlay of the touched button is shown; no ACTION_UP or ACTION_CANCEL
                // branch hides it again.
                if (view == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (view == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (view == btnAnswer) {
                    onAnswerCallClicked(view);
                } else if (view == btnDeny) {
                    onDenyCallClicked(view);
                }
                break;
        }

        return true;
    }

    public void onSpeakerClicked() {
        // Toggles on each press, based on the audio manager's current speakerphone state.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }
}
