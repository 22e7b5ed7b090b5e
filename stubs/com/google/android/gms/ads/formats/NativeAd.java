// Stand-in for the AdMob SDK (not served here): loads a placeholder ad, no network.
// Holds the Image type that a native ad's icon is given as.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
