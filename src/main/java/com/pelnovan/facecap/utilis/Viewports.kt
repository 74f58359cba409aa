/*
 * onDraw asks the subclass for the window rectangle, builds one path of the whole view plus that
 * window's shape, and fills it with translucent black under EVEN_ODD. It then strokes the window
 * shape on its own. The geometry is recomputed from the current size on every draw, so a resize
 * needs no extra work. RectangleViewport invalidates itself when its height is set.
 */
package com.pelnovan.facecap.utilis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the camera preview around a centred window; subclasses give the window's outline.
 */
abstract class Viewport(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val shade = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }

    abstract fun window(width: Float, height: Float): RectF

    abstract fun Path.addWindow(rect: RectF)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = window(width.toFloat(), height.toFloat())
        val path = Path().apply {
            // Areas covered by both shapes count twice and stay unfilled, which cuts the window
            // out of the shade.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addWindow(rect)
        }
        canvas.drawPath(path, shade)
        canvas.drawPath(Path().apply { addWindow(rect) }, border)
    }
}

/** Oval face guide. */
class OvalViewport(context: Context, attrs: AttributeSet?) : Viewport(context, attrs) {
    override fun window(width: Float, height: Float): RectF {
        val w = width * 0.7f
        // On a 1000 by 1500 view the oval is 700 by 945, with its top-left corner at (150, 277.5).
        val h = w * 1.35f
        return RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    override fun Path.addWindow(rect: RectF) = addOval(rect, Path.Direction.CW)
}

/** Rectangular ID-card window whose height can be set. */
class RectangleViewport(context: Context, attrs: AttributeSet?) : Viewport(context, attrs) {
    private var boxHeight = 600f

    fun setHeight(height: Float) {
        boxHeight = height
        invalidate()
    }

    override fun window(width: Float, height: Float): RectF {
        val w = width * 0.9f
        // The box never exceeds 90% of the view height. For example, the default 600 on a 500-high
        // view becomes 450.
        val h = minOf(boxHeight, height * 0.9f)
        return RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    override fun Path.addWindow(rect: RectF) = addRoundRect(rect, 24f, 24f, Path.Direction.CW)
}
