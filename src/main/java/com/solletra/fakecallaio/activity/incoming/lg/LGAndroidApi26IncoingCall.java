/*
 * Shows an LG-style incoming-call screen whose background comes from the caller's photo. With a
 * photo URI, the photo fills the avatar and a blurred copy fills the background. Without one, the
 * screen uses a solid color background and hides the avatar. Touch, answer, deny and end handlers
 * work as on the other LG screen: they switch the visible layouts, run the chronometer and call
 * the inherited answerCall, declineCall and endCall. onDestroy catches exceptions from the
 * superclass teardown and reports them to Crashlytics.
 */
package com.solletra.fakecallaio.activity.incoming.lg;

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

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.aio.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.activity.CallScreenActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;
import timber.log.Timber;

public class LGAndroidApi26IncoingCall extends CallScreenActivity {

    /**
     * Fields are package-private so Butter Knife's binding can assign them when ButterKnife.bind
     * runs.
     */
    ScrimInsetsFrameLayout rootLayout;
    TextView tvContactName;
    TextView tvContactNumber;

    GridLayout gridCallOptions;
    CircleImageView imgContactImage;
    Chronometer chronometerDuration;
    RelativeLayout rlPhoneAnswering;
    Group ringingLayout;
    View overlay;

    ImageButton btnAnswer;
    ImageButton btnDeny;

    ImageView ivOverlayAnswer;
    ImageView ivOverlayDeny;

    RippleBackground rippleBackground;
    /**
     * Holds the blurred photo when one loads, or the green color resource when there is no photo
     * URI.
     */
    ImageView ivBackground;

    //region Implementation of CallScreenActivity
    @Override
    public void onCallMissed() {
        // A missed call takes the same path as a tap on deny, passing the deny button so that it
        // gets disabled too.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallFinished() {
        // Unlike the Android 23 screen, both the ringing controls and the in-call panel are hidden
        // once the call is finished.
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.GONE);
    }

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later the window may extend past the screen edges and asks for immersive
        // system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        setContentView(R.layout.activity_lg_android26_incoming_call);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // Name and number come from CallScreenActivity. For name "Ann", type "Work" and number
        // "555", the lines read "Ann" and "Work 555"; with no type, the R.string.mobile text
        // replaces "Work".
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

        if (!TextUtils.isEmpty(photoUri)) {
            Timber.d("photoUri: " + photoUri);
            // An empty RequestOptions leaves Glide's defaults unchanged.
            RequestOptions requestOptions = new RequestOptions();

            // Shows the photo and uses a blurred copy of it as the background.
            Glide.with(LGAndroidApi26IncoingCall.this).load(photoUri).apply(requestOptions).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The avatar gets the loaded drawable as is. The same drawable is then loaded
                    // again with BlurTransformation radius 25 and sampling 10, which downscales it
                    // by 10 before blurring, into the background. The overlay is shown over it.
                    imgContactImage.setImageDrawable(resource);
                    Glide.with(LGAndroidApi26IncoingCall.this).load(resource).transform(new BlurTransformation(25, 10)).into(ivBackground);
                    overlay.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else {
            // With no photo the background is a plain color, the avatar is hidden and the overlay
            // stays off.
            ivBackground.setBackgroundResource(R.color.green800);
            imgContactImage.setVisibility(View.GONE);
            overlay.setVisibility(View.GONE);
        }


        firebaseAnalytics.setCurrentScreen(this, "LGAndroidApi26IncoingCall", null);

        rippleBackground.startRippleAnimation();
        ivOverlayAnswer.setVisibility(View.GONE);
        ivOverlayDeny.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // An exception from the superclass teardown is printed and logged to Crashlytics instead
        // of propagating out of onDestroy.
        try {
            super.onDestroy();
        } catch (Exception ex) {
            ex.printStackTrace();
            CrashlyticsCore.getInstance().logException(ex);
        }
    }

    //region OnClick
    // Shows the pressed overlay on touch down and answers or denies on release; the touch is always consumed.
    public boolean onTouchPhoneButtons(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The ripple stops on the first touch down on either button.
                rippleBackground.stopRippleAnimation();
                if (v == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (v == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The buttons are told apart by reference, so v must be the bound btnAnswer or
                // btnDeny; touches on any other view do nothing.
                if (v == btnAnswer) {
                    onAnswerCallClicked(v);
                } else if (v == btnDeny) {
                    onDenyCallClicked(v);
                }
                break;
        }
        return true;
    }

    public void onAnswerCallClicked(final View v) {
        // answerCall runs before the screen changes; disabling the button keeps a repeated tap
        // from answering twice.
        answerCall();
        v.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        // The base is set to now so the chronometer counts from zero; onEndCallClicked passes this
        // base to endCall.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rippleBackground.stopRippleAnimation();
        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);

        // The call options start fully transparent and fade in over 600 ms after a 200 ms delay.
        gridCallOptions.setAlpha(0f);
        gridCallOptions.animate().alpha(1f).setDuration(600).setStartDelay(200).start();
    }

    public void onSpeakerClicked() {
        // Toggles speakerphone on the inherited AudioManager, flipping its current state on each
        // tap.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    public void onDenyCallClicked(final View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        // Clearing the chronometer text keeps any duration from showing after a decline;
        // declineCall runs last, once the screen has been reset.
        chronometerDuration.setText("");
        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rippleBackground.stopRippleAnimation();
        declineCall();
    }

    public void onEndCallClicked(final View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        rippleBackground.stopRippleAnimation();
        // The base passed is the elapsed realtime at which the call was answered, set in
        // onAnswerCallClicked.
        endCall(chronometerDuration.getBase());
        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
    }
    //endregion
}
