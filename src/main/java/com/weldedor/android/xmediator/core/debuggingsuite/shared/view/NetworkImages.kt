package com.weldedor.android.xmediator.core.debuggingsuite.shared.view

import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.internal.ServiceLocator

/**
 * Shows the image of the network the debugging suite's backend lists under this name, or the
 * not-supported image when it lists none.
 */
internal fun RemoteImageView.setNetworkImageUrlByName(name: String) {
    val imageUrl = ServiceLocator.networkRepository.list().firstOrNull { it.name == name }?.imageUrl
    if (imageUrl != null) {
        setImageUrl(imageUrl)
    } else {
        setImageResource(R.drawable.com_weldedor_drawable_baseline_image_not_supported)
    }
}
