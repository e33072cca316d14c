package com.weldedor.android.xmediator.core.internal

/**
 * A capping answer: the ids of the rules that cap the ad. Empty means the ad may be shown.
 */
class Decision(val ruleIds: List<String>)
