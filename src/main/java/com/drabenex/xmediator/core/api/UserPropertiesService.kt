/*
 * Gives the public API for reading and changing user properties. Each change method logs its call
 * on the caller's thread, then starts a coroutine on the IO dispatcher that asks
 * UserPropertiesManager to make the change. It then passes the manager's result to HealthCheck as
 * a Simplified-interface event. Only get reads the manager directly and returns its current value.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.XMediatorAdsInit
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.internal.StringFormatUtils
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All state lives in the manager passed in; this class keeps no fields of its own beyond that
 * reference.
 */
class UserPropertiesService(private val manager: UserPropertiesManager) {

    /**
     * Logs the call, then has the manager run resetCustomProperties. clearCustomProperties below
     * calls a different manager method, so the two are separate operations.
     */
    fun clear() {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeClear() }
        // A new CoroutineScope is built and thrown away on each call, so nothing can cancel or
        // await the work. The method returns before the manager has applied the change. Two quick
        // calls run as separate IO jobs, so their order is not guaranteed.
        CoroutineScope(Dispatchers.IO).launch {
            manager.resetCustomProperties()
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    fun clearCustomProperties() {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeClearCustomProperties() }
        CoroutineScope(Dispatchers.IO).launch {
            manager.clearCustomProperties()
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * Runs synchronously and reads manager.userProperties as it is right now. A get made right
     * after a setter may not see that change yet, because the setter's coroutine may not have run.
     */
    fun get(): UserProperties {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeGet() }
        return manager.userProperties.get()
    }

    /**
     * The removal runs in the background, and whatever the manager returns is reported to
     * HealthCheck unchanged.
     */
    fun removeCustomProperty(key: String) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeRemoveCustomProperty(key) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.removeProperty(key)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * Each typed overload maps to its own manager put method, so the value's Kotlin type picks the
     * storage call. For example, passing 3 picks the Int overload and putInt, not putLong.
     */
    fun setCustomProperty(key: String, value: Boolean) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeBooleanProperty(key, value) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.putBoolean(key, value)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    fun setCustomProperty(key: String, value: Int) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeIntProperty(key, value) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.putInt(key, value)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * A value needs the L suffix, or a Long variable, to pick this overload over the Int one.
     */
    fun setCustomProperty(key: String, value: Long) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeLongProperty(key, value) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.putLong(key, value)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    fun setCustomProperty(key: String, value: Double) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeDoubleProperty(key, value) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.putDouble(key, value)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    fun setCustomProperty(key: String, value: String) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeStringProperty(key, value) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.putString(key, value)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * The set is handed to the manager as it is, with no copy made here.
     */
    fun setCustomProperty(key: String, value: Set<String>) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeSetProperty(key, value) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.putStringSet(key, value)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * A null date is passed through to the manager, and the log shows it as the text null.
     */
    fun setInstallDate(date: Date?) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeSetInstallDate(date) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.setInstallDate(date)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * Like setInstallDate, a null summary is passed through rather than rejected.
     */
    fun setPurchaseSummary(summary: InAppPurchaseSummary?) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeSetPurchaseSummary(summary) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.setPurchaseSummary(summary)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * A null user id is allowed and goes to the manager as it is.
     */
    fun setUserId(userId: String?) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { describeSetUserId(userId) }
        CoroutineScope(Dispatchers.IO).launch {
            manager.setUserId(userId)
                .also { HealthCheck.userPropertiesChanged(SdkInterface.Simplified, it) }
        }
    }

    /**
     * These helpers only build log text and have no side effects.
     */
    private companion object {

        /**
         * Uses StringFormatUtils.concat rather than a string template to join the prefix with
         * a user id that may be null.
         */
        private fun describeSetUserId(userId: String?): String =
            StringFormatUtils.concat("Called #UserProperties.setUserId ", userId)

        private fun describeClear(): String = "Called #UserProperties.clear"

        private fun describeGet(): String = "Called #UserProperties.get"

        private fun describeClearCustomProperties(): String = "Called #UserProperties.clearCustomProperties"

        /**
         * The template calls Date.toString, so the log shows the date in the device's default time
         * zone.
         */
        private fun describeSetInstallDate(date: Date?): String {
            return "Called #UserProperties.setInstallDate $date"
        }

        private fun describeSetPurchaseSummary(summary: InAppPurchaseSummary?): String {
            return "Called #UserProperties.setPurchaseSummary $summary"
        }

        private fun describeRemoveCustomProperty(key: String): String {
            return StringFormatUtils.concat("Called #UserProperties.removeCustomProperty ", key)
        }

        /**
         * For key "level" and value 3, the Int version logs "Called
         * #UserProperties.setCustomProperty(Int) level=3". The other typed helpers follow the same
         * pattern.
         */
        private fun describeBooleanProperty(key: String, value: Boolean): String =
            "Called #UserProperties.setCustomProperty(Boolean) $key=$value"

        private fun describeIntProperty(key: String, value: Int): String =
            "Called #UserProperties.setCustomProperty(Int) $key=$value"

        private fun describeDoubleProperty(key: String, value: Double): String =
            "Called #UserProperties.setCustomProperty(Double) $key=$value"

        private fun describeLongProperty(key: String, value: Long): String =
            "Called #UserProperties.setCustomProperty(Long) $key=$value"

        private fun describeStringProperty(key: String, value: String): String =
            "Called #UserProperties.setCustomProperty(String) $key=$value"

        /**
         * The set appears in Kotlin's toString form, for example tags=[a, b].
         */
        private fun describeSetProperty(key: String, value: Set<String>): String =
            "Called #UserProperties.setCustomProperty(Set<String>) $key=$value"
    }
}
