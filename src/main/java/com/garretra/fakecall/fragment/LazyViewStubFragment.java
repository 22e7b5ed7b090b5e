/*
 * Base class for fragments that first show a placeholder layout holding a ViewStub and a progress
 * bar, and load their real layout into the stub 350 ms later, once the fragment is visible.
 * onCreateView inflates the placeholder and starts the delayed load if the fragment is already
 * visible; otherwise setUserVisibleHint starts it. After the stub inflates, the content is bound
 * with ButterKnife, onContentInflated receives the saved state, and onContentReady hides the
 * progress bar and marks the content loaded. Pending timers are disposed in onDestroy.
 */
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

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class LazyViewStubFragment extends Fragment {
	/**
	 * Set in onContentReady and reset in onDestroyView; while it is true, becoming visible no
	 * longer triggers a load.
	 */
	protected boolean contentInflated = false;

	/**
	 * Holds the timers started here and the work subclasses add; disposing it in onDestroy cancels
	 * whatever is still pending.
	 */
	protected CompositeDisposable disposables = new CompositeDisposable();

	private ViewStub contentStub;

	private Bundle savedState;

	private Unbinder unbinder;

	abstract protected void onContentInflated(View view, @Nullable Bundle savedInstanceState);

	abstract protected int getContentLayoutId();

	abstract protected void onBecomeVisible();

	// Inflates the real content into the stub a moment after the placeholder is shown
	private void loadContentAfterDelay(final View view) {
		// ViewStub.inflate removes the stub from its parent, so the parent check fails on any
		// later run. Two loads queued before the first one fires therefore inflate only once.
		Disposable disposable =
				Single.timer(350, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(tick -> {
							if (contentStub != null && contentStub.getParent() != null
									&& (contentStub.getParent() instanceof ViewGroup)) {
								View inflated = contentStub.inflate();
								// Binds the subclass fields to the inflated content; the unbinder
								// is kept so onDestroyView can release it.
								unbinder = ButterKnife.bind(LazyViewStubFragment.this, inflated);
								onContentInflated(inflated, savedState);
								// view is the placeholder root that holds the progress bar. When
								// the load came from setUserVisibleHint it is getView, which can
								// be null, hence the check in onContentReady.
								onContentReady(view);
							}
						});
		disposables.add(disposable);
	}

	@Override
	public void onDestroyView() {
		if (unbinder != null) {
			unbinder.unbind();
			// A later view that never inflates its content has nothing to unbind.
			unbinder = null;
		}
		// The stub goes away with the view, so the next view loads its content again.
		contentInflated = false;
		super.onDestroyView();
	}

	/**
	 * Overrides must call super, which sets contentInflated; ScheduleFragment does this first.
	 */
	protected void onContentReady(View view) {
		contentInflated = true;
		if (view != null) {
			view.findViewById(ViewIds.inflateProgressbar).setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(ResLayout.fragment_viewstub, container, false);
		contentStub = view.findViewById(ViewIds.fragmentViewStub);
		// The stub stores only the layout id here; the layout is inflated later by
		// loadContentAfterDelay.
		contentStub.setLayoutResource(getContentLayoutId());
		savedState = savedInstanceState;
		// getUserVisibleHint is true by default, so a fragment that is never given a hint loads
		// right away.
		if (getUserVisibleHint() && !contentInflated) {
			loadContentAfterDelay(view);
		}
		return view;
	}

	/**
	 * Returns false while detached; the host activity must be a BaseCallActivity, or the cast
	 * throws ClassCastException.
	 */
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
		// contentStub is null before the first onCreateView. A hint arriving earlier is then
		// handled by onCreateView, which checks the hint itself.
		if (isVisibleToUser && contentStub != null) {
			if (!contentInflated) {
				loadContentAfterDelay(getView());
			} else {
				// Only for content that is already loaded, and only while this preference holds,
				// defaulting to true: onBecomeVisible then runs one second later.
				if (PromoPrefs.getBoolean("show_ads_pref_key", true)) {
					Disposable disposable = Single.timer(1000, TimeUnit.MILLISECONDS)
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(tick -> onBecomeVisible());
					disposables.add(disposable);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		disposables.dispose();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FirebaseAnalytics.getInstance(getActivity());
	}
}
