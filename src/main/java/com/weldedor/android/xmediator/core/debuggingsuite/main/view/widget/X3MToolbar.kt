/*
 * A horizontal toolbar view that inflates its own layout and configures itself from XML
 * attributes: title, an arrow-style navigation button and a background colour. It also exposes
 * setters for these. Action buttons are declared through a small builder block. A call to buttons
 * collects Button specs into the shared buttonsList, then inflates one ImageView per spec into the
 * buttons container, replacing whatever was there before.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.main.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.drabenex.xmediator.core.R

class X3MToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Scratch list filled by Buttons.button during a buttons call; it is cleared at the start of
     * each call so specs never pile up.
     */
    private val buttonsList = ArrayList<Button>()

    inner class Buttons {
        // Applies the builder to a fresh Button and appends it, so views appear in declaration
        // order.
        fun button(buttonBuilder: Button.() -> Unit) {
            buttonsList += Button().apply(buttonBuilder)
        }
    }

    /**
     * A null id, icon or contentDescription leaves the inflated view's value untouched; the
     * default action does nothing.
     */
    inner class Button {
        var id: Int? = null

        @DrawableRes
        var icon: Int? = null

        @StringRes
        var contentDescription: Int? = null
        var action: () -> Unit = {}
    }

    /**
     * Looked up on each access rather than cached, so these only resolve once the layout has been
     * inflated in init.
     */
    private val navigationButton: ImageView get() = findViewById(R.id.navigationButton)
    private val title: TextView get() = findViewById(R.id.title)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        inflate(context, R.layout.com_weldedor_layout_toolbar, this)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.X3MToolbar, defStyleAttr, defStyleRes
        )
        typedArray.getString(R.styleable.X3MToolbar_title)?.let { setTitle(it) }
        if (typedArray.getBoolean(R.styleable.X3MToolbar_showNavigationAsArrow, false)) {
            showNavigationAsArrow()
        }
        // Transparent doubles as the unset marker, so an explicitly transparent colour attribute
        // leaves the background unchanged.
        typedArray.getColor(R.styleable.X3MToolbar_color, Color.TRANSPARENT)
            .takeIf { it != Color.TRANSPARENT }?.let { setBackgroundColor(it) }

        typedArray.recycle()
    }

    /**
     * Replaces any earlier navigation click listener.
     */
    fun setNavigationAction(action: () -> Unit) {
        navigationButton.setOnClickListener { action() }
    }

    fun setTitle(title: String) {
        this.title.text = title
    }

    fun showNavigationAsArrow() {
        navigationButton.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.com_weldedor_drawable_baseline_arrow_back
                )
            )
            visibility = VISIBLE
        }
    }

    /**
     * Each call rebuilds the buttons from scratch, discarding the previous views and specs.
     */
    fun buttons(buttons: Buttons.() -> Unit) {
        val container = findViewById<LinearLayout>(R.id.buttonsContainer)
        container.removeAllViews()
        buttonsList.clear()
        Buttons().buttons()
        for (button in buttonsList) {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly below.
            val buttonView =
                (LayoutInflater.from(context)
                    .inflate(R.layout.com_weldedor_layout_toolbar_button, container, false) as ImageView)
                    .apply {
                        button.id?.let { id = it }
                        button.icon?.let { setImageResource(it) }
                        button.contentDescription?.let { contentDescription = context.getString(it) }
                        setOnClickListener { button.action() }
                    }

            container.addView(buttonView)
        }
    }
}
