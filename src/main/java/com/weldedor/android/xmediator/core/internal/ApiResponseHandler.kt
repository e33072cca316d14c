package com.weldedor.android.xmediator.core.internal

/**
 * Handles API responses, keeping what it needs in an [ApiResponseStorage].
 */
internal class ApiResponseHandler(private val storage: ApiResponseStorage)
