/*
 * Immutable layout settings for one element. They cover fixed and percentage sizes, optional
 * alignment rules for each side and both centres, margins, translation offsets and a z-order, and
 * every value defaults to zero or null.
 */
package unnamed

internal data class ElementLayoutParams(
    val width: Float = 0f,
    val height: Float = 0f,
    val widthPercent: Float = 0f,
    val heightPercent: Float = 0f,
    val leftSideBindParams: AlignmentRule? = null,
    val topSideBindParams: AlignmentRule? = null,
    val rightSideBindParams: AlignmentRule? = null,
    val bottomSideBindParams: AlignmentRule? = null,
    val centerXSideBindParams: AlignmentRule? = null,
    val centerYSideBindParams: AlignmentRule? = null,
    val marginLeft: Float = 0f,
    val marginTop: Float = 0f,
    val marginRight: Float = 0f,
    val marginBottom: Float = 0f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val zIndex: Int = 0,
)
