/*
 * Mirrors the app-open registry for banners. Each create builds a BannerAdContainer through a
 * replaceable supplier, passes a creation task to its runInBackground and stores the container
 * under a fresh UUID string, which it returns to the caller. Every other method looks the
 * container up by that id and submits a command object through runInBackground, and it does
 * nothing when the id is unknown. The two create overloads differ only in placement: one takes x
 * and y coordinates and the other a position value. The three show overloads likewise take no
 * placement, a position, or coordinates.
 */
package com.drabenex.android.xmediator.unityproxy.banner

import android.app.Activity
import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto
import java.util.UUID
import unnamed.BannerAdContainer
import unnamed.BannerCreateAtPositionCommand
import unnamed.BannerLoadCommand
import unnamed.BannerLoadTask
import unnamed.BannerSetAdSpaceCommand
import unnamed.BannerSetPositionCommand
import unnamed.BannerShowAtCoordinatesCommand
import unnamed.BannerShowAtPositionCommand
import unnamed.DispatchCallable3
import unnamed.DispatchFunction4
import unnamed.LambdaAction

object BannerProxy {

    /**
     * Supplier used by both create overloads; as a var it can be swapped for another factory.
     */
    private var createBanner: () -> BannerAdContainer = ::startBanner
    private val banners = mutableMapOf<String, BannerAdContainer>()

    private fun startBanner(): BannerAdContainer = BannerAdContainer()

    @JvmStatic
    fun create(
        activity: Activity,
        placementId: String,
        size: Int,
        x: Int,
        y: Int,
        test: Boolean,
        verbose: Boolean,
        listener: UnityBannerListener
    ): String {
        // The creation task is submitted before the container is stored under its id. The stored
        // value is the same container object that received the task.
        val banner = createBanner().apply {
            val task = BannerLoadTask(
                this,
                x,
                y,
                size,
                placementId,
                activity,
                listener
            )
            runInBackground(task)
        }

        val bannerId = UUID.randomUUID().toString()
        banners[bannerId] = banner
        return bannerId
    }

    @JvmStatic
    fun destroy(instanceId: String) {
        // The container is removed before its teardown is submitted, so later hide, show or load
        // calls with this id find nothing.
        banners.remove(instanceId)?.run {
            runInBackground(DispatchFunction4(this, 1))
        }
    }

    @JvmStatic
    fun hide(instanceId: String) {
        banners[instanceId]?.run {
            runInBackground(DispatchCallable3(this, 1))
        }
    }

    /**
     * Returns false for an unknown id and for a container whose banner property is null.
     */
    @JvmStatic
    fun isReady(instanceId: String): Boolean = banners[instanceId]?.banner?.isReady() ?: false

    @JvmStatic
    fun load(instanceId: String, customProperties: CustomPropertiesDto?) {
        banners[instanceId]?.run {
            val command = BannerLoadCommand(
                0,
                customProperties,
                this
            )

            runInBackground(command)
        }
    }

    @JvmStatic
    fun setAdSpace(instanceId: String, adSpace: String?) {
        // A null adSpace is passed unchanged into the command.
        banners[instanceId]?.run {
            runInBackground(BannerSetAdSpaceCommand(0, this, adSpace))
        }
    }

    @JvmStatic
    fun setPosition(instanceId: String, x: Int, y: Int) {
        banners[instanceId]?.run {
            runInBackground(BannerSetPositionCommand(this, x, y))
        }
    }

    @JvmStatic
    fun show(instanceId: String) {
        banners[instanceId]?.run {
            runInBackground(LambdaAction(this, 0))
        }
    }

    @JvmStatic
    fun show(instanceId: String, position: Int) {
        banners[instanceId]?.run {
            runInBackground(BannerShowAtPositionCommand(this, position))
        }
    }

    @JvmStatic
    fun show(instanceId: String, x: Int, y: Int) {
        banners[instanceId]?.run {
            runInBackground(BannerShowAtCoordinatesCommand(this, x, y))
        }
    }

    /**
     * Follows the same steps as the coordinate overload, except that the creation command receives
     * a position instead of x and y.
     */
    @JvmStatic
    fun create(
        activity: Activity,
        placementId: String,
        size: Int,
        position: Int,
        test: Boolean,
        verbose: Boolean,
        listener: UnityBannerListener
    ): String {
        val banner = createBanner().apply {
            runInBackground(
                BannerCreateAtPositionCommand(
                    this,
                    position,
                    size,
                    placementId,
                    activity,
                    listener
                )
            )
        }

        val bannerId = UUID.randomUUID().toString()
        banners[bannerId] = banner
        return bannerId
    }
}
