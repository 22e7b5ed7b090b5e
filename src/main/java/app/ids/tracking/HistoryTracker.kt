/*
 * Shows the 0-to-10 rating dialog from track and sends a high score on to the store page through
 * openStorePage. The only state is the rating_answered preference. A score button sets it, and
 * track checks it first, so after one answer the dialog is never built again. Cancel leaves it
 * unset.
 */
package app.ids.tracking

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ids.ResLayout
import app.ids.StringResources
import app.ids.ViewIds
import app.promo.config.PromoManager
import com.garretra.fakecall.util.PreferenceHelper

/**
 * The rating prompt shown when a call is added to the history: "how likely" on a 0 to 10 scale.
 * A 9 or 10 opens the app's store page to rate it; a lower score is thanked. Any score ends the
 * prompt for good, "maybe later" only closes it until next time.
 */
object HistoryTracker {
    /**
     * This is a getter, so a new array is built on each read. Each id's index is the score it
     * stands for, which track relies on: btn_point_9 sits at index 9 and scores 9.
     */
    private val pointIds
        get() = intArrayOf(
            ViewIds.btn_point_0, ViewIds.btn_point_1, ViewIds.btn_point_2, ViewIds.btn_point_3,
            ViewIds.btn_point_4, ViewIds.btn_point_5, ViewIds.btn_point_6, ViewIds.btn_point_7,
            ViewIds.btn_point_8, ViewIds.btn_point_9, ViewIds.btn_point_10
        )

    fun track(activity: Activity) {
        // Skips a finishing activity, and users who have already given a score.
        if (activity.isFinishing || PreferenceHelper.getBoolean("rating_answered", false)) {
            return
        }
        val view = activity.layoutInflater.inflate(ResLayout.dialog_rate_app, null)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        pointIds.forEachIndexed { point, id ->
            view.findViewById<View>(id).setOnClickListener {
                PreferenceHelper.putBoolean("rating_answered", true)
                dialog.dismiss()
                // point comes from forEachIndexed: 9 and 10 open the store, 0 to 8 only show the
                // thank-you toast.
                if (point >= 9) {
                    openStorePage(activity)
                } else {
                    Toast.makeText(activity, StringResources.thank_you, Toast.LENGTH_SHORT).show()
                }
            }
        }
        view.findViewById<View>(ViewIds.btnCancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun openStorePage(activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The store page is the one for PromoManager's appPackageName; without a store app the
            // catch shows a toast instead.
            intent.data = Uri.parse("market://details?id=" + PromoManager.getInstance().appPackageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show()
        }
    }
}
