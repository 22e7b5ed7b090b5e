// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// Shared pieces of the placeholder: the word and colour, posting to the main looper, the
// full-screen dialog used by interstitial and rewarded ads, and the resumed-activity tracker.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class PlaceholderAd {
    public static final String TAG = "AdsStandIn";
    /** The word every placeholder ad shows. */
    public static final String WORD = "Ad";
    /** The solid colour every placeholder ad shows. */
    public static final int COLOR = 0xFF3F51B5;
    /** Content description (and text) of the close control of the full-screen placeholder. */
    public static final String CLOSE_LABEL = "Close";

    private static Application trackedApplication;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private PlaceholderAd() {
    }

    /** Runs the given code later on the main thread, as a finished load would. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A TextView with the word on the solid colour. */
    public static TextView label(Context context, float textSizeSp) {
        TextView label = new TextView(context);
        label.setText(WORD);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(COLOR);
        return label;
    }

    /**
     * Shows the placeholder full screen in a dialog over the activity: the word on the solid
     * colour and a close button. Every way of dismissing it (button, back key) runs onClosed once.
     */
    public static Dialog showFullScreen(Activity activity, final Runnable onClosed) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.addView(label(activity, 48), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText(CLOSE_LABEL);
        close.setContentDescription(CLOSE_LABEL);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    /** Starts following which activity of the context's application is resumed (once per application). */
    public static synchronized void trackActivities(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || app == trackedApplication) {
            return;
        }
        trackedApplication = (Application) app;
        resumed = new WeakReference<>(null);
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** The activity resumed most recently since tracking began, or null. */
    public static Activity resumedActivity() {
        Activity activity = resumed.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
