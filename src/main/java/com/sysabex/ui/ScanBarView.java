/*
 * Animates a vertical scanning line that sweeps back and forth across the view. start() sets the
 * scale, the ratios and the starting side, then triggers a draw. Each onDraw draws the line and,
 * while isScanning is true, posts the scanner runnable 10 ms later. The runnable moves the bar 4
 * px and calls invalidate, which causes the next onDraw. viewWidth is learned only in onDraw.
 */
package com.sysabex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.sysabex.R;
import com.sysabex.enums.Hand;

public class ScanBarView extends View {
    public double scale = 8;
    public int barPosition = 0;
    public int viewWidth;
    public boolean isScanning = false;
    public boolean showBar = false;
    public boolean movingForward = true;

    private final Paint linePaint = new Paint();
    private int viewHeight;
    private double startRatio;
    private double endRatio;
    private Handler handler;
    private Runnable scanner;

    public ScanBarView(Context context) {
        super(context);
        setup();
    }

    public ScanBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ScanBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        linePaint.setColor(getResources().getColor(R.color.id_scanning_bar));
        linePaint.setStrokeWidth(6);
        handler = new Handler();

        // The margin is viewWidth / scale. With a width of 800 and a scale of 8, the margin is 100
        // and the far edge is 700. The bar turns once it reaches 700 going forward and once it
        // drops below 100 going back, so it bounces between about 100 and 700.
        scanner = () -> {
            double barMargin = viewWidth / scale;
            final int farEdge = (int) (viewWidth - barMargin);

            // move the bar by 4px per step and reverse direction at the margins
            if (movingForward) {
                barPosition += 4;
                if (barPosition >= farEdge) {
                    movingForward = false;
                } else if (barPosition >= farEdge) {
                    barPosition -= 4;
                    if (barPosition < 0) {
                        barPosition = (int) barMargin;
                        movingForward = true;
                    }
                }
            } else {
                barPosition -= 4;
                if (barPosition < barMargin) {
                    movingForward = true;
                } else if (barPosition >= farEdge) {
                    barPosition += 4;
                    if (barPosition < 0) {
                        barPosition = farEdge;
                        movingForward = true;
                    }
                }
            }

            invalidate();
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        viewHeight = canvas.getHeight();
        viewWidth = canvas.getWidth();
        int xStart = barPosition;
        int xEnd = xStart;
        // The line runs from height / startRatio down to height minus height / endRatio. With a
        // height of 1000, a startRatio of 10 and an endRatio of 5, it spans y 100 to y 800.
        float min = (float) (canvas.getHeight() / startRatio);
        float max = (float) (canvas.getHeight() - (canvas.getHeight() / endRatio));
        if (showBar) {
            canvas.drawLine(xStart, min, xEnd, max, linePaint);
        }
        if (isScanning) {
            handler.postDelayed(scanner, 10);
        }
    }

    /**
     * viewWidth is set in onDraw, so a call before the first draw puts the bar at 0. LEFT starts
     * at the far margin moving back, and any other hand starts at the near margin moving forward.
     */
    public final void start(Hand hand, double scaleFactor, double startRatio, double endRatio) {
        this.scale = scaleFactor;
        this.startRatio = startRatio;
        this.endRatio = endRatio;
        this.isScanning = true;
        this.showBar = true;
        if (hand.equals(Hand.LEFT)) {
            barPosition = (int) (viewWidth - (viewWidth / scale));
            movingForward = false;
        } else {
            barPosition = (int) (viewWidth / scale);
            movingForward = true;
        }

        invalidate();
    }
}
