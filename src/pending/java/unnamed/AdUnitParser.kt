/*
 * Reads ad-unit settings from JSON: bounded integer properties, optional floats, object and string
 * lists, and AdUnitConfig objects. toObjectList underlies both mapObjects variants. The object
 * also acts as a pipeline hook that adds a phase after rendering and passes each subject reaching
 * it to a RenderHandler.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import io.bidmachine.AdsFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AdUnitParser : PipelineHook {
    @JvmField
    val afterRenderKey = EventKey("AfterRender")


    @JvmStatic
    fun parseBoundedInt(s: String, default: Int, lMask: Int): Int {
        val defaultLong = default.toLong()
        val minimumLong = 1L
        // Bit 8 of the mask selects the unbounded maximum
        val maximumLong = if ((lMask and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
        return SystemProps.getLong(
            s,
            defaultLong,
            minimumLong,
            maximumLong
        ).toInt()
    }

    @JvmStatic
    fun optFloat(key: String, json: JSONObject): Float? {
        // optDouble yields NaN when the key is absent or not numeric, so those cases and a stored
        // NaN all return null.
        val value = json.optDouble(key)
        if (value.isNaN()) return null
        return value.toFloat()
    }

    @JvmStatic
    fun <T> mapObjects(array: JSONArray?, block: (JSONObject) -> T): ArrayList<T> {
        return toObjectList(array).map(block) as ArrayList<T>
    }

    @JvmStatic
    fun toObjectList(array: JSONArray?): List<JSONObject> {
        if (array == null) return emptyList()
        val result = mutableListOf<JSONObject>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i)
            obj?.let { result.add(it) }
        }
        return result
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJsonArray(list: List<*>): JSONArray {
        val result = JSONArray()
        for (item in list) {
            if (item is JsonConvertible) {
                result.put(item.toJson())
            } else {
                result.put(item)
            }
        }
        return result
    }

    @JvmStatic
    fun <T> mapObjectsCopy(array: JSONArray?, block: (JSONObject) -> T): ArrayList<T> {
        return ArrayList(toObjectList(array).map(block))
    }

    @JvmStatic
    fun toStringList(array: JSONArray?): List<String> {
        val result = ArrayList<String>()
        // A null array throws here instead of giving the empty list that toObjectList returns.
        for (i in 0 until array!!.length()) {
            val str = array.optString(i)
            if (str != null) result.add(str)
        }
        return result
    }

    @JvmStatic
    fun parseAdUnitConfig(json: JSONObject): AdUnitConfig? {
        try {
            val format = json.getString("format").let { name -> AdsFormat.byRemoteName(name) }
            if (format == null) return null

            val unitId = json.getString("ad_unit_id")
            val units = json.getJSONArray("units")
            val adUnitsList = ArrayList<AdUnit?>()

            // Each entry adds exactly one element, which is null when the entry lacks a non-empty
            // score or price string or fails to convert, so the list is empty only when units is
            // empty.
            for (index in 0 until units.length()) {
                val obj = units.getJSONObject(index)
                var element: AdUnit? = null
                try {
                    val copy = JsonMapper.toMap(obj)
                    if (copy.isNotEmpty()) {
                        // A non-string score or price, or text that toFloat rejects, throws and is
                        // caught below, which leaves the entry null.
                        val score = copy["score"] as String?
                        if (!TextUtils.isEmpty(score)) {
                            val price = copy["price"] as String?
                            if (!TextUtils.isEmpty(price)) {
                                element = AdUnit(unitId, score!!.toFloat(), price!!.toFloat(), copy)
                            }
                        }
                    }
                } catch (err: Throwable) {
                    // a malformed unit is kept as a null entry
                }
                adUnitsList.add(element)
            }
            if (adUnitsList.isNotEmpty()) {
                // Falls back to 2 when cache_size is missing or not an integer.
                val cache = json.optInt("cache_size", 2)

                return AdUnitConfig(format, adUnitsList, cache)
            }
        } catch (exception: Throwable) {
            // any parse failure yields no config
        }
        return null
    }

    @JvmStatic
    fun logZipline(severity: String, type: String, exception: Throwable?) {
        val levelEnumVariant = severity;
        if (levelEnumVariant == "error") {
            Log.e("Zipline", type, exception);
        }
        else if (levelEnumVariant == "warn") {
            Log.w("Zipline", type, exception);
        } else {
            Log.i("Zipline", type, exception);
        }
    }

    override fun onHook(environment: Environment, handler: HookHandler) {
        // Any handler other than a RenderHandler fails this cast with ClassCastException.
        val renderHandler = handler as RenderHandler
        val pipeline = environment.pipeline
        // The new phase is placed after renderPhase, so the interceptor registered on its key
        // below runs in that later phase.
        pipeline.insertPhaseAfter(Events.renderPhase, afterRenderKey)

        pipeline.addInterceptor(afterRenderKey) { subject ->
            renderHandler.onAfterRender(this, subject)
        }

    }
}
