/*
 * RelativeLayout that lets children size themselves as a fraction of a base dimension before the
 * usual relative measurement. WeightedLayoutParams keep the original width and height as bases
 * with per-axis weights, and map an AlignmentRule onto another controller's view. Each onMeasure
 * rewrites weighted sizes from the bases, then defers to super.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import kotlin.math.roundToInt

class WeightedRelativeLayout(context: Context) : RelativeLayout(context) {

    /**
     * Weights default to 1, which means no scaling, because only values strictly between 0 and 1
     * are applied.
     */
    class WeightedLayoutParams(
        val baseWidth: Int,
        val baseHeight: Int
    ) : LayoutParams(baseWidth, baseHeight) {
        var widthWeight = 1f
        var heightWeight = 1f

        /**
         * A null rule adds nothing. A non-empty targetName is matched against the controllers'
         * adInfo.name, and the first match wins. The found view's id then anchors ruleTrue if the
         * rule's anchor equals targetAnchor, otherwise ruleFalse. An empty, null or unmatched name
         * falls back to defaultRule with no anchor.
         */
        fun applyRule(
            alignmentRule: AlignmentRule?,
            targetAnchor: Int,
            ruleTrue: Int,
            ruleFalse: Int,
            defaultRule: Int,
            controllers: List<AdViewController>,
        ) {
            val rule = alignmentRule ?: return
            val anchorView = rule.targetName?.takeIf { it.isNotEmpty() }
                ?.let { targetName -> controllers.firstOrNull { it.adInfo.name == targetName }?.view }
            if (anchorView != null) {
                addRule(
                    if (rule.anchor == targetAnchor) ruleTrue else ruleFalse,
                    anchorView.id,
                )
            } else {
                addRule(defaultRule)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Available size excludes padding; for example, a width of 1080 with 16 padding on each
        // side leaves 1048 for MATCH_PARENT children.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams
            if (params !is WeightedLayoutParams) continue
            // A baseWidth of 0, or a negative value other than MATCH_PARENT or WRAP_CONTENT, gives
            // no base. A positive baseWidth is used as is; for example, 400 with weight 0.25 sets
            // width 100.
            if (params.widthWeight > 0f && params.widthWeight < 1f) {
                val parentW = when {
                    params.baseWidth == 0 -> null
                    params.baseWidth < 0 -> when (params.baseWidth) {
                        LayoutParams.MATCH_PARENT -> widthSize
                        // This measures the child's own wrap width afresh; a zero there is
                        // skipped below.
                        LayoutParams.WRAP_CONTENT -> {
                            child.measure(
                                ViewGroup.getChildMeasureSpec(
                                    widthMeasureSpec,
                                    paddingLeft + paddingRight,
                                    LayoutParams.WRAP_CONTENT,
                                ),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            )
                            child.measuredWidth
                        }
                        else -> null
                    }
                    else -> params.baseWidth
                }
                if (parentW != null && parentW != 0) {
                    // Only width is overwritten, so baseWidth keeps the original value and every
                    // pass recomputes from it.
                    params.width = (parentW * params.widthWeight).roundToInt()
                }
            }
            if (params.heightWeight > 0f && params.heightWeight < 1f) {
                val parentH = when {
                    params.baseHeight == 0 -> null
                    params.baseHeight < 0 -> when (params.baseHeight) {
                        LayoutParams.MATCH_PARENT -> heightSize
                        LayoutParams.WRAP_CONTENT -> {
                            // The wrap measurement uses the possibly just-scaled params.width, so
                            // a width weight applied above constrains the height measured here.
                            child.measure(
                                ViewGroup.getChildMeasureSpec(
                                    widthMeasureSpec,
                                    paddingLeft + paddingRight,
                                    params.width,
                                ),
                                ViewGroup.getChildMeasureSpec(
                                    heightMeasureSpec,
                                    paddingTop + paddingBottom,
                                    LayoutParams.WRAP_CONTENT,
                                ),
                            )
                            child.measuredHeight
                        }
                        else -> null
                    }
                    else -> params.baseHeight
                }
                if (parentH != null && parentH != 0) {
                    params.height = (parentH * params.heightWeight).roundToInt()
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
