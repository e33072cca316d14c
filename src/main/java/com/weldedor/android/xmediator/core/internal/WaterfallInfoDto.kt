/*
 * The "waterfall_info" section of a waterfall outcome (nullable). No builder of it is in the build
 * yet, so it carries no fields; they come with the outcome's builder.
 */
package com.weldedor.android.xmediator.core.internal

internal class WaterfallInfoDto
