/*
 * Shows the current native ad in a full-screen dialog that closes itself after five seconds or
 * when the close button is tapped. onCreate picks the theme, onCreateView inflates the layout and
 * binds the ad view and countdown label, and onStart stretches the window. onViewCreated records
 * the opening time, fills in the ad and starts the timer. Every dismissal, whether by timer or
 * button, passes through onDismiss, which calls the listener from setAdClosedListener before the
 * dialog closes; onDestroy stops a running timer.
 */
package com.garretra.fakecall.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.ids.ResStyle;
import app.ids.ResLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.common.InterstitialAdManager;
import com.garretra.fakecall.common.NativeAdManager;
import com.garretra.fakecall.util.AdHelper;
import com.garretra.fakecall.util.PreferenceHelper;

import timber.log.Timber;

public class FullscreenAdDialogFragment extends DialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView from the layout's ids, as is tvAutoClose.
     */
    UnifiedNativeAdView unifiedNativeAdView;

	TextView tvAutoClose;

	private CountDownTimer autoCloseTimer;

	/**
	 * May stay null, in which case onDismiss notifies no one. It is not written to saved state, so
	 * a recreated dialog has no listener.
	 */
	private InterstitialAdManager.OnAdClosedListener adClosedListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	Timber.d("onCreateView");
        View view = inflater.inflate(ResLayout.activity_fullscreen_banner_ad, container, false);
        ButterKnife.bind(this, view);
	    // getActivity is null while the fragment is detached; the screen name is reported only
	    // when it is attached.
	    if (getActivity() != null) {
		    FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "FullscreenAdDialog", null);
	    }
        return view;
    }

    @Override
    public void onDestroy() {
    	// autoCloseTimer is only assigned in onViewCreated, so it is null if no view was created.
    	if (autoCloseTimer != null) {
    		autoCloseTimer.cancel();
    	}
	    super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The look comes entirely from the given theme.
        setStyle(STYLE_NORMAL, ResStyle.FullScreenDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog's window exists only by then; MATCH_PARENT on
            // both axes fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The binding class wires the close button here; dismiss leads on to onDismiss and so to the
     * listener.
     */
    public void onBtnCloseClicked() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    	if (adClosedListener != null) {
    		adClosedListener.onAdClosed();
	    }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
	    Timber.d("onViewCreated");

	    // Saved in milliseconds under this key each time the view is created, so code reading the
	    // key sees when a full-screen ad last opened.
	    PreferenceHelper.putLong("last_time_interstitial_opened", System.currentTimeMillis());

        // Uses whatever value the LiveData holds right now.
        UnifiedNativeAd ad = NativeAdManager.getInstance().getAdLiveData().getValue();
        // If no ad has arrived yet the value is null, and what is shown then is up to
        // AdHelper.populateNativeAdView.
        AdHelper.populateNativeAdView(ad, unifiedNativeAdView);

        // Closes the dialog on its own after five seconds, showing the countdown
        autoCloseTimer = new CountDownTimer(5000, 1000) {
	        @Override
	        public void onTick(long millisUntilFinished) {
	        	// Integer division truncates the seconds, so a tick with 2990 ms left shows "2s".
	        	tvAutoClose.setText((millisUntilFinished / 1000) + "s");
	        }

	        @Override
	        public void onFinish() {
	            // dismiss after onSaveInstanceState throws IllegalStateException, so if the timer
	            // ends while the host is stopped, the dialog stays open.
	            if (!isStateSaved()) {
		            dismiss();
	            }
	        }
        };
        autoCloseTimer.start();
    }

	/**
	 * Must be set before the dialog closes, because onDismiss reads it at that moment.
	 */
	public void setAdClosedListener(InterstitialAdManager.OnAdClosedListener adClosedListener) {
		this.adClosedListener = adClosedListener;
	}
}
