/*
 * Keeps a registry of app-open bridges keyed by random UUID strings and turns each call into a
 * command object handed to the bridge's postToMain. create must run first, because the id it
 * returns is the only handle the other methods accept. A call with an unknown or already destroyed
 * id does nothing, and the two queries then return false. The appOpens map is the only state these
 * methods share.
 */
package com.drabenex.android.xmediator.unityproxy.appopen

import android.app.Activity
import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto
import java.util.UUID
import unnamed.AppOpenBridge
import unnamed.AppOpenCreateCommand
import unnamed.AppOpenDestroyCommand
import unnamed.AppOpenLoadCommand
import unnamed.AppOpenShowCommand
import unnamed.AppOpenShowInAdSpaceCommand

object AppOpenProxy {

    /**
     * Supplier that create calls to build each bridge; because it is a var, it can be replaced
     * with another supplier.
     */
    private var createAppOpen: () -> AppOpenBridge = ::startAppOpen
    private val appOpens = mutableMapOf<String, AppOpenBridge>()

    private fun startAppOpen() = AppOpenBridge()

    @JvmStatic
    fun create(
        activity: Activity,
        placementId: String,
        test: Boolean,
        verbose: Boolean,
        listener: UnityAppOpenListener
    ): String {
        val instanceId = UUID.randomUUID().toString()
        val appOpen = createAppOpen().apply {
            val command = AppOpenCreateCommand(
                this,
                0,
                placementId,
                listener
            )
            postToMain(command)
        }
        // The create command is posted before the bridge is stored, so the id reaches the caller
        // only after that command has been handed off.
        appOpens[instanceId] = appOpen
        return instanceId
    }

    @JvmStatic
    fun destroy(instanceId: String) {
        // The bridge is removed before the destroy command is posted, so any later call with this
        // id finds nothing and is a no-op.
        appOpens.remove(instanceId)?.run {
            postToMain(AppOpenDestroyCommand(this, 0))
        }
    }

    /**
     * Reads the bridge's appOpen property directly, so the result is false both for an unknown id
     * and for a bridge whose appOpen is still null.
     */
    @JvmStatic
    fun isAdSpaceCapped(instanceId: String, adSpace: String): Boolean =
        appOpens[instanceId]?.appOpen?.isAdSpaceCapped(adSpace) ?: false

    @JvmStatic
    fun isReady(instanceId: String): Boolean = appOpens[instanceId]?.appOpen?.isReady() ?: false

    @JvmStatic
    fun load(instanceId: String, customProperties: CustomPropertiesDto?) {
        appOpens[instanceId]?.run {
            postToMain(AppOpenLoadCommand(0, customProperties, this))
        }
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity, adSpace: String) {
        appOpens[instanceId]?.run {
            postToMain(AppOpenShowInAdSpaceCommand(this, 0, activity, adSpace))
        }
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity) {
        appOpens[instanceId]?.run {
            postToMain(AppOpenShowCommand(0, this, activity))
        }
    }
}
