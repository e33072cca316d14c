/*
 * The "waterfall_info" section of a waterfall outcome (nullable). It carries no fields.
 */
package com.weldedor.android.xmediator.core.internal

internal class WaterfallInfoDto
