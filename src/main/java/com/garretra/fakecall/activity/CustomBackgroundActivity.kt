/*
 * Edits the stored background settings: two gradient colors, an overlay color, a choice between
 * the system wallpaper and a picked image, and on/off toggles for the gradient, the image
 * background, the avatar palette and the overlay. onCreate reads each setting from
 * PreferenceHelper into the views, then wires listeners that write every change straight back, so
 * the preferences are the shared state between visits. The color rows go through showColorPicker,
 * which keeps the slot being edited in colorSlot until the dialog callback saves the result.
 * Picking an image starts in pickBackgroundImage and ends in onActivityResult under request code
 * 2001.
 */
package com.garretra.fakecall.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.ids.ResColor
import app.ids.ResLayout
import app.ids.StringResources
import app.ids.ViewIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.color.ColorPalette
import com.garretra.fakecall.common.GlideApp
import com.garretra.fakecall.util.PreferenceHelper
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class CustomBackgroundActivity : BaseCallActivity() {


    /**
     * Slot being edited: 0 is the gradient start, 1 the gradient end and 2 the overlay. The dialog
     * callback reads it when a color is chosen, so showColorPicker must set it before the dialog
     * is shown.
     */
    private var colorSlot: Int = 0


    /**
     * Preselects the color already stored for the slot, or the resource default if none is stored.
     * For example, slot 1 with nothing saved opens on note9_end_color. An unknown slot also opens
     * on that color, but its callback saves nothing.
     */
    private fun showColorPicker(slot: Int) {
        this.colorSlot = slot
        val color = when (colorSlot) {
            0 -> PreferenceHelper.getInt(
                "gradient_start_color",
                ContextCompat.getColor(this, ResColor.note9_start_color)
            )
            1 -> PreferenceHelper.getInt(
                "gradient_end_color",
                ContextCompat.getColor(this, ResColor.note9_end_color)
            )
            2 -> PreferenceHelper.getInt(
                "overlay_color",
                ContextCompat.getColor(this, ResColor.android_p_overlay_color)
            )
            else -> ContextCompat.getColor(this, ResColor.note9_end_color)
        }

        val colorPickerDialog = MaterialDialog(this)
        colorPickerDialog.title(StringResources.select_color)
        colorPickerDialog.positiveButton(StringResources.done)
        colorPickerDialog.negativeButton(StringResources.cancel)
        // The lambda runs with the picked color, and colorSlot picks which preview, preference key
        // and (for the overlay) live view it updates.
        colorPickerDialog.colorChooser(
            ColorPalette.Primary,
            ColorPalette.PrimarySub,
            color,
            true,
            true,
            false,
            false
        ) { _, color ->
            Timber.d("selectedColor: $color")
            when (colorSlot) {
                // The start preview is forced visible here in case the layout hides it.
                0 -> {
                    findViewById<ImageView>(ViewIds.ivStartColor).visibility = View.VISIBLE
                    findViewById<CircleImageView>(ViewIds.ivStartColor).setImageDrawable(
                        ColorDrawable(
                            color
                        )
                    )
                    PreferenceHelper.putInt("gradient_start_color", color)
                }
                1 -> {
                    findViewById<CircleImageView>(ViewIds.ivEndColor).setImageDrawable(
                        ColorDrawable(
                            color
                        )
                    )
                    PreferenceHelper.putInt("gradient_end_color", color)
                }
                2 -> {
                    findViewById<CircleImageView>(ViewIds.ivOverlayColor).setImageDrawable(
                        ColorDrawable(
                            color
                        )
                    )
                    // Only the overlay slot also repaints the overlay view over the background, so
                    // the change shows at once.
                    findViewById<View>(ViewIds.overlayColor).setBackgroundColor(color)
                    PreferenceHelper.putInt("overlay_color", color)
                }
            }
        }
        colorPickerDialog.show()
    }

    /**
     * On KitKat and later, ACTION_OPEN_DOCUMENT is used so onActivityResult can take a persistable
     * permission on the returned URI. Older versions use GET_CONTENT. Request code 2001 must match
     * the check in onActivityResult.
     */
    private fun pickBackgroundImage() {
        try {
            val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT)
            }
            intent.type = "image/*"
            startActivityForResult(intent, 2001)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Your device doesn't support this account!", Toast.LENGTH_SHORT)
                .show()
        }

    }

    // Handles the image picked as background.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Proceeds only for an OK result with request code 2001 and a non-null intent. Any
        // cancelled or unrelated result is ignored.
        if (!(resultCode != Activity.RESULT_OK || requestCode != 2001 || intent == null)) {
            val imageUri = intent.data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Keeps only the read and write grant bits that the picker returned. Persisting
                // them lets the stored URI string still load in onCreate after the app restarts.
                val takeFlags = intent.flags and
                        (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                try {
                    contentResolver.takePersistableUriPermission(imageUri!!, takeFlags)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
            GlideApp.with(this)
                .load(imageUri)
                .into(findViewById<ImageView>(ViewIds.ivBackground));
            // A null URI is stored as an empty string. onCreate treats an empty path as having no
            // image and falls back to the wallpaper.
            val imagePath = imageUri?.toString() ?: ""


            PreferenceHelper.putString("image_path_background", imagePath)
            // Choosing an image turns off the wallpaper option, so the next onCreate takes the
            // picked-image branch.
            findViewById<CheckBox>(ViewIds.checkboxUseWallpager).isChecked = false
            // Unchecked from code, so the stored choice is written here too.
            PreferenceHelper.putBoolean("use_wallpaper_as_background", false)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResLayout.activity_custom_background)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            finish()
        }

        // Each switch saves its state and enables or dims its group of dependent views.
        findViewById<SwitchCompat>(ViewIds.switchUseGradientColor).setOnClickListener {
            val gradientButton = findViewById<SwitchCompat>(ViewIds.switchUseGradientColor)
            PreferenceHelper.putBoolean("use_gradient_color_enabled", gradientButton.isChecked)
            val group = findViewById<Group>(ViewIds.groupGradientColor)
            setGroupEnabled(group, gradientButton.isChecked)
        }

        findViewById<SwitchCompat>(ViewIds.switchUseImageAsBg).setOnClickListener {
            val useImageBgButton = findViewById<SwitchCompat>(ViewIds.switchUseImageAsBg)
            PreferenceHelper.putBoolean("use_image_as_background_enabled", useImageBgButton.isChecked)
            val group = findViewById<Group>(ViewIds.groupImageBackground)
            setGroupEnabled(group, useImageBgButton.isChecked)

        }



        // Setting isChecked from code does not fire the OnClickListeners, so restoring state here
        // writes nothing back. Gradient and image switches default to off, palette and wallpaper
        // to on.
        var check = findViewById<SwitchCompat>(ViewIds.switchUseGradientColor)
        check.isChecked = PreferenceHelper.getBoolean("use_gradient_color_enabled", false)
        check = findViewById(ViewIds.switchUseImageAsBg)
        check.isChecked = PreferenceHelper.getBoolean("use_image_as_background_enabled", false)
        var cb = findViewById<AppCompatCheckBox>(ViewIds.checkBoxUsePalette)
        cb.isChecked = PreferenceHelper.getBoolean("use_avatar_pallete", true)
        var checkBox = findViewById<CheckBox>(ViewIds.checkboxUseWallpager)
        checkBox.isChecked = PreferenceHelper.getBoolean("use_wallpaper_as_background", true)

        // Must run after the switches are restored, so each group matches the saved state and not
        // the layout default.
        setGroupEnabled(
            findViewById(ViewIds.groupGradientColor),
            findViewById<SwitchCompat>(ViewIds.switchUseGradientColor).isChecked
        )
        val imageBgSwitch = findViewById<SwitchCompat>(ViewIds.switchUseImageAsBg)
        setGroupEnabled(findViewById(ViewIds.groupImageBackground), imageBgSwitch.isChecked)
        findViewById<TextView>(ViewIds.tvStartColor).setOnClickListener {
            showColorPicker(0)
        }
        findViewById<TextView>(ViewIds.tvEndColor).setOnClickListener {
            showColorPicker(1)
        }
        findViewById<TextView>(ViewIds.tvOverlayColoe).setOnClickListener {
            showColorPicker(2)
        }

        // Tapping the overlay view, which sits over the background preview, opens the image
        // picker.
        findViewById<View>(ViewIds.overlayColor).setOnClickListener {
            pickBackgroundImage()
        }

        findViewById<AppCompatCheckBox>(ViewIds.checkBoxUsePalette).setOnClickListener {
           val checkBox = findViewById<AppCompatCheckBox>(ViewIds.checkBoxUsePalette)
            PreferenceHelper.putBoolean("use_avatar_pallete", checkBox.isChecked)
        }

        findViewById<CheckBox>(ViewIds.checkboxUseWallpager).setOnClickListener {
            val checkbox = findViewById<CheckBox>(ViewIds.checkboxUseWallpager)
            PreferenceHelper.putBoolean(
                "use_wallpaper_as_background",
                checkbox.isChecked
            )
        }

        // Besides saving, this shows or hides the overlay view right away.
        findViewById<CheckBox>(ViewIds.checkboxUseOverlayColor).setOnClickListener {
            val checkbox = findViewById<CheckBox>(ViewIds.checkboxUseOverlayColor)
            PreferenceHelper.putBoolean("use_overlay_color", checkbox.isChecked)
            findViewById<View>(ViewIds.overlayColor).visibility = if (checkbox.isChecked) View.VISIBLE else View.GONE
        }



        // The overlay view and the three color previews use the same keys and defaults as
        // showColorPicker, so the dialog opens on the color already shown.
        findViewById<View>(ViewIds.overlayColor).setBackgroundColor(
            PreferenceHelper.getInt(
                "overlay_color",
                ContextCompat.getColor(this,ResColor.android_p_overlay_color)
            )
        )
        findViewById<CircleImageView>(ViewIds.ivOverlayColor).setImageDrawable(
            ColorDrawable(
                PreferenceHelper.getInt(
                    "overlay_color",
                    ContextCompat.getColor(this,ResColor.android_p_overlay_color)
                )
            )
        )
        findViewById<CircleImageView>(ViewIds.ivStartColor).setImageDrawable(
            ColorDrawable(
                PreferenceHelper.getInt(
                    "gradient_start_color",
                    ContextCompat.getColor(this,ResColor.note9_start_color)
                )
            )
        )
        findViewById<CircleImageView>(ViewIds.ivEndColor).setImageDrawable(
            ColorDrawable(
                PreferenceHelper.getInt(
                    "gradient_end_color",
                    ContextCompat.getColor(this,ResColor.note9_end_color)
                )
            )
        )
        findViewById<CheckBox>(ViewIds.checkboxUseWallpager).isChecked =
            PreferenceHelper.getBoolean(
                "use_wallpaper_as_background",
                true
            )
        findViewById<AppCompatCheckBox>(ViewIds.checkBoxUsePalette).isChecked =
            PreferenceHelper.getBoolean("use_avatar_pallete", true)
        // The overlay toggle defaults to on, so on a first run the overlay is shown.
        findViewById<CheckBox>(ViewIds.checkboxUseOverlayColor).isChecked =
            PreferenceHelper.getBoolean("use_overlay_color", true)

        // Chooses the background preview. With wallpaper on, it shows the system wallpaper. With
        // wallpaper off, it loads the stored image path, but an empty path (for example, wallpaper
        // unchecked before any image was picked) still falls back to the wallpaper.
        if (findViewById<CheckBox>(ViewIds.checkboxUseWallpager).isChecked) {
            findViewById<ImageView>(ViewIds.ivBackground).setImageDrawable(
                WallpaperManager.getInstance(
                    this
                ).drawable
            )
        } else {
            val imagePath = PreferenceHelper.getString("image_path_background", "")
            if (imagePath.isNullOrEmpty()) {
                findViewById<ImageView>(ViewIds.ivBackground).setImageDrawable(
                    WallpaperManager.getInstance(
                        this
                    ).drawable
                )
            } else {
                GlideApp.with(this)
                    .load(imagePath)
                    .into(findViewById<ImageView>(ViewIds.ivBackground));
            }
        }
        // The overlay view's visibility follows the restored checkbox. It is set last, after the
        // background is loaded.
        if (findViewById<CheckBox>(ViewIds.checkboxUseOverlayColor).isChecked) {
            findViewById<View>(ViewIds.overlayColor).visibility = View.VISIBLE
        } else {
            findViewById<View>(ViewIds.overlayColor).visibility = View.GONE
        }
    }

    /**
     * Enables or disables every view the Group references and dims the disabled ones. The overlay
     * view uses 0.85 when enabled and 0.2 when disabled, so it stays see-through over the
     * background. Other views use 1 and 0.7, so a disabled label stays readable.
     */
    private fun setGroupEnabled(group: Group, enabled: Boolean) {
        for (id in group.referencedIds) {
            findViewById<View>(id).isEnabled = enabled;
            if (id == ViewIds.overlayColor) {
                findViewById<View>(id).alpha =
                    if (enabled) 0.85f else 0.2f;
            } else {
                findViewById<View>(id).alpha =
                    if (enabled) 1f else 0.7f;
            }
        }
    }


}
