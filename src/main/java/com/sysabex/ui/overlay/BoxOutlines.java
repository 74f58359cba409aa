package com.sysabex.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.sysabex.R;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

/**
 * Keeps the boxes of the latest frame and draws their outlines onto the overlay's canvas. The
 * given function tells where a box is in the frame.
 */
abstract class BoxOutlines<T> {
    private final List<T> boxes = new LinkedList<>();
    private final Paint boxPaint = new Paint();
    private final Function<T, RectF> locationOf;

    BoxOutlines(Context context, Function<T, RectF> locationOf) {
        this.locationOf = locationOf;
        boxPaint.setColor(context.getResources().getColor(R.color.boxes));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(12.0f);
    }

    /**
     * Replaces the boxes; an empty list removes those of the previous frame.
     */
    public synchronized void setBoxes(List<T> results) {
        boxes.clear();
        boxes.addAll(results);
    }

    /**
     * Draws each box in frame coordinates, only when showBoxes is true.
     */
    public synchronized void drawOverlay(Canvas canvas, boolean showBoxes) {
        if (!showBoxes) {
            return;
        }
        for (T box : boxes) {
            RectF location = locationOf.apply(box);
            if (location != null) {
                canvas.drawRect(location, boxPaint);
            }
        }
    }
}
