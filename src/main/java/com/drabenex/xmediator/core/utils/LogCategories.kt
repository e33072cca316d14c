/*
 * Adds log categories to Category's companion as getters, and each access builds a new Category
 * from a fixed name.
 */
package com.drabenex.xmediator.core.utils

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.errorReporting: Category
    get() = Category("ERROR-REPORTING")

val Category.Companion.initRequest: Category
    get() = Category("INIT-REQUEST")

val Category.Companion.network: Category
    get() = Category("NETWORK")
