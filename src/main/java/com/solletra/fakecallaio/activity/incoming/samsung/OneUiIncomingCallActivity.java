/*
 * Runs a fake incoming-call screen with a gradient background. onCreate fills in the caller's
 * photo, name and number, chooses the gradient colours and starts pulsing rings around the answer
 * and deny buttons. Touching either button stops the pulse, and releasing it routes to
 * onAnswerCallClicked or onDenyCallClicked. Answering starts the call timer and plays a ripple,
 * fades and a constraint transition into the in-call layout. Call state goes through the inherited
 * answerCall, declineCall and endCall. onCallFinished then swaps in an end-of-call fragment that
 * carries the caller details and the timer text.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.gridlayout.widget.GridLayout;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.GlidePalette;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.solletra.fakecallaio.fragment.EndCallOneUIFragment;
import com.solletra.fakecallaio.view.RadialGradientLayout;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class OneUiIncomingCallActivity extends CallScreenActivity {

    /**
     * These are filled by OneUiIncomingCallActivity_ViewBinding when onCreate calls
     * ButterKnife.bind, and nulled again by its unbind, so no view field may be used before
     * binding.
     */
    ScrimInsetsFrameLayout rootLayout;
    RadialGradientLayout rootLayoutGradient;
    TextView tvContactName;
    TextView tvContactNumber;
    CircleImageView imgContactImage;
    Chronometer chronometerDuration;
    RelativeLayout rlPhoneAnswering;
    ConstraintLayout rlIncomingCall;
    ImageView ivOverlayAnswer;
    ImageView ivOverlayDeny;
    ImageButton btnAnswer;
    ImageButton btnDeny;
    ImageView ivAnswerAnimation;
    ImageView ivDenyAnimation;
    ImageButton btnEndCall;
    GridLayout gridCallOptions;
    TextView tvSendMessage;
    ImageView ivRippleCircle;
    CardView cardViewSendMessage;

    /**
     * Stopped, if running, both when the answer ripple ends and in onPause.
     */
    AnimationDrawable callAnimation;
    /**
     * The root background set once the answer ripple finishes. It is seeded from the saved
     * gradient end colour, then replaced by every applyGradient call.
     */
    private int answeredBackgroundColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive flag needs API 19. FLAG_LAYOUT_NO_LIMITS lets the window lay out past the
        // screen insets, and the hide-navigation flag keeps the navigation bar hidden until the
        // user swipes it back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_samsung_oneui_incoming_call);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; every view field used below depends on it.
        ButterKnife.bind(this);
        answeredBackgroundColor = PreferenceHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.s10_end_color));

        if (!TextUtils.isEmpty(photoUri)) {

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(photoUri)
                    .apply(requestOptions);

            // GlidePalette is also Glide's request listener, so the palette callback runs only
            // after the photo has loaded into imgContactImage.
            GlidePalette colorExtractor = GlidePalette.with(photoUri);
            colorExtractor.intoCallBack(palette -> {
                // A missing swatch keeps its default: white for the start colour and gray for the
                // end colour. The WHITE fallbacks passed to the getters are never used, because
                // each getter is called only after its swatch has been checked for null.
                if (palette != null && isGradientWithAvatarEnabled()) {
                    int colorStart = Color.WHITE;
                    int colorEnd = Color.GRAY;
                    if (palette.getDarkMutedSwatch() != null) {
                        colorStart = palette.getDarkMutedColor(Color.WHITE);
                    }
                    if (palette.getLightVibrantSwatch() != null) {
                        colorEnd = palette.getLightVibrantColor(Color.WHITE);
                    }
                    // Skipped when neither swatch changed a default. For example, with no dark
                    // muted swatch but a light vibrant one, the start stays white and the end
                    // becomes the vibrant colour. The load can complete before or after the
                    // applyGradient calls below, so whichever call runs last decides the colours.
                    if (colorStart != Color.WHITE || colorEnd != Color.GRAY)
                        applyGradient(colorStart, colorEnd);
                }
            });
            requestBuilder
                    .listener(colorExtractor)
                    .into(imgContactImage);
        }
        // Without a name, the number moves up to the name line and the second line is blanked.
        // Otherwise the second line is the contact type, or the mobile string resource when no
        // type is set, followed by the number.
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
        // Custom colours take priority. Otherwise a known deviceId overwrites the inherited
        // gradient fields with a preset, and any other id leaves their current values in place for
        // applyGradient.
        if (isGradientEnabled()) {
            applyGradient(gradientStartColor, gradientEndColor);
        } else {
            // Built-in gradient presets
            switch (deviceId) {
                case 1011:
                    gradientStartColor = ContextCompat.getColor(this, R.color.s10_start_color);
                    gradientEndColor = ContextCompat.getColor(this, R.color.s10_end_color);
                    break;
                case 1014:
                    gradientStartColor = 0xFF607D8B;
                    gradientEndColor = 0xFFFF9800;
                    break;
                case 1013:
                    gradientStartColor = 0xFFAB47BC;
                    gradientEndColor = 0xFF3949AB;
                    break;
                case 1012:
                    gradientStartColor = 0xFF0277BD;
                    gradientEndColor = 0xFF039BE5;
                    break;
            }
            applyGradient(gradientStartColor, gradientEndColor);
        }

        // Until answered, the chronometer is stopped and only shows the incoming-call label;
        // onAnswerCallClicked rebases and starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
        startPulseAnimations();
        firebaseAnalytics.setCurrentScreen(this, "OneUiIncomingCallActivity", null);
    }

    /**
     * One Animation instance drives both views, so they pulse in step. INFINITE with REVERSE makes
     * it grow and shrink endlessly until onTouchPhoneButtons clears it.
     */
    private void startPulseAnimations() {
        ivAnswerAnimation.setVisibility(View.VISIBLE);
        ivDenyAnimation.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up_infinitive);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        ivAnswerAnimation.startAnimation(animation);
        ivDenyAnimation.startAnimation(animation);
    }

    /**
     * Keeps three things on the same end colour: the gradient view's second stop, the root
     * background, and answeredBackgroundColor, which the answer ripple applies when it ends.
     */
    private void applyGradient(int startColor, int endColor) {
        rootLayoutGradient.setColors(new int[]{startColor, endColor});
        rootLayout.setBackgroundColor(endColor);
        answeredBackgroundColor = endColor;
    }

    @Override
    public void onCallFinished() {
        // Replaces whatever is in fragment_container with EndCallOneUIFragment. The photo key is
        // added only for a non-null photoUri, while the other keys may carry null values.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new EndCallOneUIFragment();
        Bundle args = new Bundle();
        if (photoUri != null) {
            args.putString("PHOTO_URI_KEY", photoUri);
        }
        args.putString("CONTACT_NAME_KEY", contactName);
        args.putString("CONTACT_NUMBER_KEY", contactNumber);
        args.putString("CONTACT_TYPE_KEY", contactType);
        args.putString("CONTACT_LABEL_KEY", contactLabel);
        // This is the chronometer text at this moment, so after a decline, which blanks it, the
        // fragment receives an empty string.
        args.putString("TIME_CALL", chronometerDuration.getText().toString());
        fragment.setArguments(args);
        transaction.replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public void onAnswerCallClicked(View fabAnswer) {
        answerCall();
        // A disabled view no longer receives its touch or click listeners, so the touch path
        // cannot answer a second time. Setting the base to now makes the chronometer count from
        // zero.
        fabAnswer.setEnabled(false);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        // Hides the pre-answer pieces (press overlay, gradient, message card and label) and shows
        // the in-call panel underneath.
        ivOverlayAnswer.setVisibility(View.GONE);
        rootLayoutGradient.clearAnimation();
        rootLayoutGradient.setVisibility(View.INVISIBLE);
        cardViewSendMessage.setVisibility(View.GONE);
        tvSendMessage.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        // The options grid starts transparent and fades in over 600 ms after a 400 ms delay, so it
        // is fully visible 1000 ms after the tap.
        gridCallOptions.setAlpha(0);
        gridCallOptions.animate()
                .alpha(1f)
                .setDuration(600)
                .setStartDelay(400)
                .start();
        // The ripple grows to 25 times its size over 1200 ms. Only in onAnimationEnd does the root
        // take answeredBackgroundColor and the ripple get removed, so the background switch waits
        // the full 1200 ms.
        ivRippleCircle.animate()
                .scaleX(25)
                .scaleY(25)
                .setDuration(1200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callAnimation != null && callAnimation.isRunning())
                            callAnimation.stop();
                        rootLayout.setBackgroundColor(answeredBackgroundColor);
                        ivRippleCircle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
        // Photo, name and number each move up by 32 dp over 600 ms. translationYBy adds to any
        // offset they already have rather than setting an absolute position.
        imgContactImage.animate()
                .translationYBy(DensityUtil.dpToPx(-32, this))
                .setDuration(600)
                .start();
        tvContactName.animate()
                .translationYBy(DensityUtil.dpToPx(-32, this))
                .setDuration(600)
                .start();
        tvContactNumber.animate()
                .translationYBy(DensityUtil.dpToPx(-32, this))
                .setDuration(600)
                .start();
        // The target constraints are cloned from a separate layout resource and later applied to
        // the rlIncomingCall container.
        ConstraintSet set = new ConstraintSet();
        set.clone(this, R.layout.layout_samsung_oneui_answer_and_deny_buttons_actived);
        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0);

        // The set's duration and interpolator are applied to its child transitions, so all four
        // run together for 600 ms on an accelerating curve. The fade-in keeps its own 200 ms delay
        // and so finishes at 800 ms.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        Transition fadeIn = new Fade(Fade.IN);
        fadeIn.setStartDelay(200);
        transitionSet.addTransition(fadeIn);
        transitionSet.addTransition(new Fade(Fade.OUT));
        transitionSet.addTransition(new ChangeTransform());
        TransitionSet transition = transitionSet.setInterpolator(new AccelerateInterpolator());
        transition.setDuration(600);
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // This must come before set.applyTo(rlIncomingCall): the current state is captured here and
        // animated toward the constraints applied next.
        TransitionManager.beginDelayedTransition(rlIncomingCall, transition);

        set.applyTo(rlIncomingCall);
    }

    public void onDenyCallClicked(View fabDeny) {
        fabDeny.setEnabled(false);
        // Stopping and blanking the chronometer before declineCall means that if onCallFinished
        // follows, it passes an empty TIME_CALL.
        chronometerDuration.stop();
        chronometerDuration.setText("");
        declineCall();
    }

    @Override
    public void onCallMissed() {
        // A missed call reuses the deny path with btnDeny as the view, which also disables that
        // button.
        onDenyCallClicked(btnDeny);
    }

    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // The base passed on is the elapsedRealtime stored when the call was answered.
        endCall(chronometerDuration.getBase());
    }

    public boolean onTouchPhoneButtons(View touchView, MotionEvent motionEvent) {
        // Every touch event, whatever its action, first stops and hides both pulse rings. Since
        // startPulseAnimations runs only in onCreate, they stay off after the first touch.
        ivAnswerAnimation.clearAnimation();
        ivAnswerAnimation.setVisibility(View.INVISIBLE);
        ivDenyAnimation.clearAnimation();
        ivDenyAnimation.setVisibility(View.INVISIBLE);
        // Down shows the touched button's pressed overlay. Up answers or declines even if the
        // finger was lifted outside the button. Move and cancel do nothing further. Returning true
        // consumes each event so the rest of the gesture keeps arriving here.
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

    public void onSpeakerClicked() {
        // Flips speakerphone relative to its current state, so repeated clicks alternate it on and
        // off.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the frame animation while the screen is not in the foreground, the same check used
        // when the answer ripple ends.
        if (callAnimation != null && callAnimation.isRunning())
            callAnimation.stop();
    }
}
