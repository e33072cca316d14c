/*
 * The "sdk" section of the waterfall requests (WaterfallRequestDTO, WaterfallResultRequestDTO).
 * It carries no fields.
 */
package com.weldedor.android.xmediator.core.internal

internal class SdkInfoDto
