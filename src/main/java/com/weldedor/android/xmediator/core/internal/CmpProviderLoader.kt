/*
 * Picks a consent-management provider at runtime by reflectively creating the first of two fixed
 * class names that loads. The result is null when neither class can be created.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.cmp.CMPProvider
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal object CmpProviderLoader {
    fun createCmpProvider(): CMPProvider? {
        // The second name is tried only when the first yields null, so when both are present the
        // first one wins.
        var cmpProvider: CMPProvider? = loadCmpProvider("com.weldedor.xmediator.tools.ump.XMediatorGoogleUMPStandaloneCMPProvider")
        if (cmpProvider == null) {
            cmpProvider = loadCmpProvider("com.drabenex.xmediator.mediation.google_ads.XMediatorGoogleUMPCMPProvider")
        }

        XMediatorLogger.debug(Category.TAG_AUTOMATIC_CONSENT) {
            val text = "CMP Automation instantiated ${cmpProvider?.CMPName} with version ${cmpProvider?.CMPVersion}"
            text
        }

        return cmpProvider
    }

    private fun loadCmpProvider(className: String): CMPProvider? {
        // Any failure is caught and mapped to null. That covers a missing class, no public
        // no-argument constructor, or a class that does not implement CMPProvider.
        return try {
            Class.forName(className)
                .getDeclaredConstructor()
                .newInstance() as CMPProvider
        } catch (error: Throwable) {
            XMediatorLogger.warning { "Failed to load CMP Provider for AutomaticConsentInitializer: ${error.message}" }
            XMediatorLogger.debug { "Failed to load CMP provider ${error.message}" }
            null
        }
    }
}
