/*
 * Drives the device picker screen under Robolectric. Each test resets the shared AppRun state,
 * builds the picker activity, taps its views, and then reads the intents it started, the
 * preferences it stored and the result it returned. The second test follows one path end to end:
 * from the form's device row through the grid, the section filter, selection, preview, the theme
 * button, the mail menu item and Done. It then hands the picker's result back to the form so that
 * the form's label can be checked. row() is the shared step that forces the grid to bind a
 * position before its item view is read.
 */
package com.garretra.fakecall.activity;

import static com.garretra.fakecall.activity.ChooseVoiceTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ids.model.DeviceInfo;

import com.garretra.fakecall.AppRun;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

/**
 * Picking the phone whose call screen rings, from the fake-call form's device row.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDeviceTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no AppRun state from an earlier test carries over; finish()
        // in tearDown is its counterpart.
        AppRun.reset();
        AppRun.noFullScreenAdDue();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    /**
     * Scrolls to the position, then measures and lays the grid out at 1080x1920 so that a view
     * holder for that position is bound. Without the layout pass, findViewHolderForAdapterPosition
     * returns null for an item that is not laid out, and .itemView throws.
     */
    private static View row(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void storageGrantAfterTheThemeButtonOpensOnlyTheBackgroundScreen() {
        SelectDevicesActivity picker = Robolectric.buildActivity(SelectDevicesActivity.class).setup().get();
        tap(picker.findViewById(ViewIds.btn_edit_theme));
        // Storage is not granted yet, so the theme button's first started activity is the system
        // permission request, not the background screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(picker).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is recorded on the application shadow before the callback, so the permission
        // reads as held at that point too. The request code is taken from the picker's own last
        // request so that its callback can match it.
        picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CustomBackgroundActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // Null proves the grant started exactly one activity, with no second request and no
        // duplicate background screen.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void gridFilterSelectPreviewThemeRequestAndDone() throws Exception {
        // Granted up front, so the theme button later starts the background screen directly
        // instead of a permission request, unlike the first test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<DeviceInfo> devices = DeviceManager.getInstance().getDevices();
        MainActivity main = ChooseVoiceTest.openForm();
        tap(main.findViewById(ViewIds.option_select_device));
        // The intent the form's device row starts is used to build the picker and, at the end, to
        // route the picker's result back to the form.
        Intent toPicker = shadowOf(main).getNextStartedActivity();
        SelectDevicesActivity picker = Robolectric.buildActivity(SelectDevicesActivity.class, toPicker).setup().get();

        // A grid of every screen with its title and picture; the default device is marked.
        RecyclerView grid = picker.findViewById(ViewIds.recycler_view);
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        // Before any section is chosen, the adapter must hold every device from DeviceManager.
        assertEquals(devices.size(), grid.getAdapter().getItemCount());
        DeviceInfo last = devices.get(devices.size() - 1);
        View lastRow = row(grid, devices.size() - 1);
        assertEquals(picker.getString(last.name), ((TextView) lastRow.findViewById(ViewIds.tv_title)).getText().toString());
        ImageView picture = lastRow.findViewById(ViewIds.iv_screenshot);
        // The screenshot is set after binding, so the drawable check is handed to AppRun.waitFor
        // as its condition before the assertion.
        AppRun.waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        int selectedId = DeviceManager.getInstance().getSelectedDeviceId();
        // Only the selected device's row shows the mark: VISIBLE is expected when the last device
        // is the selected one, and GONE otherwise.
        assertEquals(last.id == selectedId ? View.VISIBLE : View.GONE, lastRow.findViewById(ViewIds.ivSelected).getVisibility());

        // The sections menu keeps only one maker's screens.
        tap(picker.findViewById(ViewIds.tv_current_section));
        PopupMenu sections = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is driven with the lg item, the same call a user's choice in
        // the menu would make.
        shadowOf(sections).getOnMenuItemClickListener().onMenuItemClick(sections.getMenu().findItem(ViewIds.lg));
        assertEquals("LG", ((TextView) picker.findViewById(ViewIds.tv_current_section)).getText().toString());
        // The filtered count is compared with DeviceManager's list for group 7000; the last entry
        // of that same list is the device chosen below.
        List<DeviceInfo> lg = DeviceManager.getInstance().getDevicesByGroup(7000);
        assertEquals(lg.size(), grid.getAdapter().getItemCount());

        // Tapping a screen stores it and marks it.
        DeviceInfo chosen = lg.get(lg.size() - 1);
        View chosenRow = row(grid, lg.size() - 1);
        tap(chosenRow.findViewById(ViewIds.cardview));
        // The default of -1 makes a missing write fail the check instead of matching some id by
        // chance.
        assertEquals(chosen.id, PreferenceHelper.getInt("selected_device_id", -1));
        // row() is called again rather than reusing chosenRow, so the check reads whatever view
        // holder is bound after the tap.
        assertEquals(View.VISIBLE, row(grid, lg.size() - 1).findViewById(ViewIds.ivSelected).getVisibility());

        tap(picker.findViewById(ViewIds.btnPreview));
        Intent preview = shadowOf(picker).getNextStartedActivity();
        // Preview starts the chosen device's own call screen class and passes its id as device_id.
        assertEquals(chosen.getCallActivityClass().getName(), preview.getComponent().getClassName());
        assertEquals(chosen.id, preview.getIntExtra("device_id", -1));

        tap(picker.findViewById(ViewIds.btn_edit_theme));
        assertEquals(CustomBackgroundActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        // "Request a new device" opens the e-mail app.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registers a handler for a SENDTO intent with a mailto URI, so the menu action has an app
        // to start; the started intent must carry that action and scheme.
        shadowOf(picker.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        shadowOf(picker).clickMenuItem(ViewIds.action_request_a_new_device);
        Intent mail = shadowOf(picker).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        tap(picker.findViewById(ViewIds.btnDone));
        assertTrue(picker.isFinishing());
        // Feeds the picker's result code and data back to the form through the original request
        // intent, which is what lets the form's device label update.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(main.getString(chosen.name), ((TextView) main.findViewById(ViewIds.tv_select_device)).getText().toString());
    }
}
