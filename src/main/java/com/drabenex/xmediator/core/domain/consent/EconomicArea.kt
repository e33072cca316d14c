package com.drabenex.xmediator.core.domain.consent

/**
 * The economic area the backend places the user in (the init answer's "economic_area"), kept as
 * the code it sends.
 */
data class EconomicArea(val value: String)
