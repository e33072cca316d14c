/*
 * Keeps a set of placements in step with a script engine. The coordinator exposes itself to the
 * engine as a listener, and each callback it receives launches on the main scope, finds a
 * placement by name and notifies it or logs a miss. updatePlacements merges a JSON placement list
 * into the set, and getOrCreatePlacement adds a placeholder for names not yet known. Placements
 * are always matched by name, and an existing object is updated in place rather than replaced.
 */
package unnamed

import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.placement.PlacementType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PlacementCoordinator(
    private val controller: QuickJsEngine
) : PlacementListener, CoroutineScope {

    /**
     * This is a getter, so it reads scope only when accessed, which happens after construction
     * even though scope is declared below.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = MainScope()
    /**
     * This set is shared by the callback coroutines, updatePlacements and getOrCreatePlacement,
     * and placements are only ever added to it, never removed.
     */
    private val placements = mutableSetOf<PlacementImpl>()

    init {
        // The property initializers above run before this block, so scope and placements already
        // exist when the engine receives this object.
        controller.exposeObject("HYPRPlacementListener", this)
    }

    suspend fun isAdLoaded(placementName: String): Boolean {
        // The name is wrapped as a one-element array literal; for example, "main" becomes
        // ['main'].
        val placementNameParam = "['$placementName']"
        val isAdLoaded = controller.functionInvoker.callFunction("isAdAvailable", "HYPRPlacementController", placementNameParam)
        // Only a real Boolean true counts as loaded; null, the string "true" or any other value
        // gives false.
        return (isAdLoaded as? Boolean) == true
    }

    @RetainMethodSignature
    override fun onAdExpired(placementName: String) {
        // This work runs on the main scope, so the method returns before the placement is looked
        // up.
        launch {
            val placement = placements.firstOrNull { placement ->
                placementName == placement.name
            }
            if (placement != null) {
                log("Expired Ad for Placement: $placementName in cache.")
                placement.expired()
            } else {
                log("Couldn't find placement with name: $placementName")
            }
        }
    }

    @RetainMethodSignature
    override fun onAdCleared(placementName: String) {
        launch {
            val placement = placements.firstOrNull { placement ->
                placementName == placement.name
            }
            if (placement != null) {
                log("Cleared Ad for Placement: $placementName.")
                placement.cleared()
            } else {
                log("Couldn't find placement with name: $placementName")
            }
        }
    }

    @RetainMethodSignature
    override fun adImpression(impressionId: String) {
        launch {
            // A blank id, such as an empty string or spaces only, is logged and then dropped
            // without notifying any placement.
            if (impressionId.isBlank()) {
                log("Impression id was not available")
                return@launch
            }
            log("Impression: $impressionId for all placements notified")
            // Every placement's ad controller receives the same impression id.
            placements.forEach { placement ->
                placement.adController.onAdImpression(impressionId)
            }
        }
    }

    fun updatePlacements(jsonPlacements: String, adManager: HyprMXController) {
        // Entries are parsed into this local set first, so an invalid type throws before the
        // shared set is touched and leaves it unchanged.
        val placements = mutableSetOf<PlacementImpl>()
        with(JSONArray(jsonPlacements)) {
            for (i in 0 until length()) {
                val placementString = get(i).toString()

                val placement = JSONObject(placementString)
                val placementId = placement.optLong("id")
                val placementTypeString = placement.optString("type")
                // A missing name comes back from optString as an empty string, so the placement is
                // created with an empty name.
                val placementName = placement.optString("name")
                // Case is ignored, so any casing of a constant's name matches it; a type that
                // matches none of them throws.
                val type = PlacementType.values().firstOrNull { placementType ->
                    placementType.name.equals(placementTypeString, ignoreCase = true)
                } ?: throw IllegalArgumentException("Invalid PlacementImpl Type.")
                placements.add(
                    PlacementImpl(adManager, type, placementName!!)
                )
            }
        }

        // Placements that are absent from the JSON stay in the shared set. If a name appears
        // twice, the first entry is added and the second then updates that same object.
        placements.forEach { sdkPlacement ->
            val internalPlacement = this.placements.firstOrNull { placement ->
                placement.name == sdkPlacement.name
            }

            // Updating the object in place keeps any references held elsewhere valid, for example
            // a placeholder created earlier by getOrCreatePlacement.
            internalPlacement?.let { placement ->
                placement.type = sdkPlacement.type
                placement.adManager = adManager
            } ?: this.placements.add(sdkPlacement)
        }
    }

    fun getOrCreatePlacement(placementName: String): PlacementImpl {
        val placement = placements.firstOrNull { placement ->
            placementName == placement.name
        }
        // An unknown name gets an INVALID placeholder with a fresh ScreenUtils as its manager. It
        // is stored so that a later updatePlacements call can fill in its real type and manager.
        return placement ?: PlacementImpl(ScreenUtils(), PlacementType.INVALID, placementName).also {
            placements.add(it)
        }
    }
}
