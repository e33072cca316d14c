package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model

// A mediation SDK the app integrates, with its own adapter status and those of its networks.
data class Mediator(
    val id: String,
    val name: String,
    val icon: MediatorIcon = MediatorIcon.NONE,
    val adapterStatus: AdapterStatus? = null,
    val networks: List<AdapterStatus> = emptyList(),
    val debugger: MediatorDebugger? = null,
)

// The mediators whose debugger the suite knows, each found by a part of its adapter class name.
enum class MediatorDebugger(val className: String) {
    MAX("applovin"),
    LEVELPLAY("ironsource"),
    FAIRBID("fyber"),
    ADMOB("google"),
    X3M("xmediator"),
}

// The icon shown for a mediator, by its drawable resource id (the resources carry no mediator
// icons, so every id is 0 and shows nothing).
enum class MediatorIcon(val resourceName: Int = 0) {
    MAX,
    LEVELPLAY,
    FAIRBID,
    ADMOB,
    X3M,
    NONE,
}
