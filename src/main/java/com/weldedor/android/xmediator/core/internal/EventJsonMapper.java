/*
 * Converts error reports to and from flat JSON objects, with A/B tests as an array of objects and
 * toggles as an array of strings. toJson writes id, timestamp and type with put and the rest with
 * putOpt, so null fields leave their keys out. parseEvent reads the same keys back, falling back
 * to the caller's timestamp and turning an empty fallback strategy or thread name into null.
 * Neither method keeps state between calls.
 */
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

    public static final JSONObject toJson(final ErrorReport errorReport) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", errorReport.id);
        jsonObject.put("timestamp_seconds", errorReport.timestamp);
        jsonObject.put("type", errorReport.type);
        // putOpt skips null values, so a report with no thread count, component, message or
        // stacktrace produces an object without those keys.
        jsonObject.putOpt("threads_count", errorReport.threadCount);
        jsonObject.putOpt("component", errorReport.component);
        jsonObject.putOpt("message", errorReport.message);
        jsonObject.putOpt("stacktrace", errorReport.stacktrace);
        // A null toggle set writes no "toggles" key, while an empty set writes an empty array.
        jsonObject.putOpt("toggles", errorReport.toggles == null ? null : new JSONArray(errorReport.toggles));

        Iterable iterable = errorReport.abTests;
        JSONArray jsonArray = null;
        // A null A/B test list leaves jsonArray null so "ab_tests" is omitted; an empty list still
        // writes an empty array.
        if (iterable != null) {
            JSONArray abTestsArray = new JSONArray();
            for (ABTest abTestEntry : (Iterable<ABTest>) iterable) {
                JSONObject abTestJson = new JSONObject();
                abTestJson.put("id", abTestEntry.getId());
                abTestJson.put("type", abTestEntry.getType());
                abTestJson.put("name", abTestEntry.getName());
                abTestJson.put("group", abTestEntry.getGroup());
                abTestsArray.put(abTestJson);
            }
            jsonArray = abTestsArray;
        }

        jsonObject.putOpt("ab_tests", jsonArray);

        jsonObject.putOpt("fallback_strategy", errorReport.fallbackStrategy);
        jsonObject.putOpt("thread_name", errorReport.threadName);
        return jsonObject;
    }

    /**
     * j is the timestamp used when "timestamp_seconds" is absent; "id" and "type" are required,
     * and getString throws JSONException when either is missing.
     */
    public static final ErrorReport parseEvent(final JSONObject jsonObject, final long j) throws JSONException {
        String id = jsonObject.getString("id");
        String type = jsonObject.getString("type");
        long date = jsonObject.optLong("date", 0L);
        if (date > 0) {
            new Date(date);
        }
        // For example, an object without "timestamp_seconds" parsed with j = 42 gets timestamp 42.
        long timestampSeconds = jsonObject.optLong("timestamp_seconds", j);
        // optString returns an empty string for a missing key, so component, message and
        // stacktrace come back as "" rather than null; optInt gives 0 for a missing thread count.
        String component = jsonObject.optString("component");
        String message = jsonObject.optString("message");
        Integer threadsCount = jsonObject.optInt("threads_count");
        String stacktrace = jsonObject.optString("stacktrace");
        JSONArray togglesJson = jsonObject.optJSONArray("toggles");
        Set toggles = parseToggles(togglesJson);
        JSONArray abTestsJson = jsonObject.optJSONArray("ab_tests");
        String threadName = null;
        List abTests = null;
        if (abTestsJson != null) {
            ArrayList arrayList = new ArrayList();
            int length = abTestsJson.length();
            for (int i = 0; i < length; i++) {
                // Each entry must be an object carrying "id", "name" and "group", or the getters
                // throw; "type" defaults to "placement" when absent.
                JSONObject abTestJson = abTestsJson.getJSONObject(i);

                abTestJson.getClass();
                String abType;
                arrayList.add(new ABTest(abTestJson.getLong("id"), abType = abTestJson.optString("type", "placement"), abTestJson.getString("name"), Objects.requireNonNull(abTestJson.getString("group"))));
            }
            abTests = arrayList;
        }
        String fallbackStrategyValue = jsonObject.optString("fallback_strategy");
        fallbackStrategyValue.getClass();
        // For example, a missing or "" fallback strategy becomes null, while "x" stays "x"; the
        // thread name below follows the same rule.
        String fallbackStrategy = fallbackStrategyValue.length() > 0 ? fallbackStrategyValue : null;
        String threadNameValue = jsonObject.optString("thread_name");
        threadNameValue.getClass();
        if (threadNameValue.length() > 0) {
            threadName = threadNameValue;
        }
        return new ErrorReport(id, type, timestampSeconds, component, message, threadsCount, stacktrace, toggles, abTests, fallbackStrategy, threadName);
    }

    /**
     * Returns null for a null array; duplicates collapse and first-seen order is kept, so
     * ["a","b","a"] gives {a, b}.
     */
    public static final Set parseToggles(final JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        Set toggles = new java.util.LinkedHashSet();
        for (int i = 0; i < jsonArray.length(); i++) {
            toggles.add(optStringAt(jsonArray, i));
        }
        return toggles;
    }

    /**
     * optString gives an empty string when the index is out of range.
     */
    public static final String optStringAt(final JSONArray array, final int i) {
        return array.optString(i);
    }
}
