package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

// Tells whether the Google Ads adapter and a Google CMP provider are part of the app.
interface GoogleChecker {
    fun hasGoogleAdsDependency(): Boolean

    fun hasCMPDependency(): Boolean
}
