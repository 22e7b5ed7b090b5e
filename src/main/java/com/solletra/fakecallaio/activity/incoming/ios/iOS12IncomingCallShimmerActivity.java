/*
 * Shows an iOS 12 style incoming-call screen on top of CallScreenActivity, which supplies the
 * caller fields (photoUri, contactName, contactNumber, contactType), answerCall, declineCall,
 * endCall, the ring timeout, audioManager and firebaseAnalytics. onCreate fills in the caller and
 * background, then starts the shimmer on the slide track. A completed slide or a tap on answer
 * goes through onAnswerCallClicked, which swaps the incoming panel for the answering panel and
 * starts the chronometer from now. onEndCallClicked later passes that chronometer base to endCall,
 * so the base only means answer time once answer has run. A missed call takes the same path as a
 * tap on decline.
 */
package com.solletra.fakecallaio.activity.incoming.ios;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * iOS 12 style incoming-call screen. A shimmering "slide to answer" track answers when its knob is
 * dragged past half the track; decline, end and speaker are plain buttons.
 */
public class iOS12IncomingCallShimmerActivity extends CallScreenActivity {

    /**
     * Views used by the handlers below; rlIncomingCall and rlPhoneAnswering are the two panels
     * swapped on answer, and btnSlideToAnswer is the knob moved along bgSlideToAnswer.
     */
    TextView tvContactName;
    TextView tvContactNumber;
    CircleImageView imgContactImage;
    Chronometer chronometerDuration;
    ImageButton btnAnswer;
    ImageButton btnDeny;
    ImageButton btnMessage;
    ImageButton btnEndCall;
    GridLayout gridCallOptions;
    ConstraintLayout rlPhoneAnswering;
    ConstraintLayout rlIncomingCall;
    ConstraintLayout constraintLayout;
    ImageView bgPhoneCall;
    ShimmerFrameLayout shimmerLayout;
    ImageView btnSlideToAnswer;
    ImageView bgSlideToAnswer;

    /**
     * Raw X of the finger when the knob was touched.
     */
    private float touchDownX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window reach under the system bars, so the background
        // image can fill the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Hides the navigation bar; with IMMERSIVE it stays hidden until the user swipes in from
        // the edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);

        setContentView(R.layout.activity_ios12_incoming_call);
        // Must follow setContentView, because binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);

        // Without a photo the circle is removed with GONE rather than left empty, so it takes no
        // space in the layout.
        if (!TextUtils.isEmpty(photoUri)) {
            Glide.with(this).load(photoUri).apply(new RequestOptions().centerCrop()).into(imgContactImage);
        } else {
            imgContactImage.setVisibility(View.GONE);
        }

        // The wallpaper wins over a chosen image; an empty image path falls back to the wallpaper.
        // Otherwise the layout's own background stays.
        if (isWallpaperBackgroundEnabled()) {
            bgPhoneCall.setImageDrawable(WallpaperManager.getInstance(this).getDrawable());
        } else if (isImageBackgroundEnabled()) {
            // The empty default means an unset preference takes the wallpaper branch below, just
            // like an empty stored path.
            String imagePath = PreferenceHelper.getString("image_path_background", "");
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(this).load(imagePath).into(bgPhoneCall);
            } else {
                bgPhoneCall.setImageDrawable(WallpaperManager.getInstance(this).getDrawable());
            }
        }

        // Without a name, the unknown_number label takes the first line and the number the second.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            // A named contact with no type gets the mobile label in front of the number, e.g. the
            // mobile string, a space, then 5550100.
            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(getString(R.string.mobile) + " " + contactNumber);
            } else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }

        // Before answer the chronometer only shows the incoming_call label; stop keeps it from
        // ticking over that text until answer sets a base and starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        shimmerLayout.startShimmer();
        firebaseAnalytics.setCurrentScreen(this, "iOS12IncomingCallShimmerActivity", null);
    }

    @Override
    public void onCallMissed() {
        // A missed call is handled as a decline: btnDeny is disabled, call_ended is shown and
        // declineCall runs.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallFinished() {
        // The shimmer is stopped, and INVISIBLE keeps the end button's and grid's space, so the
        // answering panel does not shift when they disappear.
        shimmerLayout.stopShimmer();
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    public void onAnswerCallClicked(View view) {
        // Reached both from the answer button and from a completed slide; disabling the button and
        // the knob keeps a second answer from being sent.
        answerCall();
        view.setEnabled(false);
        btnSlideToAnswer.setEnabled(false);
        shimmerLayout.stopShimmer();

        // Setting the base to now makes the chronometer count up from 00:00, and onEndCallClicked
        // hands this same base to endCall.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText(getString(R.string.call_ended));
        declineCall();
    }

    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // The base is the elapsedRealtime taken on answer.
        endCall(chronometerDuration.getBase());
        // After stop, getText still holds the last shown time, so the label reads call_ended
        // followed by that time, e.g. 01:23.
        chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
    }

    public void onSpeakerClicked() {
        // Toggles by reading the current speakerphone state and setting its opposite.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    /**
     * Drags the knob along the track. The ring timeout is paused while the finger is down; a
     * release past half the track answers, any other release sends the knob back and restarts
     * the timeout. Every event is consumed, so the whole gesture arrives here.
     */
    public boolean onTouchBtnAnswer(MotionEvent motionEvent) {
        // maxX is the knob's furthest travel: a 600 px track with a 120 px knob gives 480.
        float maxX = bgSlideToAnswer.getWidth() - btnSlideToAnswer.getWidth();
        // x is the drag distance clamped to 0..maxX; on ACTION_DOWN it is computed from the
        // earlier touchDownX and not used.
        float x = Math.max(0f, Math.min(motionEvent.getRawX() - touchDownX, maxX));
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelRingTimeout();
                touchDownX = motionEvent.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                btnSlideToAnswer.setTranslationX(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real ACTION_UP can answer, and CANCEL always springs back; with a 600 px
                // track the threshold is 300, so with maxX 480 a drag from 301 to 480 answers.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && x > bgSlideToAnswer.getWidth() / 2f) {
                    // The knob is parked at the end of the track so it stays there while the
                    // answering panel takes over.
                    btnSlideToAnswer.setTranslationX(maxX);
                    onAnswerCallClicked(btnAnswer);
                } else {
                    btnSlideToAnswer.animate().translationX(0f).setDuration(200L).start();
                    // The timeout paused on ACTION_DOWN restarts, so an abandoned slide still lets
                    // the call ring out.
                    startRingTimeout();
                }
                break;
        }
        return true;
    }
}
