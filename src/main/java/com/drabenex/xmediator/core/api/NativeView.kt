package com.drabenex.xmediator.core.api

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * The app's layout for a native ad: its root and the views each ad component goes into. A
 * component without a view is left out.
 */
class NativeView @JvmOverloads constructor(
    val root: ViewGroup,
    val title: TextView? = null,
    val body: TextView? = null,
    val advertiser: TextView? = null,
    val callToAction: TextView? = null,
    val icon: ImageView? = null,
    val starRating: ViewGroup? = null,
    val options: ViewGroup? = null,
    val media: ViewGroup? = null,
    val store: TextView? = null,
    val price: TextView? = null,
)
