/*
 * Adds two logging categories to Category's companion; each read of either one builds a new
 * Category.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.healthCheck: Category
    get() = Category("HEALTH-CHECK")

val Category.Companion.healthCheckReport: Category
    get() = Category("HEALTH-CHECK-REPORT")
