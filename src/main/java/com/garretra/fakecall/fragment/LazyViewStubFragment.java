package com.garretra.fakecall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.promo.config.PromoPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.activity.BaseCallActivity;

import app.ids.ResLayout;
import app.ids.ViewIds;

import e.b.m.a_2;
import e.b.m.b_2;

import java.util.concurrent.TimeUnit;

/**
 * Shows a placeholder with a progress bar first, then inflates the subclass layout into a ViewStub
 * after a short delay.
 */
public abstract class LazyViewStubFragment extends Fragment {
	protected boolean contentInflated = false;

	protected a_2 disposables = new a_2();

	private ViewStub contentStub;

	private Bundle savedState;

	private Unbinder unbinder;

	abstract protected void onContentInflated(View view, @Nullable Bundle savedInstanceState);

	abstract protected int getContentLayoutId();

	abstract protected void onBecomeVisible();

	// Inflates the real content into the stub a moment after the placeholder is shown
	private void loadContentAfterDelay(final View view) {
		b_2 disposable =
				e.b.e_2.b(350, TimeUnit.MILLISECONDS)
						.a(e.b.l.b.a_2.a())
						.a(aLong -> {
							// A ViewStub inflates only once and then leaves its parent. The parent
							// check turns a repeated delayed load into a no-op.
							if (contentStub != null && contentStub.getParent() != null
									&& (contentStub.getParent() instanceof ViewGroup)) {
								View inflated = contentStub.inflate();
								// Binds against the inflated content, not the placeholder root.
								unbinder = ButterKnife.bind(LazyViewStubFragment.this, inflated);
								onContentInflated(inflated, savedState);
								// Receives the outer view because the progress bar lives in the
								// placeholder layout.
								onContentReady(view);
							}
						});
		disposables.c(disposable);
	}

	@Override
	public void onDestroyView() {
		if (unbinder != null) {
			unbinder.unbind();
		}
		super.onDestroyView();
	}

	protected void onContentReady(View view) {
		contentInflated = true;
		// With a null view the progress bar stays as it is.
		if (view != null) {
			view.findViewById(ViewIds.inflateProgressbar).setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(ResLayout.fragment_viewstub, container, false);
		contentStub = view.findViewById(ViewIds.fragmentViewStub);
		// The stub needs its layout before inflate is called.
		contentStub.setLayoutResource(getContentLayoutId());
		// Kept for onContentInflated, which runs later.
		savedState = savedInstanceState;
		if (J() && !contentInflated) {
			loadContentAfterDelay(view);
		}
		return view;
	}

	public boolean isHostReady() {
		BaseCallActivity baseCallActivity = (BaseCallActivity) getActivity();
		if (baseCallActivity != null) {
			return baseCallActivity.shouldShowAds();
		}
		return false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && contentStub != null) {
			if (!contentInflated) {
				loadContentAfterDelay(K());
			} else {
				// Defaults to true when the key was never stored.
				if (PromoPrefs.getBoolean2("show_ads_pref_key", true)) {
					b_2 disposable = e.b.e_2.b(1000, TimeUnit.MILLISECONDS)
							.a(e.b.l.b.a_2.a())
							.a(aLong -> onBecomeVisible());
					disposables.c(disposable);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// Disposes pending delayed loads and callbacks so none runs after destruction.
		disposables.b();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared so the next visible hint schedules a load again. The stub's parent check then
		// skips any repeat inflate.
		contentInflated = false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FirebaseAnalytics.getInstance(getActivity());
	}
}
