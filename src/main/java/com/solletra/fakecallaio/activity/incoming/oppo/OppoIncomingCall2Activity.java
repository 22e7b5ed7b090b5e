/*
 * Shows a full-screen simulated incoming call with no button animations, using the caller details
 * and call actions inherited from CallScreenActivity. onCreate shows either the contact photo or a
 * background image, fills the name and number labels, and parks the chronometer on an "incoming
 * call" label instead of letting it count. The bound handlers then move the screen through its
 * states. Answering starts the chronometer and swaps the incoming buttons for the in-call panel,
 * while deny, end or a missed call stop it and write the final label. Every view field is assigned
 * by OppoIncomingCall2Activity_ViewBinding during ButterKnife.bind, so none of them may be touched
 * before that call.
 */
package com.solletra.fakecallaio.activity.incoming.oppo;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solletra.fakecall.aio.R;
import com.garretra.fakecall.activity.CallScreenActivity;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class OppoIncomingCall2Activity extends CallScreenActivity {

    TextView tvContactName;

    TextView tvContactNumber;

    CircleImageView imgContactImage;

    Chronometer chronometerDuration;

    ImageButton btnAnswer;

    ImageButton btnDeny;

    ImageButton btnMessage;

    ImageButton btnEndCall;

    GridLayout gridCallOptions;

    /**
     * Made visible on answer, while rlIncomingCall is hidden at the same moment.
     */
    ConstraintLayout rlPhoneAnswering;

    ConstraintLayout rlIncomingCall;

    /**
     * Root layout whose constraints are cloned and edited to center the text labels when no photo
     * is shown.
     */
    ConstraintLayout constraintLayout;

    ImageView bgPhoneCall;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout extend past the screen edges and hides the navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            final Window window = this.getWindow();
            // The flag is passed as both value and mask, so only FLAG_LAYOUT_NO_LIMITS changes.
            // Adding IMMERSIVE keeps the navigation bar hidden after ordinary touches; with
            // HIDE_NAVIGATION alone, the first touch would bring it back.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_oppo_incoming_call_no_animation);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every view field stays null until this returns.
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // The load is asynchronous. The photo view is made visible right after this call and
            // is only hidden later if the listener reports a failure.
            Glide.with(this).load(photoUri).apply(requestOptions).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    imgContactImage.setVisibility(View.GONE);
                    ConstraintSet constraintSet = new ConstraintSet();

                    // Cloning copies the current constraints so that only the horizontal biases
                    // change when applied. A bias of 0.5 centers each label between its horizontal
                    // anchors now that the photo is gone.
                    constraintSet.clone(constraintLayout);

                    constraintSet.setHorizontalBias(R.id.tvContactName, 0.5f);
                    constraintSet.setHorizontalBias(R.id.chronometerDuration, 0.5f);
                    constraintSet.setHorizontalBias(R.id.tvContactNumber, 0.5f);

                    constraintSet.applyTo(constraintLayout);

                    // Returning true marks the failure as handled, so Glide does not put an error
                    // drawable into imgContactImage.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                  DataSource dataSource, boolean isFirstResource) {

                    // Returning false lets Glide set the loaded drawable into imgContactImage as
                    // usual.
                    return false;
                }
            })
                    .into(imgContactImage);

            imgContactImage.setVisibility(View.VISIBLE);
        }
        else {

            // The background is only chosen when there is no photo; with a photo, bgPhoneCall is
            // not loaded here at all.
            if (isWallpaperBackgroundEnabled()) {

                Drawable drawable = WallpaperManager.getInstance(OppoIncomingCall2Activity.this).getDrawable();

                Glide.with(OppoIncomingCall2Activity.this).load(drawable)
                        .into(bgPhoneCall);
            }
            else if (isImageBackgroundEnabled()) {

                // An empty stored path falls back to the system wallpaper, the same source used by
                // the wallpaper option.
                String imagePath = PreferenceHelper.getString("image_path_background", "");

                if (!TextUtils.isEmpty(imagePath)) {
                    Glide.with(OppoIncomingCall2Activity.this).load(imagePath).into(bgPhoneCall);
                }
                else {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(OppoIncomingCall2Activity.this);
                    Drawable drawable = wallpaperManager.getDrawable();

                    Glide.with(OppoIncomingCall2Activity.this)
                            .load(drawable)
                            .into(bgPhoneCall);
                }
            }
            else {

                // The bundled drawable doubles as placeholder and error image, so the view shows
                // it while loading and also if the load fails.
                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.oppo_background)
                        .error(R.drawable.oppo_background);

                Glide.with(OppoIncomingCall2Activity.this).load(R.drawable.oppo_background).apply(requestOptions)
                        .into(bgPhoneCall);
            }

            // Same centering as in the load-failure listener, since no photo is shown on this path
            // either.
            imgContactImage.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();

            constraintSet.clone(constraintLayout);

            constraintSet.setHorizontalBias(R.id.tvContactName, 0.5f);
            constraintSet.setHorizontalBias(R.id.chronometerDuration, 0.5f);
            constraintSet.setHorizontalBias(R.id.tvContactNumber, 0.5f);

            constraintSet.applyTo(constraintLayout);
        }

        // An unknown caller gets the unknown-number string as the name and the bare number below
        // it. A known caller gets the type before the number, or the mobile string after two
        // spaces when no type is set.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        }
        else {
            tvContactName.setText(contactName);

            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
            }
            else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }

        // The chronometer serves as a status label before answering, and stop keeps it from
        // replacing this text with an elapsed time. onDenyCallClicked compares against this exact
        // string to tell whether the call was ever answered.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
    }

    @Override
    public void onCallMissed() {
        // Reuses the deny path, so a missed call disables the deny button and writes the same
        // ending label.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallFinished() {
        // Hides every call control but leaves the chronometer's final text on screen.
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    public void onAnswerCallClicked(View view) {
        answerCall();
        // Disabled so that a second tap cannot call answerCall again.
        view.setEnabled(false);

        // The base is the moment of answering, so the display counts up from 00:00;
        // onEndCallClicked later passes this same base on.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    public void onDenyCallClicked(View view) {
        view.setEnabled(false);

        chronometerDuration.stop();

        // Text still equal to the incoming label means the call was never answered, so only the
        // ended string is shown. Otherwise the elapsed time is kept after it, e.g. "<call ended>
        // 01:05" after a 65-second call.
        if (chronometerDuration.getText().toString().equalsIgnoreCase(getString(R.string.incoming_call))) {
            chronometerDuration.setText(getString(R.string.call_ended));
        }
        else {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
        }

        declineCall();
    }

    public void onEndCallClicked(View view) {
        view.setEnabled(false);

        chronometerDuration.stop();
        // Stopping first freezes the displayed duration. The elapsedRealtime value set on
        // answering is then passed on, and the call's start can be recovered from it.
        endCall(chronometerDuration.getBase());
    }

    public void onSpeakerClicked() {
        // Flips the current speakerphone state instead of setting a fixed one, so each tap toggles
        // it.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }
}
