/*
 * Paints a radial gradient over the view and grows and shrinks it in a loop, as an animated
 * backdrop for the layout's children. onSizeChanged creates the shader, matrix and bounds for the
 * current size, and onDraw needs all three, so drawing must follow the first size change. Each
 * frame, onDraw moves a scale factor one step, applies it to the shader around a fixed pivot and
 * schedules the next frame. setColors rebuilds the shader with new colours and requests a redraw.
 */
package com.solletra.fakecallaio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.solletra.fakecall.aio.R;

public class RadialGradientLayout extends FrameLayout {

    private Paint paint;
    private Matrix matrix;
    private RectF bounds;
    private RadialGradient shader;
    private float offset;

    private float width;
    private float height;
    private int[] colors;

    public RadialGradientLayout(Context context) {
        super(context);
        init();
    }

    public RadialGradientLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadialGradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RadialGradientLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.s10_start_color),
                ContextCompat.getColor(getContext(), R.color.s10_end_color)
        };

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        offset = advanceOffset(0.01F);
        // The pivot (width/2, height/4) is not the gradient centre, so scaling also moves the
        // centre. Example: with height 800 the pivot y is 200, and at scale 2 the centre y goes
        // from -200 to 200 + 2 × (-400) = -600.
        matrix.setScale(offset, offset, width / 2, height / 4);
        shader.setLocalMatrix(matrix);
        canvas.drawRect(bounds, paint);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The centre sits 200 pixels above the top edge. The radius is half the height but at
        // least 250: a height of 1000 gives 500, and a height of 300 gives 250. CLAMP fills
        // everything past the radius with the last colour.
        shader = new RadialGradient(width / 2, -200, Math.max(height / 2, 250), colors, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        matrix = new Matrix();
        bounds = new RectF(0, 0, width, height);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        shader = new RadialGradient(width / 2,-200, Math.max(height / 2, 250), colors, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        postInvalidateOnAnimation();
    }

    /**
     * Sets the direction: 1 grows the scale and -1 shrinks it. advanceOffset flips it at the
     * limits.
     */
    private float speed = 1;

    // Scale bounces between 0.5 and 2.5
    private float advanceOffset(float step) {
        // Starting from 0, the first frame reaches 0.01 and is clamped up to 0.5. At 0.01 per
        // frame it then takes 200 frames to reach 2.5 and 200 more to come back, so a full cycle
        // lasts 400 frames.
        offset += step * speed;
        if (offset <= 0.5f) {
            speed = 1;
            offset = 0.5f;
        } else if (offset >= 2.5f) {
            speed = -1;
            offset = 2.5f;
        }
        return offset;
    }

}
