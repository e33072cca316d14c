package com.weldedor.android.xmediator.core.internal

/**
 * One mediation partner from the init answer: its id and name, the adapter class that implements
 * it, and the parameters the backend sends for it (for example "med_key" or "test").
 */
data class AdPartner(
    val id: String,
    val name: String,
    val className: String,
    val params: Map<String, Any>,
)
