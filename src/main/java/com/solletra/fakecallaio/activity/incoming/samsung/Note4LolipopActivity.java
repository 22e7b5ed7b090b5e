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
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class Note4LolipopActivity extends CallScreenActivity {

    ConstraintLayout actionsAboveAvatar;

    TextView tvContactName;

    TextView tvContactNumber;

    ImageView imgContactImage;

    Chronometer chronometerDuration;

    ImageView ivOverlayAnswer;

    ImageView ivOverlayDeny;

    ImageButton btnAnswer;

    ImageButton btnDeny;

    ImageButton btnEndCall;

    CircleImageView loading1;

    CircleImageView loading2;

    CircleImageView loading3;

    ImageView ivArrowLeft1;

    ImageView ivArrowLeft2;

    ImageView ivArrowLeft3;

    ImageView ivArrowLeft4;

    ImageView ivArrowRight1;

    ImageView ivArrowRight2;

    ImageView ivArrowRight3;

    ImageView ivArrowRight4;

    ConstraintLayout rlPhoneAnswering;

    ConstraintLayout rlIncomingCall;

    View callerInfo;

    ImageView btnMenuMore;

    ConstraintLayout endingCallLayout;

    // The looping sets of onCreate, kept so onDestroy can stop them.
    private AnimatorSet arrowsLeftAnimSet;
    private AnimatorSet arrowsRightAnimSet;
    private AnimatorSet loadingAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // hide the navigation bar, immersive mode
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.darker_green_note4));
        }
        // The layout must be set before ButterKnife.bind, because bind looks its views up in the
        // content view. Until then every view field is null.
        setContentView(R.layout.activity_note4_lolipop_incoming_call);
        ButterKnife.bind(this);
        // The chronometer stays stopped, so this label stays until answering sets a base and
        // starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
        // A null or empty photoUri falls back to loading the s5_picture_unknown drawable directly.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.s5_picture_unknown).error(R.drawable.s5_picture_unknown);
            Glide.with(this).load(photoUri).apply(requestOptions).placeholder(R.drawable.s5_picture_unknown)
                    .error(R.drawable.s5_picture_unknown)
                    .into(imgContactImage);
        } else {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(this).load(R.drawable.s5_picture_unknown).placeholder(R.drawable.s5_picture_unknown)
                    .error(R.drawable.s5_picture_unknown)
                    .apply(requestOptions)
                    .into(imgContactImage);
        }
        // With no name, the number goes in the name field and the number field is cleared, so it
        // isn't shown twice.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            tvContactNumber.setText(contactNumber);
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "Note4LolipopActivity", null);
        // each animator set restarts itself when finished, so the animations loop
        arrowsLeftAnimSet = new AnimatorSet();
        // The arrows start at 0, 200, 400 and 600 ms and each runs 1000 ms, so one pass lasts 1600
        // ms before the set restarts.
        arrowsLeftAnimSet.playTogether(fadeAlpha(ivArrowLeft1, 0.4f, 1000, 0), fadeAlpha(ivArrowLeft2, 0.4f, 1000, 200),
                fadeAlpha(ivArrowLeft3, 0.4f, 1000, 400), fadeAlpha(ivArrowLeft4, 0.4f, 1000, 600));
        arrowsLeftAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                arrowsLeftAnimSet.start();
            }
        });
        arrowsLeftAnimSet.start();

        arrowsRightAnimSet = new AnimatorSet();
        arrowsRightAnimSet.playTogether(fadeAlpha(ivArrowRight1, 0.4f, 1000, 0), fadeAlpha(ivArrowRight2, 0.4f, 1000, 200),
                fadeAlpha(ivArrowRight3, 0.4f, 1000, 400), fadeAlpha(ivArrowRight4, 0.4f, 1000, 600));
        arrowsRightAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                arrowsRightAnimSet.start();
            }
        });

        arrowsRightAnimSet.start();
        loadingAnimatorSet = new AnimatorSet();
        // The dots start at 0, 200 and 400 ms and each runs 800 ms, so one pass lasts 1200 ms.
        loadingAnimatorSet.playTogether(fadeIn(loading1, 800, 0), fadeIn(loading2, 800, 200),
                fadeIn(loading3, 800, 400));
        loadingAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadingAnimatorSet.start();
            }
        });
        loadingAnimatorSet.start();
        // These stay hidden until the call is answered. onAnswerCallClicked shows them.
        btnMenuMore.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel() ends a set, so its restarting listener is removed first.
        arrowsLeftAnimSet.removeAllListeners();
        arrowsLeftAnimSet.cancel();
        arrowsRightAnimSet.removeAllListeners();
        arrowsRightAnimSet.cancel();
        loadingAnimatorSet.removeAllListeners();
        loadingAnimatorSet.cancel();
    }

    private ObjectAnimator fadeIn(View view, long duration, long delayTime) {
        return fadeAlpha(view, 0f, duration, delayTime);
    }

    /**
     * Alpha always ends at 1f. On restart each view jumps back to the given start alpha and waits
     * out its delay again.
     */
    private ObjectAnimator fadeAlpha(View view, float alpha, long duration, long delayTime) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", alpha, 1f).setDuration(duration);
        animator.setStartDelay(delayTime);
        return animator;
    }

    /**
     * Returning true consumes every event, so the buttons' own click handling never sees these
     * touches. Answer and deny run from ACTION_UP here.
     */
    public boolean onTouchPhoneButtons(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (v == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v == btnAnswer) {
                    onAnswerCallClicked(v);
                } else if (v == btnDeny) {
                    onDenyCallClicked(v);
                }
                break;
        }
        return true;
    }

    public void onAnswerCallClicked(View v) {
        answerCall();

        // A disabled view no longer gets its touch listener called, so a second touch cannot
        // answer again.
        v.setEnabled(false);
        // The count starts at zero when the call is answered.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        btnMenuMore.setVisibility(View.VISIBLE);

        rlPhoneAnswering.setVisibility(View.VISIBLE);
        // Alpha is set to 0 first so the layout does not flash fully visible. With the 600 ms
        // delay and 600 ms fade, it is fully shown 1200 ms after the tap.
        rlPhoneAnswering.setAlpha(0);
        rlPhoneAnswering.animate().setStartDelay(600).alpha(1).setDuration(600).start();

        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.VISIBLE);
    }

    public void onDenyCallClicked(View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
        rlIncomingCall.setVisibility(View.INVISIBLE);
        btnMenuMore.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
        declineCall();
    }

    public void onEndCallClicked(View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        // endCall receives the answer time on the elapsedRealtime clock, not a duration.
        endCall(chronometerDuration.getBase());
        btnMenuMore.setVisibility(View.INVISIBLE);

        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCallFinished() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.orange900));
        }
        endingCallLayout.setVisibility(View.VISIBLE);
        endingCallLayout.setAlpha(0);
        // It is fully visible after 300 + 600 = 900 ms.
        endingCallLayout.animate().setDuration(600).setStartDelay(300).alpha(1).start();
        int startColor = ContextCompat.getColor(this, R.color.green700);
        int endColor = ContextCompat.getColor(this, R.color.orange700);
        // ArgbEvaluator blends each channel separately. Interpolating the packed ints directly
        // would pass through unrelated colors.
        ObjectAnimator.ofObject(callerInfo, "backgroundColor", new ArgbEvaluator(), startColor, endColor)
                .setDuration(300)
                .start();
        rlPhoneAnswering.setVisibility(View.INVISIBLE);
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    @Override
    public void onCallMissed() {
        // A missed call goes through the deny path with btnDeny, so that button is disabled and
        // declineCall runs as if the user declined.
        onDenyCallClicked(btnDeny);
    }
}
