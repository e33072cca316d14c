package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer

// The kind of build the app runs as.
enum class BuildEnvironment {
    DEBUG,
    RELEASE,
}

// Tells which kind of build the app runs as.
interface BuildChecker {
    val environment: BuildEnvironment
}
