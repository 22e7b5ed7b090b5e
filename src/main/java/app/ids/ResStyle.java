/*
 * Collects the two dialog style ids under one class, so other code reads ResStyle rather than
 * R.style; a renamed style stops it compiling.
 */
package app.ids;

import com.solletra.fakecall.aio.R;

/**
 * Table of style resource ids, one per name, with no behaviour of its own. Each field is an alias of
 * the same name in {@code R.style}, so it is a compile-time constant with the value aapt assigns.
 */
public final class ResStyle {
    private ResStyle() {
    }

    public static final int FullScreenDialogStyle = R.style.FullScreenDialogStyle;
    public static final int FullScreenSemiTransparentDialogStyle = R.style.FullScreenSemiTransparentDialogStyle;
}
