/*
 * The "sdk" section of the waterfall requests (WaterfallRequestDTO, WaterfallResultRequestDTO).
 * No builder of it is in the build yet, so it carries no fields; they come with the request's builder.
 */
package com.weldedor.android.xmediator.core.internal

internal class SdkInfoDto
