/*
 * Builds a vertical card in code. It has a header row with a weighted title and a headline at the
 * right, then a content container whose visibility a click on the header toggles between VISIBLE
 * and GONE. Callers fill the container through addContentView, addRow or getContentContainer.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.memory.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R

/**
 * A card of the memory inspector: a title with a headline value, and label/value rows below it.
 * A tap on the header folds or unfolds the content; it starts unfolded when expanded is true.
 */
internal class MemorySectionCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    expanded: Boolean,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = TextView(context)
    private val headline = TextView(context)
    private val contentContainer = LinearLayout(context)

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.com_weldedor_drawable_background_rounded_white)
        val padding = dp(12f)
        setPadding(padding, padding, padding, padding)
        val header = LinearLayout(context).apply { orientation = HORIZONTAL }
        // Keeps the current typeface and only makes it bold.
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
        headline.setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
        // A width of 0 with weight 1 lets the title fill the room the headline leaves.
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(headline)
        header.setOnClickListener {
            // GONE rather than INVISIBLE, so a folded card takes no space.
            contentContainer.visibility = if (contentContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        addView(header)
        contentContainer.orientation = VERTICAL
        // The initial fold comes only from the constructor; after that, taps change it.
        contentContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        addView(contentContainer)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setHeadline(text: String) {
        headline.text = text
    }

    fun getContentContainer(): LinearLayout = contentContainer

    fun addContentView(view: View) {
        contentContainer.addView(view)
    }

    /**
     * Adds a row with the label and returns its value view.
     */
    fun addRow(label: String, parent: LinearLayout = contentContainer): TextView {
        // parent defaults to the card's content, but any layout nested in it can take the row.
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        row.addView(TextView(context).apply {
            text = label
            setTextColor(context.getColor(R.color.com_weldedor_color_light_gray))
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val value = TextView(context).apply { setTextColor(context.getColor(R.color.com_weldedor_color_on_background)) }
        row.addView(value)
        parent.addView(row)
        // Only the value view is returned, so the caller can update it later; the label stays
        // fixed.
        return value
    }

    /**
     * Truncates the result: 12 dp at density 2.625 gives 31.5, so 31 px.
     */
    private fun dp(value: Float): Int = (value * resources.displayMetrics.density).toInt()
}
