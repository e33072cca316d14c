/*
 * Tags ad-related log messages with the ad's uuid and placement id, then forwards them to
 * XMediatorLogger under the Category that matches the AdType. The caller's message lambda stays
 * lazy, because it is wrapped in another lambda that only runs when XMediatorLogger's service
 * evaluates it.
 */
package com.drabenex.xmediator.core.utils.logging

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

class AdTypeLogger(
    private val adType: AdType,
    private val uuid: String,
    private val placementId: String
) {

    /**
     * Level.NONE drops the message without ever invoking the lambda; each other level goes to the
     * XMediatorLogger call of the same severity.
     */
    fun log(verbosity: Level, message: () -> String) {
        when (verbosity) {
            Level.DEBUG -> XMediatorLogger.debug(categoryFor(adType)) { debugMessage(this) { message() } }
            Level.INFO -> XMediatorLogger.info(categoryFor(adType)) { infoMessage(this) { message() } }
            Level.WARN -> XMediatorLogger.warning(categoryFor(adType)) { warningMessage(this) { message() } }
            Level.ERROR -> XMediatorLogger.error(categoryFor(adType)) { errorMessage(this) { message() } }
            Level.NONE -> Unit
        }
    }

    companion object {
        /**
         * The when has no else branch, so a new AdType value will not compile here until it is
         * given a category.
         */
        private fun categoryFor(type: AdType): Category {
            return when (type) {
                AdType.BANNER -> Category.banner
                AdType.INTERSTITIAL -> Category.interstitial
                AdType.REWARDED -> Category.rewarded
                AdType.APP_OPEN -> Category.appOpen
                AdType.NATIVE -> Category.native
            }
        }

        /**
         * All four formatters build the same text: uuid "u1", placement "p9" and message "loaded"
         * give "uuid:(u1) pid:(p9) loaded".
         */
        fun debugMessage(logger: AdTypeLogger, message: () -> String) =
            "uuid:(${logger.uuid}) pid:(${logger.placementId}) ${message()}"

        private fun infoMessage(logger: AdTypeLogger, message: () -> String) =
            "uuid:(${logger.uuid}) pid:(${logger.placementId}) ${message()}"

        private fun warningMessage(logger: AdTypeLogger, message: () -> String) =
            "uuid:(${logger.uuid}) pid:(${logger.placementId}) ${message()}"

        private fun errorMessage(logger: AdTypeLogger, message: () -> String) =
            "uuid:(${logger.uuid}) pid:(${logger.placementId}) ${message()}"
    }
}
