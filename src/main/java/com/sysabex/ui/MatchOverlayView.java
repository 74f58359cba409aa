package com.sysabex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sysabex.R;

/**
 * Shows the progress of matching in totalDuration / stepDuration steps. While scanning, a line
 * moves down one step per draw; while animating, a step is added every stepDuration ms. Once
 * finished, a frame in the success colour is drawn instead.
 */
public class MatchOverlayView extends View {
    public boolean animating = false;
    public boolean scanning = false;
    public boolean finished = false;
    public int currentStep = 0;
    public long stepDuration = 100;
    public long totalDuration = 3000;

    private final Paint paint = new Paint();

    public MatchOverlayView(Context context) {
        super(context);
        setup();
    }

    public MatchOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    /**
     * Starts the scan over the finger area: the line runs for scanSeconds, then the frame is
     * shown. The code and the other two times are not used by this view.
     */
    public void startMatchAnimation(int code, double scanSeconds, double holdSeconds, double fadeSeconds) {
        totalDuration = Math.round(scanSeconds * 1000);
        currentStep = 0;
        finished = false;
        scanning = true;
        animating = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int steps = (int) (totalDuration / stepDuration);
        if (finished) {
            paint.setColor(getResources().getColor(R.color.id_success));
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
            return;
        }
        if (scanning) {
            paint.setColor(getResources().getColor(R.color.id_scanning_bar));
            float y = canvas.getHeight() * (float) Math.min(currentStep, steps) / steps;
            canvas.drawLine(0, y, canvas.getWidth(), y, paint);
        }
        if (animating) {
            if (currentStep < steps) {
                currentStep++;
                postInvalidateDelayed(stepDuration);
            } else {
                animating = false;
                scanning = false;
                finished = true;
                invalidate();
            }
        }
    }
}
