/*
 * Builds the exit confirmation dialog from its layout, fills the ad container only when
 * NativeAdManager already holds an ad, and wires Exit and Cancel. The ad is read once when the
 * view is made, so an ad loaded later does not appear.
 */
package com.garretra.fakecall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.ids.ResLayout
import app.ids.ViewIds
import com.garretra.fakecall.common.NativeAdManager
import com.garretra.fakecall.util.AdHelper
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/**
 * Asks before leaving the app and shows the native ad held for this dialog. Exit runs
 * onExitConfirmed; cancel only closes the dialog.
 */
class ExitAppDialogFragment : DialogFragment() {

    /**
     * A plain field, not saved with the fragment, so a dialog the system recreates has none, and
     * Exit then only closes it.
     */
    var onExitConfirmed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(ResLayout.dialog_exit_app, container, false)
        val nativeAd = NativeAdManager.getInstance().evenAdLiveData.value
        if (nativeAd != null) {
            val adContainer = view.findViewById<FrameLayout>(ViewIds.native_ad_container)
            val adView = inflater.inflate(ResLayout.layout_native_ad, adContainer, false) as UnifiedNativeAdView
            AdHelper.populateNativeAdView(nativeAd, adView)
            adContainer.addView(adView)
        }
        view.findViewById<View>(ViewIds.btnExit).setOnClickListener {
            // Dismissed first, so the dialog closes whatever the callback does.
            dismiss()
            onExitConfirmed?.invoke()
        }
        view.findViewById<View>(ViewIds.btnCancel).setOnClickListener { dismiss() }
        return view
    }
}
