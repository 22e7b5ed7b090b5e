// Stand-in for GlidePalette (not served here): the palette work is handed to androidx.palette.
package com.github.florent37.glidepalette;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

public class BitmapPalette {
    public interface CallBack {
        void onPaletteLoaded(@Nullable Palette palette);
    }
}
