/*
 * Shows a full-screen, semi-transparent dialog whose view-ad button pulses without end.
 * onViewCreated starts the scale animation and fills the explanation text with the rewards count
 * from Firebase Remote Config. Each of the two choices calls the matching method of the Listener
 * from setListener, if one is set, and then dismisses. Cancel only dismisses.
 */
package com.garretra.fakecall.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.ids.ResStyle;
import app.ids.ResLayout;
import app.ids.StringResources;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class OutOfFreeCallFragment extends DialogFragment {
	/**
	 * Filled by ButterKnife.bind in onCreateView, like the other view fields in this class.
	 */
	Button btnViewAd;

	TextView tvExplain;

	ProgressBar progressBar;

	Group groupAdExplain;

	/**
	 * Created in onViewCreated and cancelled in onDestroy; its repeat count is infinite, so it
	 * would keep running otherwise.
	 */
	private AnimatorSet pulseAnimator;

	private OutOfFreeCallFragment.Listener listener;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(ResLayout.dialog_view_ad_to_earn_more, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		pulseAnimator.cancel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 0 is STYLE_NORMAL; the look comes from the given style.
		setStyle(0, ResStyle.FullScreenSemiTransparentDialogStyle);
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	public void onBtnCancelClicked() {
		dismiss();
	}

	/**
	 * The listener runs before dismiss, while the fragment is still attached.
	 */
	public void onBtnUpgradeToPremiumClicked() {
		if (listener != null) {
			listener.onUpgrade();
		}
		dismiss();
	}

	public void onBtnViewAdClicked() {
		if (listener != null) {
			listener.onViewAd();
		}
		dismiss();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Scales to 1.2 over 500 ms after a 100 ms delay, and REVERSE brings it back to 1.0, so
		// each grow-and-shrink lasts 1000 ms. X and Y use equal settings, so the button grows
		// evenly.
		ObjectAnimator scaleXAnim = ObjectAnimator
				.ofFloat(btnViewAd, "scaleX", 1.2f)
				.setDuration(500);
		scaleXAnim.setStartDelay(100);
		scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
		scaleXAnim.setRepeatMode(ValueAnimator.REVERSE);

		ObjectAnimator scaleYAnim = ObjectAnimator
				.ofFloat(btnViewAd, "scaleY", 1.2f)
				.setDuration(500);
		scaleYAnim.setStartDelay(100);
		scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
		scaleYAnim.setRepeatMode(ValueAnimator.REVERSE);

		pulseAnimator = new AnimatorSet();
		pulseAnimator.playTogether(scaleXAnim, scaleYAnim);
		pulseAnimator.start();

		// getLong returns 0 when Remote Config has no value for the key; the number fills the
		// placeholder in the string resource.
		tvExplain.setText(String.format(getString(StringResources.out_of_range_free_call), FirebaseRemoteConfig.getInstance().getLong("rewards")));
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Neither method is called when no listener has been set.
	 */
	public interface Listener {
		void onViewAd();
		void onUpgrade();
	}
}
