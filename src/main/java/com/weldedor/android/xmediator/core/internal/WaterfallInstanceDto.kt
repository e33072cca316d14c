/*
 * One instance of a waterfall outcome (WaterfallResultRequestDTO's waterfall_result, winning_instance,
 * extra_instances). No builder of it is in the build yet, so it carries no fields; they come with
 * the outcome's builder.
 */
package com.weldedor.android.xmediator.core.internal

internal class WaterfallInstanceDto
