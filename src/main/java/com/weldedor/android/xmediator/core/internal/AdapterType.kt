package com.weldedor.android.xmediator.core.internal

/**
 * A metric a capping condition counts; key is the name the init answer's capping rules give it.
 */
enum class AdapterType(@JvmField val key: String) {
    COUNT_PURCHASE("count_purchase"),
    AMOUNT_PURCHASE("amount_purchase");

    companion object {
        @JvmField
        val ALL: List<AdapterType> = entries
    }
}
