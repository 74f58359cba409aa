package com.sysabex.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sysabex.R;

import org.c.d.startPreview;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the boxes of the latest frame and draws their outlines onto the overlay's canvas.
 */
public final class BoxOverlay {
    private final List<startPreview.dispatchDisplayHint> boxes = new LinkedList<>();
    private final Paint boxPaint = new Paint();

    public BoxOverlay(Context context) {
        boxPaint.setColor(context.getResources().getColor(R.color.boxes));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(12.0f);
    }

    /**
     * Replaces the boxes; an empty list removes those of the previous frame.
     */
    public synchronized void setBoxes(List<startPreview.dispatchDisplayHint> results) {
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
        for (startPreview.dispatchDisplayHint box : boxes) {
            if (box.location != null) {
                canvas.drawRect(box.location, boxPaint);
            }
        }
    }
}
