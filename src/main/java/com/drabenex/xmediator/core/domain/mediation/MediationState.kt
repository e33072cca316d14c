package com.drabenex.xmediator.core.domain.mediation

/**
 * The mediation state shared by the mediation core, reporters and banner loaders.
 */
internal class MediationState
