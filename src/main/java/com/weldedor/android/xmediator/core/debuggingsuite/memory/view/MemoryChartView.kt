/*
 * setData stores a series, the marker times and a unit, then requests a redraw. onDraw spreads
 * time from the first to the last point across the width, and values from zero to the series
 * maximum across the height.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.memory.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.memory.presentation.MemoryChartPoint

/**
 * A line chart of one memory series over the run's time, with a vertical mark at each memory
 * pressure sample and the latest value and unit in the corner.
 */
internal class MemoryChartView(context: Context) : View(context) {

    private var points: List<MemoryChartPoint> = emptyList()
    private var markers: List<Long> = emptyList()
    private var unit: String = ""

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = context.getColor(R.color.com_weldedor_color_loomit_blue)
    }
    private val markerPaint = Paint().apply {
        strokeWidth = resources.displayMetrics.density
        color = context.getColor(R.color.com_weldedor_color_x3m_red)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11 * resources.displayMetrics.scaledDensity
        color = context.getColor(R.color.com_weldedor_color_light_gray)
    }

    fun setData(series: List<MemoryChartPoint>, trimMarkers: List<Long>, unit: String) {
        points = series
        markers = trimMarkers
        this.unit = unit
        // postInvalidate lets setData be called from a non-UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty()) return
        val minTime = points.first().elapsedMs
        // The span and the maximum are floored at 1, so a single point or an all-zero series never
        // divides by zero. A lone point at 5000 ms draws at x 0.
        val timeSpan = (points.last().elapsedMs - minTime).coerceAtLeast(1L).toFloat()
        val maxValue = points.maxOf { it.value }.coerceAtLeast(1.0).toFloat()
        val w = width.toFloat()
        val h = height.toFloat()
        markers.forEach { marker ->
            val x = (marker - minTime) / timeSpan * w
            canvas.drawLine(x, 0f, x, h, markerPaint)
        }
        val path = Path()
        points.forEachIndexed { index, point ->
            val x = (point.elapsedMs - minTime) / timeSpan * w
            // Flipped because canvas y grows downward: a value of 50 against a max of 100 on a 200
            // px view sits at y 100.
            val y = h - (point.value.toFloat() / maxValue * h)
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, linePaint)
        // US locale keeps a dot as the decimal point. Using the text size as the baseline keeps
        // the label inside the top edge.
        canvas.drawText("%.1f %s".format(java.util.Locale.US, points.last().value, unit), 0f, textPaint.textSize, textPaint)
    }
}
