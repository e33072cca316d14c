package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame a banner's ad view is shown in, the view its viewability is measured on.
 */
internal open class ViewabilityFrameLayout(context: Context) : FrameLayout(context)
