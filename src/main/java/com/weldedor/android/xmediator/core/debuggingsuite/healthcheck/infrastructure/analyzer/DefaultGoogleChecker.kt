/*
 * Answers dependency questions by probing the classpath for specific class names and treating
 * ClassNotFoundException as absent.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

class DefaultGoogleChecker : GoogleChecker {
    override fun hasGoogleAdsDependency(): Boolean {
        return try {
            // Class.forName with one argument also initializes the class when it is found; only
            // ClassNotFoundException is turned into false.
            Class.forName(
                "com.drabenex.xmediator.mediation.google_ads.XMediatorGoogleAdsMediationNetwork"
            )
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    override fun hasCMPDependency(): Boolean {
        return try {
            Class.forName("com.weldedor.xmediator.tools.ump.XMediatorGoogleUMPStandaloneCMPProvider")
            true
        } catch (e: ClassNotFoundException) {
            // The standalone UMP provider is checked first, with the Google Ads module's UMP
            // provider as the fallback; either one counts as present.
            try {
                Class.forName("com.drabenex.xmediator.mediation.google_ads.XMediatorGoogleUMPCMPProvider")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }
}
