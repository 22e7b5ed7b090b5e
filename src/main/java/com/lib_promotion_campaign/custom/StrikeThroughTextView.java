/*
 * Sets the strike-through paint flag once, when the view is inflated from XML; OR-ing it into the
 * current flags keeps any flags already set.
 */
package com.lib_promotion_campaign.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn struck through, for an old price.
 */
public class StrikeThroughTextView extends AppCompatTextView {

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
