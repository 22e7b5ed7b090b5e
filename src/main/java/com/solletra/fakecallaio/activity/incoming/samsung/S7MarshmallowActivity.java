/*
 * Shows a simulated incoming-call screen and animates it through answer, decline and end. onCreate
 * inflates the layout, binds views with ButterKnife, fills in the caller's name, number and photo
 * from inherited fields, and starts three looping fade animations. Touches on the answer and deny
 * buttons go through onTouchPhoneButtons, which calls onAnswerCallClicked or onDenyCallClicked.
 * Those rearrange the layout with ConstraintSet transitions and call the superclass's answerCall,
 * or its declineCall once the transition ends. onEndCallClicked, onCallFinished and onCallMissed
 * finish the flow, and onDestroy stops the loops that onCreate started.
 */
package com.solletra.fakecallaio.activity.incoming.samsung;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class S7MarshmallowActivity extends CallScreenActivity {
    /**
     * The view fields are assigned by S7MarshmallowActivity_ViewBinding during ButterKnife.bind in
     * onCreate, and stay null before that call.
     */
    ImageView ivArrowLeft1;

    ImageView ivArrowLeft2;

    ImageView ivArrowLeft3;

    ImageView ivArrowRight1;

    ImageView ivArrowRight2;

    ImageView ivArrowRight3;

    ImageView ivOverlayAnswer;

    ImageView ivOverlayDeny;

    ScrimInsetsFrameLayout rootLayout;

    ConstraintLayout rootConstraintLayout;
    TextView tvContactName;
    TextView tvContactNumber;
    CircleImageView imgContactImage;
    ImageButton btnEndCall;
    Chronometer chronometerDuration;
    RelativeLayout rlPhoneAnswering;
    ConstraintLayout endingCallLayout;
    ConstraintLayout rlIncomingCall;
    ImageButton btnAnswer;
    ImageButton btnDeny;
    GridLayout gridCallOptions;

    RelativeLayout callerInfo;

    CircleImageView loading1;

    CircleImageView loading2;

    CircleImageView loading3;

    private FirebaseAnalytics firebaseAnalytics;

    // The looping sets of onCreate, kept so onDestroy can stop them.
    private AnimatorSet leftArrowAnimatorSet;
    private AnimatorSet rightArrowAnimatorSet;
    private AnimatorSet loadingAnimatorSet;

    /**
     * Switches to the ended state: endingCallLayout starts transparent and fades in over 600 ms
     * after a 300 ms pause while the caller banner changes colour. rlIncomingCall becomes
     * INVISIBLE rather than GONE, so it keeps its space and nothing constrained to it moves.
     */
    @Override
    public void onCallFinished() {
        endingCallLayout.setVisibility(View.VISIBLE);
        endingCallLayout.setAlpha(0);
        endingCallLayout.animate().setDuration(600).setStartDelay(300).alpha(1).start();

        int lastColor = ContextCompat.getColor(this, R.color.green700);
        int newColor = ContextCompat.getColor(this, R.color.orange700);
        // ofObject with ArgbEvaluator interpolates each colour channel separately; plain int
        // interpolation between the two packed ARGB values would pass through unrelated colours.
        // The property name resolves to setBackgroundColor on callerInfo.
        ObjectAnimator.ofObject(callerInfo, "backgroundColor", new ArgbEvaluator(), lastColor, newColor).setDuration(300).start();

        rlIncomingCall.setVisibility(View.INVISIBLE);
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    /**
     * A missed call reuses the decline path with btnDeny. It plays the same banner transition,
     * calls declineCall when that ends, and disables btnDeny as a side effect.
     */
    @Override
    public void onCallMissed() {
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19, hence the version check;
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen's decor bounds, under the
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // Hide the navigation bar in immersive mode.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // ButterKnife.bind must follow setContentView, because the binding looks up every view in
        // the inflated content and throws if a required one is missing.
        setContentView(R.layout.activity_s7_marshmallow_incoming_call);
        ButterKnife.bind(this);

        // Until the call is answered the chronometer is stopped, so it keeps showing this label
        // instead of a running time; onAnswerCallClicked resets its base and starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        // photoUri, contactName, contactNumber and contactType are inherited fields; with no photo
        // URI the avatar is removed from the layout rather than left blank.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(this).load(photoUri).apply(requestOptions).into(imgContactImage);
        } else {
            imgContactImage.setVisibility(View.GONE);
        }

        // With no name, the number takes the name line and the second line is blank. With a name,
        // the second line is the type, or the mobile label, followed by a space and the number: an
        // empty type and number 5550100 give the mobile string, a space, then 5550100.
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

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "S7MarshmallowIncomingCall", null);

        // Left arrow animation: staggered fades that restart when finished.
        leftArrowAnimatorSet = new AnimatorSet();
        // The three fades start together with 0, 200 and 400 ms delays, so the arrows light up one
        // after another; each fade runs 1000 ms, so one pass lasts 400 + 1000 = 1400 ms.
        leftArrowAnimatorSet.playTogether(
                createFadeAnimator(ivArrowLeft1, 1000, 0),
                createFadeAnimator(ivArrowLeft2, 1000, 200),
                createFadeAnimator(ivArrowLeft3, 1000, 400)
        );
        // AnimatorSet has no repeat count, so this end listener restarts the set. Each restart
        // takes every arrow from alpha 0 again, because the fades give 0 as an explicit start
        // value.
        leftArrowAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                leftArrowAnimatorSet.start();
            }
        });
        leftArrowAnimatorSet.start();

        // Right arrow animation: staggered fades that restart when finished.
        rightArrowAnimatorSet = new AnimatorSet();
        rightArrowAnimatorSet.playTogether(
                createFadeAnimator(ivArrowRight1, 1000, 0),
                createFadeAnimator(ivArrowRight2, 1000, 200),
                createFadeAnimator(ivArrowRight3, 1000, 400)
        );
        rightArrowAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rightArrowAnimatorSet.start();
            }
        });
        rightArrowAnimatorSet.start();

        // Loading animation: staggered fades that restart when finished.
        loadingAnimatorSet = new AnimatorSet();
        // Same pattern with 800 ms fades, so one pass of the dots takes 400 + 800 = 1200 ms.
        loadingAnimatorSet.playTogether(
                createFadeAnimator(loading1, 800, 0),
                createFadeAnimator(loading2, 800, 200),
                createFadeAnimator(loading3, 800, 400)
        );
        loadingAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadingAnimatorSet.start();
            }
        });
        loadingAnimatorSet.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise restart the set on a destroyed activity.
        leftArrowAnimatorSet.removeAllListeners();
        leftArrowAnimatorSet.cancel();
        rightArrowAnimatorSet.removeAllListeners();
        rightArrowAnimatorSet.cancel();
        loadingAnimatorSet.removeAllListeners();
        loadingAnimatorSet.cancel();
    }

    /**
     * Answers through the superclass, then moves the screen into the in-call state. Disabling the
     * view stops a second touch from answering again, since onTouchPhoneButtons reaches this
     * method with no debounce.
     */
    public void onAnswerCallClicked(View view) {
        answerCall();

        view.setEnabled(false);

        // Start the talking time.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        // Setting the base to the current elapsedRealtime makes the display count up from 00:00;
        // onEndCallClicked later passes that same base to endCall.
        chronometerDuration.start();

        // The call options and the answering layout both fade in over 600 ms after a 600 ms delay,
        // so they start appearing just as the 600 ms bounds change below finishes.
        gridCallOptions.setAlpha(0);
        gridCallOptions.animate().alpha(1).setDuration(600).setStartDelay(600).start();

        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlPhoneAnswering.setAlpha(0);
        rlPhoneAnswering.animate().setStartDelay(600).alpha(1).setDuration(600).start();

        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0);

        // Animate the contact info at the top of the screen.
        ConstraintSet callerInfoConstraint = new ConstraintSet();
        // Cloning copies the current constraints of every child, so when this set is applied back
        // only the green_layout bottom connection differs.
        callerInfoConstraint.clone(rootConstraintLayout);
        // Ties the bottom of green_layout to the top of guideline2 with no margin.
        callerInfoConstraint.connect(R.id.green_layout, ConstraintSet.BOTTOM, R.id.guideline2, ConstraintSet.TOP, 0);

        // The answered-state arrangement of the button area comes from a separate layout resource.
        // Only its constraints are read, and they are applied to rlIncomingCall.
        ConstraintSet phoneActionsConstraint = new ConstraintSet();
        phoneActionsConstraint.clone(this, R.layout.layout_s7_phone_actions_actived);
        TransitionSet transitionSet = new TransitionSet();
        Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(600);
        transitionSet.addTransition(changeBounds);
        Transition fadeIn = new Fade(Fade.IN);
        fadeIn.setStartDelay(200);
        transitionSet.addTransition(fadeIn);
        Transition fadeOut = new Fade(Fade.OUT);
        fadeOut.setDuration(300);
        transitionSet.addTransition(fadeOut);
        transitionSet.addTransition(new ChangeTransform());
        // setInterpolator returns the same set, so transition and transitionSet are one object;
        // ORDERING_TOGETHER runs the bounds change, the fades and the transform at once rather
        // than in sequence.
        TransitionSet transition = transitionSet.setInterpolator(new AccelerateInterpolator());
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // beginDelayedTransition must come before the applyTo calls. It records the current state
        // of rootConstraintLayout's hierarchy, so the constraint changes made afterwards animate
        // at the next layout pass instead of jumping.
        TransitionManager.beginDelayedTransition(rootConstraintLayout, transition);
        phoneActionsConstraint.applyTo(rlIncomingCall);

        callerInfoConstraint.applyTo(rootConstraintLayout);

        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    /**
     * Declines with the same banner move as answering, but with a 400 ms bounds change and no
     * change to the button area. declineCall runs only from the transition's end callback, so the
     * superclass learns of the decline after the animation.
     */
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);

        // Stopping before clearing keeps a running chronometer from writing a time back over the
        // empty text.
        chronometerDuration.stop();
        chronometerDuration.setText("");

        // Animate the contact info at the top of the screen.
        ConstraintSet callerInfoConstraint = new ConstraintSet();
        callerInfoConstraint.clone(rootConstraintLayout);
        callerInfoConstraint.connect(R.id.green_layout, ConstraintSet.BOTTOM, R.id.guideline2, ConstraintSet.TOP, 0);

        TransitionSet transitionSet = new TransitionSet();
        Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(400);
        transitionSet.addTransition(changeBounds);
        Transition fadeIn = new Fade(Fade.IN);
        fadeIn.setStartDelay(200);
        transitionSet.addTransition(fadeIn);
        Transition fadeOut = new Fade(Fade.OUT);
        fadeOut.setDuration(300);
        transitionSet.addTransition(fadeOut);
        transitionSet.addTransition(new ChangeTransform());
        TransitionSet transition = transitionSet.setInterpolator(new AccelerateInterpolator());
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // addListener also returns the same set. This listener is the only call site of
        // declineCall in this class, so the decline depends on the transition reaching its end.
        transition = transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                super.onTransitionEnd(transition);

                declineCall();
            }
        });
        TransitionManager.beginDelayedTransition(rootConstraintLayout, transition);
        callerInfoConstraint.applyTo(rootConstraintLayout);

        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    /**
     * Stops the count and hands endCall the chronometer base, which holds the elapsedRealtime
     * stamp set in onAnswerCallClicked; the disabled view blocks a second end.
     */
    public void onEndCallClicked(View view) {
        view.setEnabled(false);

        // Stop the timer.
        chronometerDuration.stop();

        endCall(chronometerDuration.getBase());
    }

    /**
     * Handles the whole gesture for both call buttons and returns true for every event, which
     * consumes it. The press overlay appears on ACTION_DOWN, the action runs on ACTION_UP, and
     * other actions such as move or cancel do nothing. Returning true on down is also what lets
     * the view receive the later events of the gesture.
     */
    public boolean onTouchPhoneButtons(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (view == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            // The action fires on any ACTION_UP, wherever the finger is lifted, since the position
            // is not checked.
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

    /**
     * Builds an alpha fade from 0 to 1; with startDelay 400 and duration 1000, it starts changing
     * at 400 ms and reaches 1 at 1400 ms after the set starts.
     */
    private ObjectAnimator createFadeAnimator(View view, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }
}
