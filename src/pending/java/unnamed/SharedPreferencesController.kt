/*
 * Bridges one private preferences file to a script engine that receives this object at
 * construction. Scripts read values through getSharedValue and register a listener reference per
 * key through monitorSharedValue. When a monitored key changes, the change callback evaluates a
 * script calling onValueChanged on that reference, and the listener map is the state shared
 * between registration and callback.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.json.JSONObject

public class SharedPreferencesController(
    applicationContext: Context,
    private val bridge: QuickJsEngine,
    scope: CoroutineScope
) : SharedPreferences.OnSharedPreferenceChangeListener, CoroutineScope by scope + CoroutineName("PreferencesController") {

    private val prefs by lazyUnsafe { applicationContext.getSharedPreferences("video_player_prefs", Context.MODE_PRIVATE) }
    private val scriptListenersMap = HashMap<String, String>()

    init {
        bridge.exposeObject("HYPRSharedDataController", this)

        // Loads the preferences off the main thread and starts listening for changes.
        launch(Dispatchers.IO) {
            prefs.registerOnSharedPreferenceChangeListener(this@SharedPreferencesController)
        }
    }

    @RetainMethodSignature
    public fun getSharedValue(key: String): String {
        val sharedValue = JSONObject().apply {
            // The stored type is read from prefs.all; a missing key gives null, and org.json's put
            // with null drops the entry, so the result is {}.
            put("value", when (prefs.all[key]) {
                is String -> prefs.getString(key, "")
                is Int -> prefs.getInt(key, 0)
                is Boolean -> prefs.getBoolean(key, false)
                is Float -> prefs.getFloat(key, 0f)
                is Long -> prefs.getLong(key, 0L)
                else -> null
            }
            )
        }
        return sharedValue.toString()
    }

    @RetainMethodSignature
    public fun monitorSharedValue(androidUtilsRef: String, sharedPreferencesKey: String) {
        // A second registration for the same key replaces the earlier reference.
        scriptListenersMap[sharedPreferencesKey] = androidUtilsRef
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (scriptListenersMap.containsKey(key) && preferences != null) {
            val changedValue = preferences.all[key]
            val serialized = JSONObject().apply {
                put("key", key)
                put("value", changedValue)
            }.toString()
            // With reference utils, this evaluates utils.onValueChanged(...) with a JSON object
            // holding key and value; a removed key yields no value field.
            val script = "${scriptListenersMap[key]}.onValueChanged($serialized);"
            bridge.evaluate(script)
        }
    }
}
