/*
 * Collects the app's color resource ids under one class, so other code reads ResColor rather than
 * R.color. The private constructor keeps it from being instantiated. Removing or renaming a color
 * resource stops this class from compiling.
 */
package app.ids;

import com.solletra.fakecall.aio.R;

/**
 * Table of color resource ids, one per name, with no behaviour of its own. Each field is an alias of
 * the same name in {@code R.color}, so it is a compile-time constant with the value aapt assigns.
 */
public final class ResColor {
    private ResColor() {
    }

    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int colorAccent = R.color.colorAccent;
    public static final int grey_light = R.color.grey_light;
    public static final int white = R.color.white;
    public static final int android_p_overlay_color = R.color.android_p_overlay_color;
    public static final int note9_start_color = R.color.note9_start_color;
    public static final int note9_end_color = R.color.note9_end_color;
    public static final int s10_start_color = R.color.s10_start_color;
    public static final int s10_end_color = R.color.s10_end_color;
}
