/*
 * Decides, each time it is called, whether to show a promotion that remote config describes, and
 * builds the dialog when it should. run reads the JSON string, parses it with Gson and checks it.
 * It then checks the stored open count and a per-application shown flag in PreferenceHelper. Only
 * when every check passes does it set that flag and call showPromotion. showPromotion inflates the
 * dialog, fills it from the same PromoConfig and points its button at the store page.
 */
package app.core.ids.startup

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ids.ResLayout
import app.ids.ViewIds
import com.bumptech.glide.Glide
import com.garretra.fakecall.db.PromoConfig
import com.garretra.fakecall.util.PreferenceHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * Runs when the main screen opens: shows the in-app promotion that remote config describes under
 * "in_app_promote" (a PromoConfig as JSON) once the app has been opened showAfterOpenTimes times,
 * while the promotion has not expired, and only once per promoted app.
 */
object AppStartup {

    fun run(activity: Activity) {
        val json = FirebaseRemoteConfig.getInstance().getString("in_app_promote")
        if (json.isNullOrEmpty()) {
            return
        }
        // Malformed JSON makes Gson throw a RuntimeException; it is treated like a missing config,
        // so bad remote data ends run quietly instead of crashing the caller.
        val config = try {
            Gson().fromJson(json, PromoConfig::class.java)
        } catch (e: RuntimeException) {
            null
        }
        // A config without applicationId is dropped, because both the shown flag key and the store
        // link are built from it.
        if (config == null || config.applicationId.isNullOrEmpty() || config.isExpired) {
            return
        }
        // The key carries the applicationId, so each promoted app has its own flag: a new
        // applicationId in remote config is shown even after an earlier promotion was seen.
        val shownKey = "in_app_promote_shown_" + config.applicationId
        // With showAfterOpenTimes 3, a stored open_times of 2 returns here and 3 goes on.
        if (PreferenceHelper.getLong("open_times", 0L) < config.showAfterOpenTimes
            || PreferenceHelper.getBoolean(shownKey, false)
        ) {
            return
        }
        // The flag is written before the dialog is built, so a promotion counts as shown even if
        // the user just dismisses it.
        PreferenceHelper.putBoolean(shownKey, true)
        showPromotion(activity, config)
    }

    private fun showPromotion(activity: Activity, config: PromoConfig) {
        val view = activity.layoutInflater.inflate(ResLayout.dialog_in_app_promote, null)
        view.findViewById<TextView>(ViewIds.inAppPromoteHeadline).text = config.title
        view.findViewById<TextView>(ViewIds.inAppPromoteBody).text = config.desc
        // With no icon URL, the layout's own image stays in the icon view.
        if (!config.appIconUrl.isNullOrEmpty()) {
            Glide.with(activity).load(config.appIconUrl).into(view.findViewById<ImageView>(ViewIds.inAppPromoteIcon))
        }
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        view.findViewById<View>(ViewIds.inAppPromoteButton).setOnClickListener {
            dialog.dismiss()
            try {
                // FLAG_ACTIVITY_NEW_TASK starts the store in its own task; with no app for market
                // links, startActivity throws ActivityNotFoundException, which the catch turns
                // into a toast.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + config.applicationId))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }
}
