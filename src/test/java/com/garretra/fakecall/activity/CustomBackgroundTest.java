/*
 * Goes from the form through the more-settings screen to CustomBackgroundActivity and changes the
 * call screen's look there. After each round it starts the selected device's call activity via
 * ring() and checks that it agrees with the screen's check boxes and colour swatches. The first
 * round uses the untouched state; the second follows a picked start colour, a picked image,
 * overlay off and palette off. AppRun.reset and AppRun.finish bracket the test.
 */
package com.garretra.fakecall.activity;

import static com.garretra.fakecall.activity.ChooseVoiceTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResColor;
import app.ids.ViewIds;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.color.ColorGridAdapter;
import com.garretra.fakecall.AppRun;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The call screen's look, chosen on the background screen reached from the more-settings screen:
 * each choice is stored and shown, and the call screen reads the same keys with the same defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomBackgroundTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        AppRun.noFullScreenAdDue();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    private static CallScreenActivity ring(Activity from) {
        // A new call screen is built each time, so it reads the preferences as they stand at that
        // moment.
        Class<? extends Activity> screen = DeviceManager.getInstance().getSelectedDevice().getCallActivityClass().asSubclass(Activity.class);
        return (CallScreenActivity) Robolectric.buildActivity(screen, new Intent(from, screen)).setup().get();
    }

    private static int swatch(Activity activity, int id) {
        // The swatches are expected to hold a ColorDrawable; any other drawable makes this cast
        // throw.
        return ((ColorDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getColor();
    }

    private static void tapRow(RecyclerView grid, int position) {
        // The colour grid gets row view holders only after a measure and layout.
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 1200);
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void gradientImageOverlayAndPaletteAreStoredShownAndReadByTheCallScreen() throws Exception {
        MainActivity main = ChooseVoiceTest.openForm();
        tap(main.findViewById(ViewIds.option_more_settings));
        MoreSettingsActivity more = Robolectric.buildActivity(MoreSettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(more.findViewById(ViewIds.option_custom_background));
        CustomBackgroundActivity look = Robolectric.buildActivity(CustomBackgroundActivity.class, shadowOf(more).getNextStartedActivity()).setup().visible().get();

        // Untouched, the call screen follows what the screen shows.
        tap(look.findViewById(ViewIds.switchUseGradientColor));
        tap(look.findViewById(ViewIds.switchUseImageAsBg));
        assertTrue(PreferenceHelper.getBoolean("use_gradient_color_enabled", false));
        CallScreenActivity call = ring(look);
        // Compared with what the screen shows, not with fixed values, so the screen and the call
        // screen must apply the same defaults. The start colour also equals note9_start_color.
        assertEquals(checked(look, ViewIds.checkBoxUsePalette), call.isGradientWithAvatarEnabled());
        assertEquals(checked(look, ViewIds.checkboxUseWallpager), call.isWallpaperBackgroundEnabled());
        assertEquals(checked(look, ViewIds.checkboxUseOverlayColor), call.isOverlayColorEnabled());
        assertEquals(swatch(look, ViewIds.ivStartColor), call.gradientStartColor);
        assertEquals(swatch(look, ViewIds.ivEndColor), call.gradientEndColor);
        assertEquals(ContextCompat.getColor(look, ResColor.note9_start_color), call.gradientStartColor);

        // The start colour from the colour chooser's grid.
        tap(look.findViewById(ViewIds.tvStartColor));
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView colours = chooser.getView().findViewById(com.afollestad.materialdialogs.color.R.id.colorPresetGrid);
        // Row 1 of the preset grid is picked. The next assertion makes sure it differs from the
        // current start colour, so the later checks prove a change.
        tapRow(colours, 1);
        int picked = ((ColorGridAdapter) colours.getAdapter()).selectedColor();
        assertNotEquals(call.gradientStartColor, picked);
        // Confirming stores the colour under gradient_start_color and shows it in the visible
        // start swatch.
        tap(DialogActionExtKt.getActionButton(chooser, WhichButton.POSITIVE));
        assertEquals(picked, PreferenceHelper.getInt("gradient_start_color", 0));
        assertEquals(picked, swatch(look, ViewIds.ivStartColor));
        assertEquals(View.VISIBLE, look.findViewById(ViewIds.ivStartColor).getVisibility());

        // A picked image instead of the wallpaper, overlay off, palette off.
        tap(look.findViewById(ViewIds.overlayColor));
        Intent pick = shadowOf(look).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri image = Uri.parse("content://images/7");
        shadowOf(look).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image.toString(), PreferenceHelper.getString("image_path_background", ""));
        assertFalse(checked(look, ViewIds.checkboxUseWallpager));
        // Unticking the overlay box hides the overlayColor view; the palette box is then unticked
        // too.
        tap(look.findViewById(ViewIds.checkboxUseOverlayColor));
        assertEquals(View.GONE, look.findViewById(ViewIds.overlayColor).getVisibility());
        tap(look.findViewById(ViewIds.checkBoxUsePalette));

        // A fresh call screen shows the picked colour with the image background, and the overlay,
        // palette and wallpaper all off.
        call = ring(look);
        assertEquals(picked, call.gradientStartColor);
        assertFalse(call.isOverlayColorEnabled());
        assertFalse(call.isGradientWithAvatarEnabled());
        assertTrue(call.isImageBackgroundEnabled());
        assertFalse(call.isWallpaperBackgroundEnabled());
    }
}
