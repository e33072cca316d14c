package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

// The images downloaded so far in this process, by URL.
internal object InMemoryImagesRepository {
    private val images = ConcurrentHashMap<String, Bitmap>()

    fun get(url: String): Bitmap? = images[url]

    fun save(url: String, bitmap: Bitmap) {
        images[url] = bitmap
    }
}
