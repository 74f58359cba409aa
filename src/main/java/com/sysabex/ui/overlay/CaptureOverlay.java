/*
 * Renders a capture guide onto a canvas: a translucent layer with a rounded frame cut out of it,
 * plus detection boxes and an optional image drawn over each box. configure() fixes the preview
 * size once, and setDetections() stores each detection's location, still in preview coordinates,
 * as a Box. drawOverlay() rebuilds imageMatrix from the preview and canvas sizes and maps each
 * stored box through it, so the boxes follow the current canvas. The public methods are
 * synchronized on the instance, so updating and drawing never interleave.
 */
package com.sysabex.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Pair;
import android.util.TypedValue;

import com.sysabex.R;
import com.sysabex.ImageUtils;

import org.detection.model.Detector;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws the dimmed capture frame with rounded corners and the detection boxes onto a canvas.
 */
public final class CaptureOverlay {
    /**
     * Rebuilt on every drawOverlay call and copied by setDetections, so setDetections uses the
     * transform from the most recent draw.
     */
    public Matrix imageMatrix;
    private final Context context;
    private final float cornerRadius;
    private final List<Box> boxes = new LinkedList<>();
    private final Paint boxPaint = new Paint();
    private List<Pair<Float, RectF>> mappedRects = new LinkedList<>();
    private int rotation = 0;
    private double leftDivisor;
    private double topDivisor;
    private double rightDivisor;
    private double bottomDivisor;
    private RectF sourceRect;
    private boolean hideBoxes;
    private int imageHeight;
    private int imageWidth;
    private int orientation;
    private boolean useTopCorners = false;
    private boolean useRightCorners = false;
    public Bitmap overlayBitmap = null;
    private Paint outlinePaint = new Paint();
    /**
     * Radii are (x, y) pairs for the top-left, top-right, bottom-right and bottom-left corners, as
     * Path.addRoundRect reads them. cornersLeft rounds the two left corners with radius 140,
     * cornersTop the two top corners, and cornersRight the two right corners.
     */
    private float[] cornersLeft = {140, 140, 0, 0, 0, 0, 140, 140};
    private float[] cornersTop = {140, 140, 140, 140, 0, 0, 0, 0};
    private float[] cornersRight = {0, 0, 140, 140, 140, 140, 0, 0};
    private int overlayResId;
    private boolean configured = false;

    /**
     * Each divisor sets one frame inset as a fraction of the canvas size. An overlayResId of 0
     * means no overlay image, and rotation is the angle in degrees applied to that image. If both
     * corner flags are true, the top corners win.
     */
    public CaptureOverlay(Context context,
                    double leftDivisor, double topDivisor, double rightDivisor, double bottomDivisor,
                    int overlayResId, boolean hideBoxes, int rotation, boolean useTopCorners, boolean useRightCorners) {
        this.context = context;
        this.leftDivisor = leftDivisor;
        this.topDivisor = topDivisor;
        this.rightDivisor = rightDivisor;
        this.bottomDivisor = bottomDivisor;
        this.overlayResId = overlayResId;
        this.hideBoxes = hideBoxes;
        this.rotation = rotation;

        boxPaint.setColor(Color.RED);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(12.0f);
        boxPaint.setStrokeCap(Paint.Cap.ROUND);
        boxPaint.setStrokeJoin(Paint.Join.ROUND);
        boxPaint.setStrokeMiter(100);
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());

