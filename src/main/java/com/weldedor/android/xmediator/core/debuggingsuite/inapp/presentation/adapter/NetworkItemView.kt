/*
 * Builds a horizontal row in code, with an image and then a name, and rebinds it through show()
 * for each network. onViewRecycled passes the recycle signal on to the image view.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation.NetworkUI
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.RemoteImageView
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.setNetworkImageUrlByName

/**
 * One row of the in-app network testing list: the network's image and name, marked when it is
 * the network under test.
 */
internal class NetworkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image = RemoteImageView(context)
    private val name = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Sizes are in dp and are turned into pixels by the screen density, so 12 dp at density
        // 2.0 gives 24 px of padding on every side.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val imageSize = (32 * resources.displayMetrics.density).toInt()
        // The image gets a fixed 32 dp square, and the padding value also serves as the gap before
        // the name.
        addView(image, LayoutParams(imageSize, imageSize).apply { marginEnd = padding })
        name.textSize = 16f
        name.setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
        addView(name)
    }

    fun show(network: NetworkUI) {
        name.text = network.name
        // A background of 0 clears the resource. Rows are reused, so a row that once showed the
        // selected network would otherwise keep its highlight.
        setBackgroundResource(if (network.isSelected) R.drawable.com_weldedor_drawable_container_selected_partner_yellow else 0)
        // The image is looked up from the network's name, the same string shown as the text.
        image.setNetworkImageUrlByName(network.name)
    }

    fun onViewRecycled() {
        image.onViewRecycled()
    }
}
