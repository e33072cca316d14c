/*
 * Fits a TextView's text to its padded content box by picking the largest text size whose layout
 * fits the height, then growing the size into spare height while compressing glyphs horizontally.
 * The result is split into lines, and each line becomes its own StaticLayout in layouts. onDraw
 * stacks those layouts vertically and centers each one; while the list is empty it falls back to
 * normal TextView drawing. Resizing reruns when the bounds change and on every text change, and
 * setTextColor keeps the shared paint's color in step.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView

import java.util.concurrent.CopyOnWriteArrayList

public open class AutoSizeTextView(context: Context?) : TextView(context) {
    /** Vom aceasta să folosim după rezolvarea dimensiunii. */
    public val layouts = CopyOnWriteArrayList<StaticLayout>()

    public val allowScaleX: Boolean = true
    public val fitLines: Boolean = true
    public val splitWords: Boolean = true
    public var stepSize: Float = 2f
    /**
     * Fraction of the starting horizontal scale removed on each retry while a line still
     * overflows; for example, 2% of 0.8 is 0.016.
     */
    public val scaleStep: Float = 0.02f

    init {
        // Replaces the default step with the density value returned for this context, so on a
        // density-3 screen the size search shrinks by 3 px per try.
        stepSize = DisplayHelper.displayMetrics(this.context).density

        paint.color = currentTextColor
        paint.isAntiAlias = true
        paint.isSubpixelText = true
    }

    /**
     * Lays out text at the given pixel width with leading alignment, the view's own line spacing
     * and no font padding, so the height compared in resizeText covers only the lines.
     */
    public fun buildLayout(text: CharSequence, paint: TextPaint, size: Int): StaticLayout {
        return StaticLayout.Builder
            .obtain(text, 0, text.length, paint, size)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(false)
            .build()
    }

    /**
     * Expects the content size without padding. A zero or negative size, as seen before the first
     * layout pass, returns early and leaves the previous layouts untouched.
     */
    public fun resizeText(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return

        val text = text

        // Clears horizontal scaling left by an earlier pass before the paint is copied, so the fit
        // search measures unscaled glyphs.
        paint.textScaleX = 1f

        val originalPaint = paint
        // Trial sizes go to a copy, so the view's own paint changes only once a size is chosen.
        val paint = TextPaint(originalPaint)
        // Starts at the full height in pixels and drops by stepSize until the layout fits: with
        // height 100 and step 3 it tries 100, 97, 94 and so on, stopping at the first layout no
        // taller than 100.
        var fontSize = height.toFloat()
        var layout: StaticLayout? = null

        while (fontSize > 0) {
            paint.textSize = fontSize
            layout = buildLayout(text, paint, width)
            if (layout.height <= height) {
                break
            } else {
                fontSize -= stepSize
            }
        }

        if (layout == null) return

        if (allowScaleX) {
            val lineCount = layout.lineCount
            if (lineCount == 0) return
            val lineSpaceDiff = height - layout.height
            val targetHeight = (fontSize + (lineSpaceDiff / lineCount))
            if (targetHeight == 0f) return
            val scale = fontSize / targetHeight

            originalPaint.textScaleX = scale

            fontSize = targetHeight
        }

        originalPaint.textSize = fontSize

        // Cleared only after the final size is set, then refilled below with one layout per line.
        layouts.clear()

        layout = buildLayout(text, originalPaint, width)

        val sl = layout

        // With splitWords on, a single-line layout keeps its text whole. When there are more words
        // than lines, the words are regrouped so each line aims at an equal share of the total
        // width; otherwise every word becomes its own line.
        val lines = if (splitWords) {
            val text: CharSequence = sl.text
            val paint: TextPaint = sl.paint
            val linesCount: Int = sl.lineCount

            when {
                linesCount <= 1 -> ListHelpers.singletonList(text.toString())

                else -> {
                    val words: List<String> = text.split(" ")

                    if (words.size > linesCount) {
                        // For example, text measuring 300 px over three layout lines gives a 100
                        // px target per line.
                        val targetLineWidth = paint.measureText(text, 0, text.length) / linesCount
                        val spaceWidth = paint.measureText(" ")
                        val lines = mutableListOf<String>()
                        var currentWidth = 0f
                        var currentLine = StringBuilder()

                        for (word in words) {
                            val wordWidth = paint.measureText(word)

                            // A word opens a new line only if adding it would pass the target and
                            // fewer than linesCount - 1 lines are closed. The last line therefore
                            // takes every remaining word, and the count never exceeds the
                            // layout's.
                            if (currentLine.isNotEmpty() && currentWidth + spaceWidth + wordWidth > targetLineWidth) {
                                if (lines.size < linesCount - 1) {
                                    lines.add(currentLine.toString())
                                    currentLine = StringBuilder(word)
                                    currentWidth = wordWidth
                                    continue
                                }
                            }

                            if (currentLine.isNotEmpty()) {
                                currentLine.append(' ')
                                currentWidth += spaceWidth
                            }

                            currentLine.append(word)
                            currentWidth += wordWidth
                        }

                        if (currentLine.isNotEmpty()) {
                            lines.add(currentLine.toString())
                        }

                        lines
                    } else {
                        words
                    }
                }
            }
        } else {
            null
        }

        // Word-based lines are kept only when their count matches the layout's line count.
        // Otherwise, or when splitWords is off, the layout's own line breaks are used.
        val list = (if (lines != null && lines.size != layout.lineCount) {
            null
        } else {
            lines
        }) ?: run {
            val newLines: ArrayList<String> = ArrayList()

            for (i in 0 until layout.lineCount) {
                val line = if (i >= 0 && i < layout.lineCount) {
                    layout.text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString() as String?
                } else {
                    null
                }

                line?.e0()?.toString()?.let(newLines::add)
            }

            newLines
        }

        for (line in list) {
            val textPaint = TextPaint(originalPaint)

            if (fitLines) {
                val oldScale = textPaint.textScaleX
                val widthF = width.toFloat()
                // Sets scaleX so the line's measured width matches the view width, for example 200
                // / 250 = 0.8. It is then lowered by 2% of that start value, 0.016 here, until the
                // measurement fits.
                var currentScale = widthF / textPaint.measureText(line)
                val offset = currentScale * scaleStep

                textPaint.textScaleX = currentScale

                while (textPaint.measureText(line) > widthF) {
                    currentScale -= offset

                    textPaint.textScaleX = currentScale
                }

                textPaint.textScaleX = oldScale
                textPaint.textScaleX = currentScale
            }

            // Each line gets its own full-width layout that carries its own horizontal scale.
            layouts.add(buildLayout(line, textPaint, width))
        }
    }

    public override fun onDraw(canvas: Canvas) {
        if (layouts.isEmpty()) {
            super.onDraw(canvas)
        } else {
            // restoreToCount in the finally block returns the canvas to this saved state even if
            // drawing throws.
            val save = canvas.save()

            try {
                for (layout in layouts) {
                    var left = 0f

                    for (i in 0 until layout.lineCount) {
                        val lineWidth = layout.getLineWidth(i)

                        if (lineWidth > left) {
                            left = lineWidth
                        }
                    }

                    // Centers the layout by its widest line: a 120 px line in a 200 px layout
                    // shifts 40 px right, and a line as wide as the layout gets no shift.
                    if (left < layout.width) {
                        left = (layout.width - left) / 2f
                    } else {
                        left = 0f
                    }

                    canvas.translate(left, 0f)

                    layout.draw(canvas)

                    // Undoes the horizontal shift and moves down by this layout's height, so the
                    // next line is drawn directly below.
                    canvas.translate(-left, layout.height.toFloat())
                }
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Recomputes only when the bounds changed, using the box inside the padding.
        if (changed) {
            val width = right - left - paddingLeft - paddingRight
            val height = bottom - top - paddingBottom - paddingTop

            resizeText(width, height)
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Uses the current size. Before the first layout that size minus padding is not positive,
        // so resizeText returns early and onLayout performs the first fit.
        resizeText(
            width - paddingLeft - paddingRight,
            height - paddingBottom - paddingTop,
        )
    }

    public override fun setTextColor(color: Int) {
        super.setTextColor(color)
        // Layouts are built from copies of this paint, so its color must follow the text color.
        paint.color = color
    }
}