        this.useTopCorners = useTopCorners;
        this.useRightCorners = useRightCorners;
    }

    /**
     * Only the first call takes effect, and later calls return at once even with other sizes.
     * configured is never reset, so a changed preview size needs a new instance.
     */
    public synchronized void configure(int previewWidth, int previewHeight, int orientation, RectF deviceFrameInPreviewFrameCrop) {
        if (configured) {
            return;
        }
        imageHeight = previewHeight;
        imageWidth = previewWidth;
        this.orientation = orientation;
        configured = true;
        sourceRect = deviceFrameInPreviewFrameCrop;
    }
	
    /**
     * Each box keeps the detection's original location, and mapping to canvas space happens in
     * drawOverlay. An empty list clears all boxes.
     */
    public synchronized void setDetections(List<Detector.Detection> results) {
        overlayBitmap = null;
        final List<Pair<Float, Detector.Detection>> detections = new LinkedList<>();
        mappedRects.clear();
        Matrix matrix = new Matrix(imageMatrix);

        for (Detector.Detection result : results) {
            final RectF ogRect = new RectF(result.location);
            RectF rDisp = new RectF();
            matrix.mapRect(rDisp, ogRect);
            mappedRects.add(new Pair<>(result.confidence, rDisp));
            detections.add(new Pair<>(result.confidence, result));
        }

        if (detections.isEmpty()) {
            boxes.clear();
            return;
        }

        boxes.clear();
        for (final Pair<Float, Detector.Detection> detection : detections) {
            Box box = new Box();
            box.score = detection.first;
            box.rect = new RectF(detection.second.location);
            box.label = detection.second.label;
            box.color = context.getResources().getColor(R.color.boxes);
            boxes.add(box);
        }
    }

    public synchronized void clearBoxes() {
        boxes.clear();
    }
	
    public synchronized void drawOverlay(Canvas canvas, boolean trackFrame) {
        // The preview's width and height are swapped against the canvas. A 1280x720 preview on a
        // 1080x1920 canvas gives min(1080/720, 1920/1280) = 1.5, so imageX is 1080 and imageY is
        // 1920.
        float scale = Math.min(
                (float) canvas.getWidth() / imageHeight,
                (float) canvas.getHeight() / imageWidth);

        int imageX = (int) (imageHeight * scale);
        int imageY = (int) (imageWidth * scale);
        imageMatrix = ImageUtils.createTransformMatrix(imageWidth, imageHeight, imageY, imageX, 0);

        // init bitmap if an overlay is configured
        Bitmap overlayBmp = null;
        // The resource is decoded and rotated again on every draw, with filtering on for the
        // rotation.
        if (overlayResId != 0) {
            overlayBmp = BitmapFactory.decodeResource(context.getResources(), overlayResId);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            overlayBmp = Bitmap.createBitmap(overlayBmp, 0, 0, overlayBmp.getWidth(), overlayBmp.getHeight(), matrix, true);
        }

        Matrix matrix = new Matrix(imageMatrix);

        RectF rDisp = new RectF();
        matrix.mapRect(rDisp, new RectF(sourceRect));

        // With a 1080-wide canvas and left and right divisors of 8, the frame spans x 135 to 945.
        // The top and bottom divisors work the same way on the height.
        final RectF boundingRect = new RectF(
                (int) (canvas.getWidth() / leftDivisor),
                (int) (canvas.getHeight() / topDivisor),
                (int) (canvas.getWidth() - canvas.getWidth() / rightDivisor),
                (int) (canvas.getHeight() - canvas.getHeight() / bottomDivisor));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(context.getResources().getColor(R.color.boxes));
        outlinePaint.setStrokeWidth(10);

        Path squarePath = new Path();

        float[] corners = cornersLeft;

        if (useTopCorners) {
            corners = cornersTop;
        } else if (useRightCorners) {
            corners = cornersRight;
        }

        Paint dimPaint = new Paint();

        squarePath.addRoundRect(boundingRect, corners, Path.Direction.CW);

        // Create overlay layer that dims everything except inside of rounded corner rectangle
        dimPaint.setStyle(Paint.Style.FILL);
        dimPaint.setColor(context.getResources().getColor(R.color.boxes_transparent));
        // Order matters: the whole canvas is tinted first, then CLEAR erases the pixels inside the
        // path so the frame shows through. The outline is drawn last so that it is not erased.
        canvas.drawPaint(dimPaint);
        dimPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(squarePath, dimPaint);
        canvas.drawPath(squarePath, outlinePaint);

        // Boxes are drawn only when tracking is requested or an overlay image is configured.
        if (trackFrame || overlayResId != 0) {
            for (final Box box : boxes) {
                RectF scaledRect2f = new RectF(box.rect);
                imageMatrix.mapRect(scaledRect2f);
                boxPaint.setColor(context.getResources().getColor(R.color.boxes));
                // The corner radius is an eighth of the shorter side, so a 400x240 box gets 30.
                float cornerSize = Math.min(scaledRect2f.width(), scaledRect2f.height()) / 8.0f;

                // draw the box outline and/or the overlay bitmap if configured
                if (!hideBoxes) {
                    canvas.drawRoundRect(scaledRect2f, cornerSize, cornerSize, boxPaint);
                }

                // The overlay image is stretched to each box's mapped size and drawn at the box's
                // top-left corner.
                if (overlayBmp != null) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                            overlayBmp,
                            (int) scaledRect2f.width(),
                            (int) scaledRect2f.height(),
                            true);

                    canvas.drawBitmap(scaledBitmap, scaledRect2f.left, scaledRect2f.top, null);
                }
            }
        }
    }

    /**
     * One detection with its score and label, with rect kept in preview coordinates until
     * drawOverlay maps it.
     */
    static final class Box {
        float score;
        RectF rect;
        String label;
        int color;
    }
}
