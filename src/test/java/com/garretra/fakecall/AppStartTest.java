/*
 * Walks the launch path by hand instead of through AppRun.startMain: it finds the manifest's
 * launcher, checks its logo, then advances the virtual clock a second at a time until the splash
 * starts MainActivity. Unlike AppRun.nextFrom it closes no ad, so it relies on the splash moving
 * on by itself. It then builds the main screen and checks its tabs, pager, drawer items and
 * toolbar menu order. Native graphics mode lets the final draw produce real pixels for the saved
 * image.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;

import com.garretra.fakecall.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app from its manifest's launcher, as a phone would, and follows it to the main
 * screen. The screen it reaches is left as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    @Test
    public void launcherShowsLogoThenMainScreenWithTabsDrawerAndMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest declares no launcher activity.
        assertNotNull(launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ImageView logo = splash.findViewById(ViewIds.iv_logo);
        assertEquals(View.VISIBLE, logo.getVisibility());

        // The splash waits up to 2 s for an ad, and a full-screen native ad closes itself after 5 s.
        Intent next = null;
        // Each virtual second ends with a check for a started screen; if none starts within 10,
        // next stays null and the assertion below fails.
        for (int second = 0; second < 10 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so back from the main screen cannot return to it.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // The tabs fill in their forms on an RxJava timer, which runs in real time.
        AppRun.waitFor(() -> main.findViewById(ViewIds.btn_save_and_make_call) != null);
        // One more virtual second lets delayed main-thread work run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(main.getSupportActionBar());
        TabLayout tabs = main.findViewById(ViewIds.tablayout);
        // Two tabs, fake call then schedule, backed by a two-page pager.
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(app.ids.StringResources.fake_call_tab), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(app.ids.StringResources.schedule), tabs.getTabAt(1).getText().toString());
        ViewPager pager = main.findViewById(ViewIds.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        Menu drawer = ((NavigationView) main.findViewById(ViewIds.navigation_view)).getMenu();
        assertNotNull(drawer.findItem(ViewIds.menu_rate_us));
        assertNotNull(drawer.findItem(ViewIds.menu_upgrade_to_premium));
        Menu options = ((Toolbar) main.findViewById(ViewIds.toolbar)).getMenu();
        // Menu order is checked: schedule first, remove-ad second.
        assertEquals(ViewIds.action_schedule, options.getItem(0).getItemId());
        assertEquals(ViewIds.action_remove_ad, options.getItem(1).getItemId());

        View root = main.getWindow().getDecorView();
        // Measured and laid out by hand at 1080 x 1920, so the drawing has a fixed size whatever
        // the test display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Writes to target relative to the working directory; FileOutputStream throws if that
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "app-start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
