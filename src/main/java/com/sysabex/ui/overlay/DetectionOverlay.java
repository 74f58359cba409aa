package com.sysabex.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sysabex.R;

import org.detection.core.Detector;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the detections of the latest frame and draws their outlines onto the overlay's canvas.
 */
public final class DetectionOverlay {
    private final List<Detector.Detection> boxes = new LinkedList<>();
    private final Paint boxPaint = new Paint();

    public DetectionOverlay(Context context) {
        boxPaint.setColor(context.getResources().getColor(R.color.boxes));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(12.0f);
    }

    /**
     * Replaces the boxes; an empty list removes those of the previous frame.
     */
    public synchronized void setDetections(List<Detector.Detection> results) {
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
        for (Detector.Detection box : boxes) {
            if (box.location != null) {
                canvas.drawRect(box.location, boxPaint);
            }
        }
    }
}
