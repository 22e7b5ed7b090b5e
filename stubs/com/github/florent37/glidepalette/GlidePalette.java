// Stand-in for GlidePalette (not served here): a Glide RequestListener that, once the image is
// ready, takes its bitmap and has androidx.palette generate the Palette for the callbacks.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class GlidePalette<TranscodeType> implements RequestListener<TranscodeType> {
    private final List<BitmapPalette.CallBack> callBacks = new ArrayList<>();

    protected GlidePalette() {
    }

    /** The url is the one Glide loads; the palette is taken from whatever Glide hands over. */
    public static GlidePalette<Drawable> with(String url) {
        // The url argument is ignored.
        return new GlidePalette<>();
    }

    public GlidePalette<TranscodeType> intoCallBack(BitmapPalette.CallBack callBack) {
        if (callBack != null) {
            callBacks.add(callBack);
        }
        return this;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<TranscodeType> target,
                                boolean isFirstResource) {
        return false;
    }

    /** The callbacks get the generated palette, or null when the resource holds no bitmap. */
    @Override
    public boolean onResourceReady(TranscodeType resource, Object model, Target<TranscodeType> target,
                                   DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = null;
        if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else if (resource instanceof Bitmap) {
            bitmap = (Bitmap) resource;
        }
        if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            // Palette reads pixels, which a hardware bitmap does not allow.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        if (bitmap == null) {
            deliver(null);
        } else {
            Palette.from(bitmap).generate(this::deliver);
        }
        return false;
    }

    private void deliver(@Nullable Palette palette) {
        for (BitmapPalette.CallBack callBack : callBacks) {
            callBack.onPaletteLoaded(palette);
        }
    }
}
