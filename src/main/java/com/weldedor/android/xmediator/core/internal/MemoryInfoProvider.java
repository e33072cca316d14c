/*
 * Collects device and app memory figures as a flat map from metric name to number, with more
 * detail at higher priority levels. attach fetches the ActivityManager and fills the shared
 * ActivityManager.MemoryInfo. collect re-reads that object at most once per refresh interval,
 * reports system totals, adds Java runtime figures from level ordinal 2 up and per-category Debug
 * stats from ordinal 3 up, and merges the three maps in that order. close drops the MemoryInfo,
 * and every later collect returns an empty map.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Debug;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MemoryInfoProvider implements InfoProvider {

    /**
     * Level used whenever collect is called with UNSET.
     */
    public final CachePriority defaultLevel;
    /**
     * Milliseconds that must pass since lastRefresh before the system figures are read again, so
     * at most one query per three seconds.
     */
    public final long refreshInterval;
    public ActivityManager activityManager;
    public ActivityManager.MemoryInfo memoryInfo;
    /**
     * Epoch millis of the last refresh. It starts at 0, so the first collect always passes the
     * interval check.
     */
    public long lastRefresh;

    public MemoryInfoProvider() {
        CachePriority cachePriority = CachePriority.LOW;
        this.defaultLevel = cachePriority;
        this.refreshInterval = 3000L;
        this.memoryInfo = new ActivityManager.MemoryInfo();
    }

    // Maps a Debug memory stat key to its metric name, or "" when the stat is not reported.
    public static String toMetricName(Map.Entry entry) {
        String str = (String) entry.getKey();
        Locale locale = Locale.US;
        switch (str) {
            case "summary.code":
                return LocaleTranslator.translateLocale(locale, "MEMORY_HEAP_CODE_USAGE", locale);
            case "summary.graphics":
                return LocaleTranslator.translateLocale(locale, "MEMORY_HEAP_GRAPHIC_USAGE", locale);
            case "summary.java-heap":
                return LocaleTranslator.translateLocale(locale, "MEMORY_HEAP_JAVA_USAGE", locale);
            case "summary.native-heap":
                return LocaleTranslator.translateLocale(locale, "MEMORY_HEAP_NATIVE_USAGE", locale);
            case "summary.private-other":
                return LocaleTranslator.translateLocale(locale, "MEMORY_HEAP_OTHER_USAGE", locale);
            case "summary.stack":
                return LocaleTranslator.translateLocale(locale, "MEMORY_HEAP_STACK_USAGE", locale);
            case "summary.system":
                return LocaleTranslator.translateLocale(locale, "MEMORY_HEAP_SYSTEM_USAGE", locale);
            case "summary.total-pss":
                return LocaleTranslator.translateLocale(locale, "MEMORY_APP_USAGE", locale);
            default:
                return "";
        }
    }

    @Override
    public final Map<String, Object> collect(CachePriority cachePriority) {
        Map detailInfo;
        Object appInfo;
        // The getClass calls here and below only check for null and throw NullPointerException on
        // a null value.
        cachePriority.getClass();
        // The comparison is strict, so a call exactly 3000 ms after the last refresh reuses the
        // cached figures.
        if (System.currentTimeMillis() - this.lastRefresh > this.refreshInterval) {
            this.lastRefresh = System.currentTimeMillis();
            ActivityManager activityManager = this.activityManager;
            // Before attach, activityManager is null and the MemoryInfo fields keep their default
            // of 0.
            if (activityManager != null && this.memoryInfo != null) {
                activityManager.getMemoryInfo(this.memoryInfo);
            }
        }
        CachePriority level = cachePriority == CachePriority.UNSET ? this.defaultLevel : cachePriority;
        // memoryInfo is null only after close, and it is never recreated. collect then returns
        // an empty map.
        if (this.memoryInfo == null) {
            return MapsKt.emptyMap();
        }
        Locale locale = Locale.US;
        String totalKey = LocaleTranslator.translateLocale(locale, "MEMORY_TOTAL", locale);
        ActivityManager.MemoryInfo memoryInfo = this.memoryInfo;
        memoryInfo.getClass();
        // Byte counts are divided by 1048576 (2^20) with integer truncation, so 2147483647 bytes
        // reports as 2047.
        Pair totalPair = TuplesKt.to(totalKey, Long.valueOf(memoryInfo.totalMem / 1048576));
        String freeKey = "MEMORY_FREE".toLowerCase(locale);
        freeKey.getClass();
        Pair freePair = TuplesKt.to(freeKey, Long.valueOf(memoryInfo.availMem / 1048576));
        String freePercentageKey = "MEMORY_FREE_PERCENTAGE".toLowerCase(locale);
        freePercentageKey.getClass();
        double availMem = memoryInfo.availMem;
        // The division is done in double and the result truncated, so 1.5 GiB free of 4 GiB gives
        // 37.5, reported as 37. With zeroed fields it is 0.0/0, which is NaN, and the int cast
        // yields 0.
        Pair freePercentagePair = TuplesKt.to(freePercentageKey, Integer.valueOf((int) ((availMem / memoryInfo.totalMem) * 100)));
        String thresholdKey = "MEMORY_THRESHOLD".toLowerCase(locale);
        thresholdKey.getClass();
        Map systemInfo = MapsKt.mapOf(totalPair, freePair, freePercentagePair, TuplesKt.to(thresholdKey, Long.valueOf(memoryInfo.threshold / 1048576)));
        if (level.ordinal() >= 2) {
            Runtime runtime = Runtime.getRuntime();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // Used heap is the runtime's reserved memory minus its free part. The percentage is
            // taken against maxMemory, so 64 MiB used of a 256 MiB max gives (256-64)/256*100 =
            // 75.
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            int freePercentage = (int) ((((double) runtime.maxMemory() - usedMemory) / runtime.maxMemory()) * 100);
            String appUsageKey = "MEMORY_APP_USAGE".toLowerCase(locale);
            appUsageKey.getClass();
            Long appUsage = Long.valueOf(usedMemory / 1048576);
            linkedHashMap.put(appUsageKey, appUsage);
            Integer freePercentageValue = Integer.valueOf(freePercentage);
            String appFreePercentageKey = "MEMORY_APP_FREE_PERCENTAGE".toLowerCase(locale);
            appFreePercentageKey.getClass();
            linkedHashMap.put(appFreePercentageKey, freePercentageValue);
            String appMaxKey = "MEMORY_APP_MAX".toLowerCase(locale);
            appMaxKey.getClass();
            linkedHashMap.put(appMaxKey, Long.valueOf(runtime.maxMemory() / 1048576));
            appInfo = linkedHashMap;
        } else {
            appInfo = MapsKt.emptyMap();
        }
        // In MapsKt.plus, entries of the right map replace equal keys from the left, so app
        // figures override system ones and Debug stats override both.
        Map merged = MapsKt.plus(systemInfo, (Map) appInfo);
        if (level.ordinal() >= 3) {
            Debug.MemoryInfo debugMemoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(debugMemoryInfo);
            Map<String, String> memoryStats = debugMemoryInfo.getMemoryStats();
            memoryStats.getClass();
            LinkedHashMap knownStats = new LinkedHashMap();
            // Only stats that toMetricName recognises are kept, so only their values are parsed
            // below.
            for (Map.Entry<String, String> entry : memoryStats.entrySet()) {
                if (toMetricName(entry).length() > 0) {
                    knownStats.put(entry.getKey(), entry.getValue());
                }
            }
            LinkedHashMap statsInMb = new LinkedHashMap(MapsKt.mapCapacity(knownStats.size()));
            for (Map.Entry entry : (Set<Map.Entry>) knownStats.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                value.getClass();
                // Each value must be a numeric string, or parseLong throws NumberFormatException.
                // Dividing by 1024 truncates, so "2047" becomes 1.
                statsInMb.put(key, Long.valueOf(Long.parseLong((String) value) / 1024));
            }
            LinkedHashMap namedStats = new LinkedHashMap(MapsKt.mapCapacity(statsInMb.size()));
            for (Map.Entry entry : (Set<Map.Entry>) statsInMb.entrySet()) {
                namedStats.put(toMetricName(entry), entry.getValue());
            }
            detailInfo = namedStats;
        } else {
            detailInfo = MapsKt.emptyMap();
        }
        return MapsKt.plus(merged, detailInfo);
    }

    @Override
    public final void close() {
        // A nulled memoryInfo disables both the refresh and the output of collect, and attach
        // never creates a new one.
        this.memoryInfo = null;
    }

    @Override
    public final void attach(Application application) {
        // "activity" is Context.ACTIVITY_SERVICE. getClass throws if no service is returned,
        // before the cast.
        Object systemService = application.getSystemService("activity");
        systemService.getClass();
        this.activityManager = (ActivityManager) systemService;
        ActivityManager activityManager = this.activityManager;
        // Reads the figures at once so they exist before the first refresh. lastRefresh stays 0,
        // so the next collect reads them again.
        if (activityManager != null) {
            activityManager.getMemoryInfo(this.memoryInfo);
        }
    }
}
