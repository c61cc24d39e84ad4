/*
 * Draws a self-driven spinner of two 100-degree arcs: an accent-coloured outer arc turning
 * clockwise and a primary-coloured inner arc turning the other way. Each onDraw draws both arcs
 * from the shared angle, advances that angle and, while the view is visible, schedules the next
 * frame.
 */
package com.mirorex.jobswipe.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welnotro.jobswipe.R;

/**
 * Indeterminate progress drawn as two arcs turning in opposite directions.
 */
public class DualProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Start angle in degrees, kept in 0 to 359 by the modulo after each frame.
     */
    private float angle;

    public DualProgressView(Context context) {
        this(context, null);
    }

    public DualProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Four density-independent pixels, e.g. 8 px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Fits a square on the smaller side, inset by one stroke so the stroke isn't clipped; a
        // 100×120 view with an 8 px stroke gets bounds 8..92.
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        canvas.drawArc(bounds, angle, 100, false, paint);
        float inset = stroke * 3;
        // Pulls the same rect in by three strokes per side, so with an 8 px stroke the inner arc
        // spans 32..68.
        bounds.inset(inset, inset);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawArc(bounds, -angle, 100, false, paint);
        // Six degrees per frame, so a full turn takes 60 frames.
        angle = (angle + 6) % 360;
        // Once the view is not VISIBLE, no further frame is requested and the loop stops.
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
