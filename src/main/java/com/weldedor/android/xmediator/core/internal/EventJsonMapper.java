package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Stateless JSON mapper for [ErrorReport] and its [ABTest] list.
 *
 * • [parseEvent] deserializes a single flat JSON object event.
 * • [toJson] serializes an event back into JSON.
 */
public abstract class EventJsonMapper {

    /**
     * id, timestamp_seconds and type are always written. putOpt skips null values, so optional
     * fields are left out rather than written as JSON null.
     */
    public static final JSONObject toJson(final ErrorReport errorReport) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", errorReport.id);
        jsonObject.put("timestamp_seconds", errorReport.timestamp);
        jsonObject.put("type", errorReport.type);
        jsonObject.putOpt("threads_count", errorReport.threadCount);
        jsonObject.putOpt("component", errorReport.component);
        jsonObject.putOpt("message", errorReport.message);
        jsonObject.putOpt("stacktrace", errorReport.stacktrace);
        jsonObject.putOpt("toggles", errorReport.toggles == null ? null : new JSONArray(errorReport.toggles));

        // A null list leaves out ab_tests entirely, while an empty list writes [].
        Iterable iterable = errorReport.abTests;
        JSONArray jsonArray = null;
        if (iterable != null) {
            JSONArray jSONArray2 = new JSONArray();
            for (ABTest abTestEntry : (Iterable<ABTest>) iterable) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("id", abTestEntry.getId());
                jSONObject2.put("type", abTestEntry.getType());
                jSONObject2.put("name", abTestEntry.getName());
                jSONObject2.put("group", abTestEntry.getGroup());
                jSONArray2.put(jSONObject2);
            }
            jsonArray = jSONArray2;
        }

        jsonObject.putOpt("ab_tests", jsonArray);

        jsonObject.putOpt("fallback_strategy", errorReport.fallbackStrategy);
        jsonObject.putOpt("thread_name", errorReport.threadName);
        return jsonObject;
    }

    public static final ErrorReport parseEvent(final JSONObject jsonObject, final long j) throws JSONException {
        // id is required, and a missing id throws JSONException.
        String string = jsonObject.getString("id");
        String string2 = jsonObject.getString("type");
        long optLong = jsonObject.optLong("date", 0L);
        if (optLong > 0) {
            new Date(optLong);
        }
        // A missing timestamp_seconds falls back to j.
        long optLong2 = jsonObject.optLong("timestamp_seconds", j);
        // optString returns an empty string for missing keys, so component, message and stacktrace
        // never come back null here.
        String optString = jsonObject.optString("component");
        String optString2 = jsonObject.optString("message");
        // optInt gives 0 when threads_count is missing. Since toJson omits a null count, a round
        // trip turns an absent count into 0.
        Integer optInt = jsonObject.optInt("threads_count");
        String optString3 = jsonObject.optString("stacktrace");
        JSONArray optJSONArray = jsonObject.optJSONArray("toggles");
        Set parseToggles = parseToggles(optJSONArray);
        JSONArray optJSONArray2 = jsonObject.optJSONArray("ab_tests");
        String optString4 = null;
        List list = null;
        if (optJSONArray2 != null) {
            ArrayList arrayList = new ArrayList();
            int length = optJSONArray2.length();
            for (int i = 0; i < length; i++) {
                // Every ab_tests element must be an object with id and group, or JSONException
                // aborts the whole parse. A missing type defaults to placement.
                JSONObject jSONObject = optJSONArray2.getJSONObject(i);

                jSONObject.getClass();
                String abType;
                arrayList.add(new ABTest(jSONObject.getLong("id"), abType = jSONObject.optString("type", "placement"), jSONObject.getString("name"), Objects.requireNonNull(jSONObject.getString("group"))));
            }
            list = arrayList;
        }
        String optString5 = jsonObject.optString("fallback_strategy");
        optString5.getClass();
        // Empty fallback_strategy and thread_name become null, so an empty value and a missing key
        // read the same.
        String str = optString5.length() > 0 ? optString5 : null;
        String optString6 = jsonObject.optString("thread_name");
        optString6.getClass();
        if (optString6.length() > 0) {
            optString4 = optString6;
        }
        return new ErrorReport(string, string2, optLong2, optString, optString2, optInt, optString3, parseToggles, list, str, optString4);
    }

    public static final Set parseToggles(final JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        // A null array gives null and an empty array gives an empty set. Duplicate toggles
        // collapse into one.
        Set toggles = new java.util.LinkedHashSet();
        for (int i = 0; i < jsonArray.length(); i++) {
            toggles.add(optStringAt(jsonArray, i));
        }
        return toggles;
    }

    /**
     * An index out of range or a JSON null yields an empty string instead of throwing.
     */
    public static final String optStringAt(final JSONArray array, final int i) {
        return array.optString(i);
    }
}
