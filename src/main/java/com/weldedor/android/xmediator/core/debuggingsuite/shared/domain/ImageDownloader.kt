package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.Flow

// Fetches the network and mediator logos the suite's lists show; null when an image can't be had.
interface ImageDownloader {
    fun getImage(url: String): Flow<Bitmap?>

    fun getImageDrawable(url: String, context: Context): Flow<Drawable?>
}
