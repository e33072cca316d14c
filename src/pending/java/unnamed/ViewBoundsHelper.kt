/*
 * Samples a representative color from drawables and works out the rectangles that drawables and
 * text lines occupy on screen inside a view. collectDrawableInfo unwraps inset, state-list and
 * layer drawables recursively. It samples a leaf drawable's color by drawing it into a 5x5 bitmap
 * and returns DrawableInfo records carrying bounds, intrinsic size, color and an optional layer
 * gravity. computeBounds places one record inside a view: for an ImageView with fitToBounds set it
 * reproduces the scale-type transform, otherwise it uses the TextView compound-drawable strip or
 * the layer gravity. getTextLineBounds lays the TextView's text out again and turns each line into
 * a ColorRegion in the current text color.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

class ViewBoundsHelper {

    /**
     * Snapshot of a drawable's bounds and intrinsic size plus its sampled color; intrinsic sizes
     * are -1 when the drawable has none, which computeBounds checks for.
     */
    class DrawableInfo(
        drawable: Drawable,
        @ColorInt
        val color: Int
    ) {
        val bounds: Rect = drawable.bounds

        val intrinsicWidth = drawable.intrinsicWidth

        val intrinsicHeight = drawable.intrinsicHeight

        /**
         * Set only for records taken from a LayerDrawable layer; computeBounds uses it to place
         * the drawable in the padding rect when no text area applies.
         */
        var gravity: Int? = null

        /**
         * When true and the view is an ImageView, computeBounds maps the drawable through the
         * view's scale type instead of using gravity.
         */
        var fitToBounds = false

    }

    /**
     * HelperFactory is built on first access of value; lazy's default mode synchronizes that first
     * initialization across threads.
     */
    val lazyFactory = lazy {
        HelperFactory()
    }

    companion object {

        /**
         * Returns one record per sampled leaf, or an empty list when nothing can be rendered.
         * Ripples are skipped entirely, and a DrawerArrowDrawable takes its color straight from
         * its paint without rendering.
         */
        @JvmStatic
        fun collectDrawableInfo(drawable: Drawable): List<DrawableInfo> {
            when (drawable) {
                is RippleDrawable -> return emptyList()
                is InsetDrawable -> {
                    // An inset with no inner drawable contributes nothing.
                    return if (drawable.drawable != null) {
                        collectDrawableInfo(drawable.drawable!!)
                    } else emptyList()
                }
                is StateListDrawable -> {
                    // Only the drawable for the current state is sampled, so the result follows
                    // the view's present state.
                    return collectDrawableInfo(drawable.current)
                }
                is LayerDrawable -> {
                    val layers = ArrayList<DrawableInfo>()
                    for (index in 0 until drawable.numberOfLayers) {
                        val originalDrawable = drawable.getDrawable(index)
                        val constantState = originalDrawable?.constantState
                        // Each layer is cloned through its constant state and given the layer's
                        // bounds, so the recorded bounds are the layer's own and the later
                        // setBounds(0, 0, 5, 5) lands on a separate object; layers without
                        // constant state are skipped.
                        val clonedDrawable = if (originalDrawable == null || constantState == null) {
                            null
                        } else {
                            constantState.newDrawable()?.apply {
                                bounds = originalDrawable.bounds
                            }
                        }
                        if (clonedDrawable != null) {
                            // Only the first record per layer is kept, so a nested layer drawable
                            // contributes just its first sampled sub-layer.
                            val drawableLayerInfo = collectDrawableInfo(clonedDrawable).firstOrNull()
                            if (drawableLayerInfo != null) {
                                // The layer's gravity is stored so computeBounds can position this
                                // layer within the view's padding rect.
                                drawableLayerInfo.gravity = drawable.getLayerGravity(index)
                                layers.add(drawableLayerInfo)
                            }
                        }
                    }
                    return layers
                }
                is DrawerArrowDrawable -> {
                    val color = drawable.paint.color
                    return listOf(DrawableInfo(drawable, color))
                }
                else -> {
                    // Captured before the branches because it is passed as the alpha argument to
                    // computeColor below.
                    val isBitmapDrawable = drawable is BitmapDrawable
                    // render the drawable into a 5x5 bitmap to sample its color
                    val bitmapHolder = if (drawable is BitmapDrawable &&
                        5 == drawable.intrinsicWidth &&
                        5 == drawable.intrinsicHeight
                    ) {
                        // A bitmap that is already 5x5 is used directly and marked not to be
                        // recycled, since the drawable still owns it.
                        BitmapHolder(drawable.bitmap, recycle = false)
                    } else {
                        if (drawable is BitmapDrawable) {
                            val scaledBitmap = Bitmap.createScaledBitmap(
                                drawable.bitmap,
                                5,
                                5,
                                true
                            )
                            // createScaledBitmap may hand back the source bitmap itself, so
                            // recycling is enabled only when a distinct bitmap came back.
                            BitmapHolder(scaledBitmap, recycle = scaledBitmap !== drawable.bitmap)
                        } else {
                            val constantState = drawable.constantState
                            // Non-bitmap drawables are rendered through a clone so that resizing
                            // to 5x5 does not change the live drawable's bounds.
                            val clonedDrawable = if (constantState == null) {
                                null
                            } else {
                                constantState.newDrawable()?.apply {
                                    bounds = drawable.bounds
                                }
                            }
                            if (clonedDrawable != null) {
                                // ARGB_8888 keeps the alpha channel of whatever the drawable
                                // paints.
                                val bitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)

                                // fall back to the tint filter when no color filter is set
                                var colorFilter = drawable.colorFilter
                                // The fallback reads the field named mTintFilter by reflection;
                                // any failure, including a null value failing the non-null cast,
                                // leaves the filter null.
                                if (colorFilter == null) {
                                    try {
                                        colorFilter = MiscHelpers2.getPropertyValue(
                                            "mTintFilter",
                                            drawable
                                        ) as ColorFilter
                                    } catch (error: Exception) {
                                        // do nothing
                                    }
                                }
                                // Copying the original's filter onto the clone lets the sample
                                // reflect the tint the user actually sees.
                                clonedDrawable.colorFilter = colorFilter
                                // The whole drawable is squeezed into the 5x5 bitmap regardless of
                                // its real bounds, so the sample covers all of it.
                                clonedDrawable.setBounds(0, 0, 5, 5)

                                val canvas = Canvas(bitmap)
                                clonedDrawable.draw(canvas)

                                BitmapHolder(bitmap)
                            } else {
                                // no bitmap
                                BitmapHolder()
                            }
                        }
                    }

                    // The bitmap is recycled after sampling only when a color was produced and the
                    // holder marks the bitmap as owned.
                    val color = bitmapHolder.bitmap?.run {
                        DeflateUtil.computeColor(
                            bitmap = this,
                            temporaryBitmapSize = 5,
                            sampleSize = 4,
                            region = null,
                            alpha = isBitmapDrawable
                        )
                    }?.also {
                        if (bitmapHolder.recycle) {
                            bitmapHolder.bitmap!!.recycle()
                        }
                    }
                    // A drawable that yielded no color contributes no record.
                    return if (color == null) {
                        emptyList()
                    } else {
                        listOf(DrawableInfo(drawable, color))
                    }
                }
            }
        }


        /**
         * Returns the on-screen rect for one drawable, or null when drawableRect is empty or the
         * placed rect misses it. paddingRect is the view's frame, which the view's padding is
         * measured inside, and drawableRect acts as the clip.
         */
        @JvmStatic
        fun computeBounds(
            view: View,
            drawableInfo: DrawableInfo,
            paddingRect: Rect,
            drawableRect: Rect
        ): Rect? {
            if (drawableRect.isEmpty) {
                return null
            }

            // Image View
            if (view is ImageView && drawableInfo.fitToBounds) {
                val scaleToFitModes = ScaleToFitTable.modes
                val drawableWidth = drawableInfo.intrinsicWidth
                val drawableHeight = drawableInfo.intrinsicHeight
                val scaleType = view.scaleType
                var matrix: Matrix? = view.imageMatrix
                // Content area inside the view's padding; e.g. a 200-wide frame with 10 px padding
                // on each side gives viewWidth 180.
                val viewWidth = paddingRect.width() - view.paddingLeft - view.paddingRight
                val viewHeight = paddingRect.height() - view.paddingTop - view.paddingBottom
                // True when each axis either has no intrinsic size or exactly matches the content
                // area, in which case no transform is needed.
                val dScaleToFit = ((drawableWidth < 0 || viewWidth == drawableWidth) &&
                        (drawableHeight < 0 || viewHeight == drawableHeight))
                val drawableBounds: Rect
                // FIT_XY and drawables without a positive intrinsic size stretch to fill the whole
                // content area in the else branch.
                if (drawableWidth > 0 && drawableHeight > 0 && ImageView.ScaleType.FIT_XY != scaleType) {
                    drawableBounds = Rect(0, 0, drawableWidth, drawableHeight)
                    val dsp = RectF()
                    val vsp = RectF()
                    if (ImageView.ScaleType.MATRIX == scaleType) {
                        // An identity matrix is dropped so mapping is skipped.
                        if (matrix.isIdentity) {
                            matrix = null
                        }
                    } else {
                        if (dScaleToFit) {
                            matrix = null
                        } else if (ImageView.ScaleType.CENTER == scaleType) {
                            // Centers at natural size, e.g. 100x100 in 180x180 translates by
                            // 40,40; a larger drawable gets a negative offset.
                            matrix.setTranslate(
                                ((viewWidth - drawableWidth) * 0.5f).rounded(),
                                ((viewHeight - drawableHeight) * 0.5f).rounded()
                            )
                        } else if (ImageView.ScaleType.CENTER_CROP == scaleType) {
                            var dx = 0f
                            var dy = 0f
                            val scale: Float
                            // The cross-multiplication compares aspect ratios without dividing. A
                            // relatively wider drawable is scaled to the view's height and
                            // centered horizontally. Example: 200x100 into 100x100 gives scale 1.0
                            // and dx -50, so the sides are cropped.
                            if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
                                scale = viewHeight.toFloat() / drawableHeight.toFloat()
                                dx = (viewWidth - drawableWidth * scale) * 0.5f
                            } else {
                                scale = viewWidth.toFloat() / drawableWidth.toFloat()
                                dy = (viewHeight - drawableHeight * scale) * 0.5f
                            }
                            matrix.setScale(scale, scale)
                            matrix.postTranslate(dx.rounded(), dy.rounded())
                        } else if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
                            val scale: Float
                            val dx: Float
                            val dy: Float
                            // Drawables that already fit are never enlarged; otherwise the smaller
                            // ratio shrinks both axes. Example: 400x200 into 200x200 gives scale
                            // 0.5, dx 0, dy 50.
                            if (drawableWidth <= viewWidth && drawableHeight <= viewHeight) {
                                scale = 1f
                            } else {
                                val sx = viewWidth.toFloat() / drawableWidth.toFloat()
                                val sy = viewHeight.toFloat() / drawableHeight.toFloat()
                                scale = minOf(sx, sy)
                            }
                            dx = ((viewWidth - drawableWidth * scale) * 0.5f).rounded()
                            dy = ((viewHeight - drawableHeight * scale) * 0.5f).rounded()
                            matrix.setScale(scale, scale)
                            matrix.postTranslate(dx, dy)
                        } else {
                            // FIT_START, FIT_CENTER and FIT_END map rect to rect
                            dsp.set(
                                0f, 0f,
                                drawableWidth.toFloat(),
                                drawableHeight.toFloat()
                            )
                            vsp.set(
                                0f, 0f,
                                viewWidth.toFloat(),
                                viewHeight.toFloat()
                            )
                            val scaleType = when (scaleType) {
                                ImageView.ScaleType.MATRIX -> 0
                                ImageView.ScaleType.FIT_XY -> 1
                                ImageView.ScaleType.FIT_START -> 2
                                ImageView.ScaleType.FIT_CENTER -> 3
                                ImageView.ScaleType.FIT_END -> 4
                                ImageView.ScaleType.CENTER -> 5
                                ImageView.ScaleType.CENTER_CROP -> 6
                                ImageView.ScaleType.CENTER_INSIDE -> 7
                            }
                            // Only FIT_START, FIT_CENTER and FIT_END reach this branch, because
                            // MATRIX, FIT_XY and the centered types are handled earlier. Their
                            // codes 2 to 4, minus one, read modes at indices 1 to 3.
                            matrix.setRectToRect(dsp, vsp, scaleToFitModes[scaleType - 1])
                        }
                    }
                    // The intrinsic rect is mapped through the transform and rounded back, giving
                    // its position inside the content area.
                    val r = RectF(drawableBounds)
                    if (matrix != null) {
                        matrix.mapRect(r)
                    }
                    r.round(drawableBounds)
                } else {
                    // Stretched case: the drawable covers the whole content area.
                    drawableBounds = Rect(0, 0, viewWidth, viewHeight)
                }
                // adjust
                drawableBounds.offset(view.paddingLeft, view.paddingTop)
                // Shifting by the padding and then by the frame's origin puts the rect in the same
                // coordinate space as drawableRect.
                drawableBounds.offset(paddingRect.left, paddingRect.top)
                return drawableBounds.intersectRects(drawableRect)
            }

            // area of the first compound drawable, if any
            val gravityRect = if (view is TextView) {
                // getCompoundDrawables returns left, top, right and bottom in that order, so the
                // index identifies the side.
                val drawables = view.compoundDrawables
                // indexOfFirst gives -1 when no compound drawable exists; that falls to else and
                // yields no gravity rect.
                val drawableIndex = drawables.indexOfFirst { it != null }
                val textRect = Rect(paddingRect)
                textRect.left += view.paddingLeft
                textRect.top += view.paddingTop
                textRect.right -= view.paddingRight
                textRect.bottom -= view.paddingBottom
                // The text rect is cut down to the strip on that side. Example: with a left
                // drawable, the right edge becomes paddingRect.left + compoundPaddingLeft, so only
                // the strip holding the drawable remains.
                when (drawableIndex) {
                    0 -> {
                        textRect.right = paddingRect.left + view.compoundPaddingLeft
                    }
                    1 -> {
                        textRect.bottom = paddingRect.top + view.compoundPaddingTop
                    }
                    2 -> {
                        textRect.left = paddingRect.right - view.compoundPaddingRight
                    }
                    3 -> {
                        textRect.top = paddingRect.bottom - view.compoundPaddingBottom
                    }
                    else -> null
                }?.let { GravityRect(view.gravity, textRect) }
            } else null

            val drawableGravity = drawableInfo.gravity
            val drawableBounds = Rect(drawableInfo.bounds)

            // compute gravity
            return if (gravityRect == null && drawableGravity == null) {
                drawableRect
            } else {
                val baseRect: Rect
                val gravity: Int
                // The compound-drawable strip with the view's gravity takes precedence over the
                // layer gravity.
                if (gravityRect != null) {
                    baseRect = gravityRect.rect
                    gravity = gravityRect.gravity
                } else {
                    baseRect = paddingRect
                    // Non-null here, because the outer check excluded the case where both are
                    // null.
                    gravity = drawableGravity!!
                }
                val resultRect = Rect()
                // Positions a rect the size of the drawable's bounds in baseRect, e.g. CENTER with
                // 20x20 in (0, 0, 100, 100) gives (40, 40, 60, 60).
                Gravity.apply(
                    gravity,
                    drawableBounds.width(),
                    drawableBounds.height(),
                    baseRect,
                    resultRect
                )
                // intersect shrinks resultRect to the overlap and returns false when there is
                // none, which becomes null.
                if (resultRect.intersect(drawableRect)) {
                    resultRect
                } else {
                    null
                }
            }
        }
    }

    /**
     * Rebuilds a StaticLayout from the view's text, paint, alignment, direction, spacing, line
     * limit and ellipsis. It returns one ColorRegion per laid-out line, placed by the view's
     * gravity within the text area and clipped to it. Text that lays out to no lines gives an
     * empty list.
     */
    fun getTextLineBounds(view: TextView, drawableRect: Rect, multiline: Boolean): ArrayList<ColorRegion> {

        // Compound paddings include both the view padding and the space taken by compound
        // drawables, so textRect is where the text itself may draw.
        val textRect = Rect(drawableRect)
        textRect.left += view.compoundPaddingLeft
        textRect.top += view.compoundPaddingTop
        textRect.right -= view.compoundPaddingRight
        textRect.bottom -= view.compoundPaddingBottom
        val width = textRect.width()

        // text
        val text = view.transformationMethod?.let { transformationMethod ->
            transformationMethod.getTransformation(view.text, view)?.toString()
        } ?: view.text.toString()

        // create static layout
        val paint = view.paint
        val layoutDirection = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // getLayoutAlignment is invoked by reflection, and any failure or null result falls back
        // to mapping the gravity.
        val alignment = try {
            MiscHelpers2.invokeInstanceMethod<Layout.Alignment?>(view, "getLayoutAlignment")
        } catch (error: Exception) {
            null
        } ?: when (view.gravity) {
            Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.CENTER -> Layout.Alignment.ALIGN_CENTER
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // Explicit text directions map one to one; any other value uses first-strong detection
        // defaulting to the layout direction.
        val textDirection = when (view.textDirection) {
            View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR

            View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR

            View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL

            View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE

            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR

            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL

            else -> if (layoutDirection) {
                TextDirectionHeuristics.FIRSTSTRONG_RTL
            } else {
                TextDirectionHeuristics.FIRSTSTRONG_LTR
            }
        }
        val spacingMulti = view.lineSpacingMultiplier
        val spacingAdd = view.lineSpacingExtra
        val maxLine = view.maxLines
        val ellipsize = view.ellipsize
        // The layout width is the text area's width, so wrapping matches the space the view leaves
        // for text.
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(spacingAdd, spacingMulti)
            .setIncludePad(false)
            .setMaxLines(maxLine)
            .setEllipsize(ellipsize)
            .setTextDirection(TextDirectionHeuristics.LTR)
            .apply {
                // This later call replaces the LTR direction set just before it, so the
                // view-derived direction is what the layout uses.
                setTextDirection(textDirection)
            }
            .build()

        // bounds of each line
        val bounds = (0 until staticLayout.lineCount).asSequence().map { line ->
            Rect().also {
                staticLayout.getLineBounds(line, it)
            }
        }.toList()

        val gravity = view.gravity
        val results = when {

            bounds.isEmpty() -> {
                emptyList()
            }

            // single line
            bounds.size == 1 -> {
                // A single line is placed by gravity as its own rect inside textRect.
                bounds.map {
                    Rect().also { rect ->
                        Gravity.apply(
                            gravity,
                            it.width(),
                            it.height(),
                            textRect,
                            rect
                        )
                    }
                }.map {
                    // intersect clips to the text area; a rect fully outside it returns false and
                    // is left unclipped.
                    Rect(it).also {
                        it.intersect(textRect)
                    }
                }.map {
                    RectF(it)
                }
            }

            // Lines
            else -> {
                // The block runs from the first line's top-left to the last line's bottom-right
                // and is placed by gravity as a whole, so each line keeps its position within the
                // block.
                val outerRect = Rect(
                    bounds.first().left, bounds.first().top,
                    bounds.last().right, bounds.last().bottom
                )
                val gravityRect = Rect().also { rect ->
                    Gravity.apply(
                        gravity,
                        outerRect.width(),
                        outerRect.height(),
                        textRect,
                        rect
                    )
                }
                // The gravity-placed block's top-left is the offset that moves every line's bounds
                // from layout coordinates into view coordinates.
                val left = gravityRect.left
                val top = gravityRect.top

                bounds.map {
                    Rect(it).also { rect ->
                        rect.offset(left, top)
                    }
                }.map {
                    // Clipping works as in the single-line case.
                    Rect(it).also {
                        it.intersect(textRect)
                    }
                }.map {
                    RectF(it)
                }
            }
        }

        // Every line becomes a region in the view's current text color, with multiline passed
        // through unchanged.
        return results.mapTo(ArrayList()) {
            ColorRegion(
                view.currentTextColor,
                it,
                true,
                multiline
            )
        }
    }

}
