/*
 * Converts log entries to and from JSON objects with snake_case keys. parseLogEntry requires id
 * and type, fills the other fields with defaults, and builds ABTest objects from ab_tests. It
 * turns empty fallback_strategy and thread_name values into null. toJsonObject writes the same
 * keys back and leaves out fields that are null.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.la6;

public abstract class LogEntryJsonMapper {
    public static final LogEntry parseLogEntry(JSONObject json, long defaultTimestampSeconds) throws JSONException {
        ArrayList abTests;
        String id = json.getString("id");
        String type = json.getString("type");
        long dateMillis = json.optLong("date", 0L);
        Date date = dateMillis > 0 ? new Date(dateMillis) : null;
        // The caller's default is used when timestamp_seconds is missing or not numeric.
        long timestampSeconds = json.optLong("timestamp_seconds", defaultTimestampSeconds);
        // optString returns an empty string, not null, for a missing key, so component, message
        // and stacktrace are never null after parsing.
        String component = json.optString("component");
        String message = json.optString("message");
        // optInt gives 0 for a missing threads_count, so threadsCount is always a non-null Integer
        // here.
        Integer threadsCount = Integer.valueOf(json.optInt("threads_count"));
        String stacktrace = json.optString("stacktrace");
        Set toggles = parseToggles(json.optJSONArray("toggles"));
        JSONArray abTestsJson = json.optJSONArray("ab_tests");
        if (abTestsJson != null) {
            ArrayList parsedAbTests = new ArrayList();
            int length = abTestsJson.length();
            for (int i = 0; i < length; i++) {
                JSONObject abTestJson = abTestsJson.getJSONObject(i);
                // type defaults to placement; id, name and group are required, and a missing one
                // makes getLong or getString throw JSONException, which aborts the whole parse.
                parsedAbTests.add(new ABTest(abTestJson.getLong("id"), Objects.requireNonNull(abTestJson.optString("type", "placement")), Objects.requireNonNull(abTestJson.getString("name")), Objects.requireNonNull(abTestJson.getString("group"))));
            }
            abTests = parsedAbTests;
        } else {
            abTests = null;
        }
        String fallbackStrategy = json.optString("fallback_strategy");
        // A missing key also ends up as an empty string here, so both the absent and the empty
        // fallback_strategy become null.
        if (!(fallbackStrategy.length() > 0)) {
            fallbackStrategy = null;
        }
        String threadName = json.optString("thread_name");
        return new LogEntry(id, type, timestampSeconds, component, message, threadsCount, stacktrace, toggles, abTests, fallbackStrategy, threadName.length() > 0 ? threadName : null);
    }

    /**
     * putOpt skips null values, so null fields are left out; the empty strings that parsing
     * produces are written back as empty strings.
     */
    public static final JSONObject toJsonObject(LogEntry logEntry) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", logEntry.id);
        json.put("timestamp_seconds", logEntry.timestampSeconds);
        json.put("type", logEntry.type);
        json.putOpt("threads_count", logEntry.threadsCount);
        json.putOpt("component", logEntry.component);
        json.putOpt("message", logEntry.message);
        json.putOpt("stacktrace", logEntry.stacktrace);
        json.putOpt("toggles", logEntry.toggles == null ? null : new JSONArray(logEntry.toggles));
        Iterable abTests = logEntry.abTests;
        JSONArray abTestsJson = null;
        if (abTests != null) {
            JSONArray array = new JSONArray();
            for (ABTest abTest : (Iterable<ABTest>) abTests) {
                JSONObject abTestJson = new JSONObject();
                abTestJson.put("id", abTest.id);
                abTestJson.put("type", abTest.type);
                abTestJson.put("name", abTest.name);
                abTestJson.put("group", abTest.group);
                array.put(abTestJson);
            }
            abTestsJson = array;
        }
        // abTestsJson stays null when the entry has no AB tests, so the ab_tests key is left out
        // and is not written as an empty array.
        json.putOpt("ab_tests", abTestsJson);
        json.putOpt("fallback_strategy", logEntry.fallbackStrategy);
        json.putOpt("thread_name", logEntry.threadName);
        return json;
    }

    /**
     * Returns null for a missing array; otherwise each index from 0 up to the length is read
     * through optStringAt, and la6 calls gather the results.
     */
    public static final Set parseToggles(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        return la6.m(la6.i(CollectionsKt.z(kotlin.ranges.f.h(0, jsonArray.length())),
                (Function1<Integer, String>) index -> optStringAt(jsonArray, index)));
    }

    /**
     * optString does not throw for an index with no value.
     */
    public static final String optStringAt(JSONArray jsonArray, int index) {
        return jsonArray.optString(index);
    }
}
