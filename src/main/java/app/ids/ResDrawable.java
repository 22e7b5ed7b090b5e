/*
 * Collects the app's drawable resource ids under one class, so other code reads ResDrawable rather
 * than R.drawable. Removing or renaming a drawable resource stops this class from compiling until
 * the matching field changes too.
 */
package app.ids;

import com.solletra.fakecall.aio.R;

/**
 * Table of drawable resource ids, one per name, with no behaviour of its own. Each field is an alias of
 * the same name in {@code R.drawable}, so it is a compile-time constant with the value aapt assigns.
 */
public final class ResDrawable {
    /**
     * Private and never called here: the class only holds static ids and is never instantiated.
     */
    private ResDrawable() {
    }

    public static final int ic_launcher = R.drawable.ic_launcher;
    public static final int feature_graphic = R.drawable.feature_graphic;
    public static final int ic_account_circle_hite_24dp = R.drawable.ic_account_circle_hite_24dp;
    public static final int ic_message_white_24dp = R.drawable.ic_message_white_24dp;
    public static final int bg_circle_green = R.drawable.bg_circle_green;
    public static final int ic_phone_white_24dp_vector = R.drawable.ic_phone_white_24dp_vector;
    public static final int bg_circle_blue = R.drawable.bg_circle_blue;
    public static final int ic_add_avatar = R.drawable.ic_add_avatar;
    public static final int ic_phone_missed_white_24dp = R.drawable.ic_phone_missed_white_24dp;
    public static final int ic_phone_white_24dp = R.drawable.ic_phone_white_24dp;
    public static final int ic_volume_off = R.drawable.ic_volume_off;
    public static final int ic_volume_low = R.drawable.ic_volume_low;
    public static final int ic_volume_high = R.drawable.ic_volume_high;
}
