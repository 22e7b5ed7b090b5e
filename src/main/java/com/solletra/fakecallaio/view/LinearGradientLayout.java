/*
 * Draws a linear gradient over the whole view and slides it a little on every frame, giving an
 * animated background behind the layout's children. onSizeChanged builds the gradient, matrix and
 * bounds from the current size, and onDraw relies on them, so onDraw must not run before the first
 * size change. Each onDraw advances an offset, shifts the shader by it and requests another frame,
 * so the motion continues as long as the view keeps drawing. setColors swaps the gradient's
 * colours while the running offset carries on.
 */
package com.solletra.fakecallaio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.solletra.fakecall.aio.R;

import timber.log.Timber;

public class LinearGradientLayout extends FrameLayout {

    private Paint paint;
    private Matrix matrix;
    private RectF bounds;
    private LinearGradient gradient;
    private float offset;

    private float width = 0;
    private float height = 0;
    private int[] colors;

    public LinearGradientLayout(Context context) {
        super(context);
        init();
    }

    public LinearGradientLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearGradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LinearGradientLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
            // The default colours put the end colour first and the start colour second; setColors
            // can replace them.
            colors = new int[]{
                    ContextCompat.getColor(getContext(), R.color.note9_end_color),
                    ContextCompat.getColor(getContext(), R.color.note9_start_color)
            };

        // Once a shader is set it paints over the white colour. The fill style covers the whole
        // rectangle.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        offset = advanceOffset(60.0F);
        // Translating the shader by -offset on both axes slides the pattern diagonally. Example:
        // after three frames the offset is 180, so the gradient is drawn 180 pixels left and 180
        // pixels up.
        matrix.setTranslate(-offset, -offset);
        Timber.d("translate: " + offset);
        gradient.setLocalMatrix(matrix);
        canvas.drawRect(bounds, paint);
        // Schedules the next frame, so the drawing repeats without any outside timer.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The gradient runs from bottom-left (0, height) to top-right (width, 0). MIRROR repeats
        // the band reversed past that line, so the ever-growing shift keeps sweeping between the
        // two colours instead of running off the end.
        gradient = new LinearGradient(0, height, width, 0, colors, null, Shader.TileMode.MIRROR);
        paint.setShader(gradient);
        matrix = new Matrix();
        bounds = new RectF(0, 0, width, height);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // The new gradient has no local matrix until the next onDraw sets one from the current
        // offset.
        gradient = new LinearGradient(0, height, width, 0, colors, null, Shader.TileMode.MIRROR);
        paint.setShader(gradient);
    }

    /**
     * It stays 1 here, so each frame adds exactly the step passed in.
     */
    private float speed = 1;

    private float advanceOffset(float step) {
        offset += step * speed;
        return offset;
    }

}
