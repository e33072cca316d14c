/*
 * The payload a BatchEvent carries: an ad opportunity, an app event, and the other payload kinds
 * the batch processor tells apart.
 */
package com.weldedor.android.xmediator.core.internal

internal sealed class AdOpportunityBase
