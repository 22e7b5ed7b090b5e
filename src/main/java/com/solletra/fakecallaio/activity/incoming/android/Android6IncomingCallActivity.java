/*
 * Shows an incoming-call screen and moves it through ringing, answered, rejected and finished
 * states. onCreate binds the views and fills in the contact photo, name and number. It then parks
 * the action targets at zero scale and starts an endlessly repeating pulse on ivRingAnimation. A
 * drag that starts on ivPhone is handled in onTouchIvPhone: pressing pops the reject, answer and
 * message targets into view, moving highlights whichever target is under the finger, and releasing
 * over reject or answer calls rejectCall or showAnsweredState. Those two hand off to the inherited
 * declineCall and answerCall. All of these share ringAnimatorSet, so startRingAnimation must run
 * before any touch arrives.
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

public class Android6IncomingCallActivity extends CallScreenActivity {

    TextView tvContactName;

    TextView tvContactNumber;

    Chronometer chronometerDuration;

    ImageView imgContactImage;
    ImageView imgDefaultAvatar;
    ImageView ivRingAnimation;
    /**
     * Created by startRingAnimation during onCreate. The touch handler pauses, resumes or restarts
     * it, and showAnsweredState and rejectCall cancel it; none of them check it for null.
     */
    private AnimatorSet ringAnimatorSet;
    /**
     * Holds the reject, answer and message targets. onCreate makes it visible but at zero scale
     * and alpha, so it only shows through the scale-in on ACTION_DOWN.
     */
    ConstraintLayout layoutPhoneActions;

    ImageView ivPhone;
    /**
     * Returns true for every action, including unhandled ones, so this view keeps receiving the
     * MOVE and UP events of a gesture that began on it. It uses ringAnimatorSet, which onCreate
     * creates through startRingAnimation.
     */
    public boolean onTouchIvPhone(MotionEvent motionEvent) {
        // getAction is compared without masking, so pointer-index-coded actions from a second
        // finger match no case and fall through to the final return.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // AnimatorSet.pause exists only from API 19. Older devices cancel instead, so the
                // later start replays the pulse from its beginning rather than continuing
                // mid-cycle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ringAnimatorSet.pause();
                } else {
                    ringAnimatorSet.cancel();
                }
                ivRingAnimation.setVisibility(View.GONE);

                // Grows the targets from the zero scale set in onCreate to full size over 500 ms;
                // when that ends, the listener makes each target fully opaque.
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

            // A cancelled gesture, for example one taken over by a parent view, restores the
            // ringing look: the pulse runs again, the targets shrink back and the phone icon
            // returns.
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
                // Raw coordinates are screen-based, matching the screen-offset rectangles built by
                // isPointInView, so hits are found on the targets even though the events belong to
                // ivPhone.
                float motionX = motionEvent.getRawX();
                float motionY = motionEvent.getRawY();

                //When in Reject-View
                if (isPointInView(btnReject, motionX, motionY)) {
                    // Each target is tested on its own, so each is highlighted only while the
                    // finger is over it and is reset to a transparent background and coloured tint
                    // otherwise.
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
                    btnAnswer.setColorFilter(Color.parseColor("#0288d1"), PorterDuff.Mode.SRC_IN);
                }

                //When in Message-Action-View
                if (isPointInView(btnMessage, motionX, motionY)) {
                    // The message target only swaps its background; its tint is never changed
                    // here.
                    btnMessage.setBackgroundResource(R.drawable.bg_circle_android_7_options);
                } else {
                    btnMessage.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            case MotionEvent.ACTION_UP:
                motionX = motionEvent.getRawX();
                motionY = motionEvent.getRawY();

                // The targets shrink away on every release, whatever the outcome.
                layoutPhoneActions.animate().scaleX(0).scaleY(0).alpha(0).setDuration(500).start();

                ivPhone.setVisibility(View.VISIBLE);

                //When in Reject-View
                if (isPointInView(btnReject, motionX, motionY)) {
                    // Reject is tested before answer, so a point inside both rejects.
                    // rejectCall hides ivPhone again right after it was made
                    // visible above.
                    rejectCall();
                    return true;
                }

                //When in Answer-View
                if (isPointInView(btnAnswer, motionX, motionY)) {
                    showAnsweredState();
                    return true;
                }

                // Reached when the finger lifts outside reject and answer, including over the
                // message target, which has no release action, so the screen returns to ringing.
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
        // Each call builds a new set. The three children share a 1500 ms duration and the
        // keyframes 0, 0, 1, 1, spread evenly over the animation fraction. The ring stays
        // invisible for the first third, grows and fades in over the middle third and holds at
        // full size for the last third. RESTART then jumps back to 0.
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

        // Because every child repeats forever, the set never ends on its own; only pause or cancel
        // stops it.
        ringAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);

        ringAnimatorSet.start();

    }

    ImageView btnReject;

    ImageView btnAnswer;

    ImageView btnMessage;

    ImageView fabEndCall;

    /**
     * Disabling the view before endCall means a second tap is not delivered. The value passed on
     * is the elapsedRealtime base stored when showAnsweredState started the timer.
     */
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5F);
        chronometerDuration.stop();
        endCall(chronometerDuration.getBase());
    }

    //Switches the screen into the answered state and starts the call timer
    private void showAnsweredState() {
        // Cancel rather than pause, since the pulse is not resumed after answering.
        ringAnimatorSet.cancel();

        btnSpeaker.setEnabled(true);
        btnHoldCall.setVisibility(View.VISIBLE);
        layoutButtonActions.setAlpha(1f);
        fabEndCall.setVisibility(View.VISIBLE);

        tvIncomingCall.setVisibility(View.INVISIBLE);
        chronometerDuration.setVisibility(View.VISIBLE);
        ivPhone.setVisibility(View.GONE);

        // answerCall runs before the timer base is taken, so the shown duration counts from just
        // after it returns, and endCall later receives that same base.
        answerCall();

        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
    }

    /**
     * Builds the view's rectangle in screen coordinates: getDrawingRect supplies its size at its
     * scroll offset, and getLocationOnScreen shifts it to where it sits. A 200x200 view at screen
     * (100, 1500) gives (100,1500)-(300,1700). The point (250.7, 1600.2) truncates to (250, 1600)
     * and is inside, while x = 300 is outside because Rect.contains excludes the right and bottom
     * edges.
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
     * Leaves the screen dimmed: actions at 0.3 alpha, the timer frozen at 0.5 alpha, the end
     * button gone and the background switched to a grey colour resource.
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
        // Also reached from onCallMissed, with or without a gesture in progress. It cancels rather
        // than pauses the pulse because ringing is over.
        ivPhone.setVisibility(View.GONE);

        ringAnimatorSet.cancel();
        ivRingAnimation.setVisibility(View.GONE);

        declineCall();

        fabEndCall.setVisibility(View.GONE);
    }

    ImageView btnHoldCall;

    ImageView btnSpeaker;

    /**
     * Flips whatever state audioManager reports at the moment of the click. onCreate disables the
     * button and only showAnsweredState enables it again.
     */
    public void onSpeakerClicked() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    LinearLayout layoutButtonActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout may extend beyond the screen bounds, with the
        // navigation bar hidden in immersive mode.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        setContentView(R.layout.activity_android7_incoming_call);
        // Fills every view field used below and attaches the touch and click handlers, so no field
        // may be touched before this line.
        ButterKnife.bind(this);

        // A non-empty photoUri is loaded centre-cropped with overlayColor shown over it; otherwise
        // the default avatar takes its place and the overlay is hidden.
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

            // With a name present, the number gets a prefix: contactType "Work" and number "555"
            // give "Work 555", and an empty type falls back to the mobile string.
            if (TextUtils.isEmpty(contactType))
                tvContactNumber.setText(getString(R.string.mobile)+ " " +contactNumber);
            else
                tvContactNumber.setText(contactType+ " " +contactNumber);
        }

        // Zero alpha and scale combined with VISIBLE let the ACTION_DOWN scale-in reveal the
        // targets without any visibility change.
        layoutPhoneActions.setAlpha(0);
        layoutPhoneActions.setScaleX(0);
        layoutPhoneActions.setScaleY(0);
        layoutPhoneActions.setVisibility(View.VISIBLE);

        // Must run before any touch, since onTouchIvPhone uses ringAnimatorSet unconditionally.
        startRingAnimation();

        btnSpeaker.setEnabled(false);
    }

    ConstraintLayout rootLayoutPhoneCall;

    View overlayColor;

    /**
     * A missed call closes the screen exactly as a rejection does.
     */
    @Override
    public void onCallMissed() {
        rejectCall();
    }
}
