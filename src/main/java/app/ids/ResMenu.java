/*
 * Collects the app's menu resource ids under one class, so other code inflates menus through
 * ResMenu rather than R.menu; a renamed menu file stops it compiling.
 */
package app.ids;

import com.solletra.fakecall.aio.R;

/**
 * Table of menu resource ids, one per name, with no behaviour of its own. Each field is an alias of
 * the same name in {@code R.menu}, so it is a compile-time constant with the value aapt assigns.
 */
public final class ResMenu {
    private ResMenu() {
    }

    public static final int main_menu = R.menu.main_menu;
    public static final int menu_select_devices = R.menu.menu_select_devices;
    public static final int menu_device_sections = R.menu.menu_device_sections;
    public static final int menu_add_voice = R.menu.menu_add_voice;
    public static final int schedule_menu = R.menu.schedule_menu;
}
