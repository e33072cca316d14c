/*
 * Assembles the JSON body of a tracking request and returns it as a string. buildTrackingBody
 * takes one object from objectFactory and passes it through the add steps in a fixed order: app,
 * event, session, mediation, ad, device, then payload. Each step puts keys onto that same object
 * and returns it, so the step results all refer to one body. Each step wraps its puts in
 * runCatching: a failing put is logged through tb.b, the keys put before it stay, and the later
 * steps still run. The payload holds device state, privacy flags and session values and is built
 * on a second object from the factory, nested under the "payload" key.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.tracking.f
import java.util.Locale
import org.json.JSONObject

/**
 * Builds the JSON body of tracking requests.
 *
 * @param objectFactory Supplies the [JSONObject] instances the body is built on.
 */
class TrackingBodyBuilder(
    private val objectFactory: () -> JSONObject = { newJsonObject() },
) {
    // The constructor's default factory calls newJsonObject, so each objectFactory() call gives a
    // new, empty JSONObject.
    companion object {
        private fun newJsonObject() = JSONObject()
    }

    /**
     * Builds all the payload values
     */
    private fun buildPayload(
        infoIface: i7,
        displayOrLocation: String,
    ): JSONObject {
        // This is a second objectFactory() call, separate from the body in buildTrackingBody; with
        // the default factory the payload is its own object.
        val payload = objectFactory()
        // getOrDefault(payload) returns the same object whether or not a put threw, so after a
        // failure the payload keeps only the keys put before the failing one.
        return payload.runCatching {
            put("device_battery_level", infoIface.i())
            put("device_charging_status", infoIface.j())
            put("device_language", infoIface.o())
            put("device_timezone", infoIface.z())
            put("device_volume", infoIface.B())
            put("device_mute", infoIface.t())
            put("device_audio_output", infoIface.h())
            put("device_storage", infoIface.y())
            put("device_low_memory_warning", infoIface.q())
            put("device_up_time", infoIface.A())
            put("device_last_boot_up", infoIface.p())
            put("device_darkmode", infoIface.m())
            put("device_screen_brightness", infoIface.x())
            put("chartboost_sdk_autocache_enabled", infoIface.b())
            put("chartboost_sdk_gdpr", infoIface.e())
            put("chartboost_sdk_ccpa", infoIface.c())
            put("chartboost_sdk_coppa", infoIface.d())
            put("chartboost_sdk_lgpd", infoIface.f())
            put("session_duration", infoIface.D())
            // displayOrLocation is the raw track.a() value passed in by buildTrackingBody, so the
            // count depends on which ad type string the event carries.
            put("session_impression_count", getImpressionCount(infoIface, displayOrLocation))
        }.onFailure {
            tb.b("Cannot generate tracking body data: ", it)
        }.getOrDefault(payload)
    }

    /** Returns the session impression count for the given ad type, or 0 if it is not known */
    private fun getImpressionCount(
        infoIface: i7,
        displayOrLocation: String,
    ): Int {
        // The match is exact and case-sensitive against each g.b() value. buildTrackingBody passes
        // track.a() without lowercasing, unlike ad_type. A string that matches none of the three
        // gives 0.
        return when (displayOrLocation) {
            c0.b.g.b() -> infoIface.G()
            c0.c.g.b() -> infoIface.H()
            c0.a.g.b() -> infoIface.F()
            else -> 0
        }
    }

    /**
     * Builds the TrackAd ad fields
     */
    private fun addAdFields(
        newBody: JSONObject,
        track: f,
    ): JSONObject {
        return newBody.runCatching {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so for example
            // "I" always becomes "i".
            put("ad_type", track.a().lowercase(Locale.ROOT))
            // When k() is null, the impression and creative ids get fixed placeholder text and
            // template_url gets "".
            put("ad_impression_id", track.k()?.b() ?: "missing impression id")
            put("ad_creative_id", track.k()?.a() ?: "missing creative id")
            put("ad_location_id", track.c())
            put("template_url", track.k()?.g() ?: "")
            // If k() or c() is null, let yields null and the elvis returns the body itself. The
            // runCatching result stays a JSONObject and ad_height and ad_width are left out.
            track.k()?.c()?.let {
                put("ad_height", it.height)
                put("ad_width", it.width)
            } ?: this
        }.onFailure {
            tb.b("Cannot generate tracking body data: ", it)
        }.getOrDefault(newBody)
    }

    /**
     * Builds the event fields
     */
    private fun addEventFields(
        newBody: JSONObject,
        track: f,
    ): JSONObject {
        return newBody.runCatching {
            put("event_name", track.f().value)
            put("event_message", track.e())
            put("event_type", track.l().name)
            put("event_timestamp", track.j())
            put("event_latency", track.b())
        }.onFailure {
            tb.b("Cannot generate tracking body data: ", it)
        }.getOrDefault(newBody)
    }

    /**
     * Builds the optional mediation fields in the body
     */
    private fun addMediationFields(
        newBody: JSONObject,
        track: f,
    ): JSONObject {
        return newBody.runCatching {
            // Without d() the mediation keys are left out entirely; the elvis returns the body
            // unchanged.
            track.d()?.let {
                put("mediation_sdk", it.mediationType)
                put("mediation_sdk_version", it.libraryVersion)
                put("mediation_sdk_adapter_version", it.adapterVersion)
            } ?: this
        }.onFailure {
            tb.b("Cannot generate tracking body data: ", it)
        }.getOrDefault(newBody)
    }

    /**
     * Builds the session fields for sending session info
     */
    private fun addSessionFields(
        newBody: JSONObject,
        infoIface: i7,
    ): JSONObject {
        return newBody.runCatching {
            put("session_id", infoIface.E())
            put("session_count", infoIface.C())
        }.onFailure {
            tb.b("Cannot generate tracking body data: ", it)
        }.getOrDefault(newBody)
    }

    /**
     * Builds the fields that are related to device info
     */
    private fun addDeviceFields(
        newBody: JSONObject,
        infoIface: i7,
    ): JSONObject {
        return newBody.runCatching {
            put("device_id", infoIface.n())
            put("device_make", infoIface.r())
            put("device_model", infoIface.s())
            put("device_os_version", infoIface.v())
            put("device_platform", infoIface.w())
            put("device_country", infoIface.l())
            put("device_connection_type", infoIface.k())
            put("device_orientation", infoIface.u())
        }.onFailure {
            tb.b("Cannot generate tracking body data: ", it)
        }.getOrDefault(newBody)
    }

    /**
     * Builds app specific fields
     */
    private fun addAppFields(
        newBody: JSONObject,
        infoIface: i7,
    ): JSONObject {
        return newBody.runCatching {
            put("app_id", infoIface.a())
            put("chartboost_sdk_version", infoIface.g())
        }.onFailure {
            tb.b("Cannot generate tracking body data: ", it)
        }.getOrDefault(newBody)
    }

    private fun addPayload(
        body: JSONObject,
        infoIface: i7,
        displayOrLocation: String,
    ): JSONObject {
        // buildPayload already catches its own put failures, so this handler only covers the outer
        // put of the nested object.
        return body.runCatching { put("payload", buildPayload(infoIface, displayOrLocation)) }
            .onFailure {
                tb.b("Cannot generate tracking body data: ", it)
            }.getOrDefault(body)
    }

    /**
     * Builds the tracking body as a JSON string
     */
    fun buildTrackingBody(
        track: f,
        infoIface: i7,
    ): String {
        // Each step returns the object it was given, so trackingData through deviceData are the
        // same body in turn. The last step passes track.a() as the ad type used for the impression
        // count.
        return objectFactory().run {
            val trackingData = addAppFields(this, infoIface)
            val eventData = addEventFields(trackingData, track)
            val sessionData = addSessionFields(eventData, infoIface)
            val mediationData = addMediationFields(sessionData, track)
            val adData = addAdFields(mediationData, track)
            val deviceData = addDeviceFields(adData, infoIface)
            // return@run returns the serialized string from the run lambda; the builder keeps no
            // state between calls.
            return@run addPayload(deviceData, infoIface, track.a()).toString()
        }
    }
}
