/*
 * Renders an element as an Android TextView. applyTextStyle copies the text and each optional
 * style field onto the view, skipping null values and non-positive sizes or line counts, then
 * applies the common styles. drawBackground hands the radius and border to a supplied renderer, or
 * else builds a BorderDrawable itself and pads the text to fit the border.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * A widget that renders text on an Android [TextView].
 */
internal class StyledTextView(
  context: Context,
  modifier: Any,
  fetchClient: FetchClient,
  backStack: BackStack,
  logger: AppLogger,
  eventHandler: UaNativeEventHandler,
  initialFields: UaElementFields,
) : ElementView(
  context, modifier, fetchClient, backStack, logger, eventHandler, initialFields
) {
  val textView = TextView(context)
  override val root = textView

  override fun applyTextStyle() {
    val f = style
    val tv = textView

    // 1. Text content
    tv.text = element.text

    // 2. Text Color
    f.textColor?.let { tv.setTextColor(it.toInt()) }

    // 3. Font Size
    f.fontSize?.let { size ->
      if (size > 0f) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    // 4. Font Weight & Style
    f.fontWeight?.let { weight ->
      val typefaceStyle = Typeface.create(Typeface.DEFAULT, weight.typefaceStyle)
      // Only the style flag taken from the weight is applied, over the default family.
      tv.setTypeface(typefaceStyle)
    }

    // 5. Max Lines
    f.maxLines?.let { if (it > 0) tv.maxLines = it }

    // 6. Line Height
    f.lineHeight?.let { lh ->
      val px = DensityUtils.dpToPx(context, lh)
      // The converted height is added to the font's natural spacing rather than replacing it.
      tv.setLineSpacing(px.toFloat(), 1.0f) // mult=1, add=px
    }

    // 7. Alignment
    tv.gravity = f.textAlign.gravity or Gravity.CENTER_VERTICAL

    // 8. Text Shadow
    f.shadowColor?.let { shadowColor ->
      val color = shadowColor.toInt()
      // The blur radius and the offsets are fixed at 1dp; only the color comes from the style.
      val offset = DensityUtils.dpToPx(context, 1f).toFloat()
      tv.setShadowLayer(DensityUtils.dpToPx(context, 1f).toFloat(), offset, offset, color)
    }

    // 9. Padding / Metric Alignment
    tv.includeFontPadding = false

    // Apply common styles
    styleApplier.applyTo(this)

    refreshLayout()
  }

  override fun drawBackground(view: View, renderer: BackgroundRenderer?) {
    val f = style
    val radius = f.borderRadius?.let { DensityUtils.dpToPx(context, it) } ?: 0
    val textColor = f.textColor
    // A border needs the flag set, a text color to paint it and a positive converted width;
    // otherwise the value stays null and no border or padding is applied.
    val maxStrokeWidth = if (f.borderEnabled == true && textColor != null) {
      val px = f.borderSize?.let { DensityUtils.dpToPx(context, it) }
      if (px != null && px > 0) Padding(px, textColor) else null
    } else null

    // A renderer replaces the local drawable entirely, so no padding is set on this path.
    if (renderer != null) {
      renderer.render(environment, textView, radius, maxStrokeWidth)
      return
    }

    val background = BorderDrawable().apply {
      applyCornerRadius(radius)
      // Padding moves 2dp from top to bottom, so a 4px border with 2dp as 3px gives padding 4, 1,
      // 4, 7.
      maxStrokeWidth?.let {
        applyBorder(it.size, it.color)
        // Add padding to Text to make room for border
        textView.setPadding(
          it.size,
          it.size - DensityUtils.dpToPx(context, 2f),
          it.size,
          DensityUtils.dpToPx(context, 2f) + it.size
        )
      }
    }
    textView.background = background
  }
}
