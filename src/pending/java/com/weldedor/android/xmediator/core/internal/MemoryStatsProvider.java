/*
 * Collects device and app memory figures into one flat map of lowercase keys to numbers, adding
 * more sections at higher detail levels. System memory comes from ActivityManager, which attach
 * must supply and which is re-queried at most once per refreshInterval. App heap figures come from
 * the Java Runtime, and the per-category breakdown comes from Debug.MemoryInfo. close clears the
 * cached MemoryInfo, and collect returns an empty map while it is null.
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

import unnamed.EmptyMap;

public final class MemoryStatsProvider implements SystemStatsSource {
    /**
     * Null until attach; while it is null, collect keeps serving the cached MemoryInfo contents
     * without refreshing.
     */
    public ActivityManager activityManager;
    /**
     * Starts at 0, so the first collect after construction always passes the refresh check.
     */
    public long lastRefresh;
    public final MemoryDetailLevel defaultLevel = MemoryDetailLevel.LOW;
    public final long refreshInterval;
    public ActivityManager.MemoryInfo memoryInfo;

    public MemoryStatsProvider() {
        // In milliseconds: calls within 3 s of the last refresh reuse the cached figures.
        this.refreshInterval = 3000L;
        this.memoryInfo = new ActivityManager.MemoryInfo();
    }

    @Override
    public final Map collect(MemoryDetailLevel memoryDetailLevel) {
        memoryDetailLevel.getClass();
        // Example: with lastRefresh at 10000 and now at 12500, the difference of 2500 is not above
        // 3000, so the cached memoryInfo is reused.
        if (System.currentTimeMillis() - this.lastRefresh > this.refreshInterval) {
            this.lastRefresh = System.currentTimeMillis();
            ActivityManager activityManager = this.activityManager;
            if (activityManager != null && this.memoryInfo != null) {
                activityManager.getMemoryInfo(this.memoryInfo);
            }
        }
        // UNSET falls back to LOW; the ordinal checks below then decide which extra sections are
        // added.
        if (memoryDetailLevel == MemoryDetailLevel.UNSET) {
            memoryDetailLevel = this.defaultLevel;
        }
        if (this.memoryInfo == null) {
            EmptyMap emptyMap = EmptyMap.INSTANCE;
            emptyMap.getClass();
            return emptyMap;
        }
        DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
        Pair[] pairArr = new Pair[4];
        Locale locale = Locale.US;
        String totalKey = StringCase.lower(locale, "MEMORY_TOTAL", locale);
        ActivityManager.MemoryInfo memoryInfo = this.memoryInfo;
        memoryInfo.getClass();
        // Dividing bytes by 1048576 gives whole mebibytes rounded down, so 3221225472 bytes
        // becomes 3072.
        pairArr[0] = TuplesKt.to(totalKey, memoryInfo.totalMem / 1048576L);
        String lowerCase = "MEMORY_FREE".toLowerCase(locale);
        lowerCase.getClass();
        ActivityManager.MemoryInfo memoryInfo2 = this.memoryInfo;
        memoryInfo2.getClass();
        pairArr[1] = TuplesKt.to(lowerCase, memoryInfo2.availMem / 1048576L);
        String lowerCase2 = "MEMORY_FREE_PERCENTAGE".toLowerCase(locale);
        lowerCase2.getClass();
        ActivityManager.MemoryInfo memoryInfo3 = this.memoryInfo;
        memoryInfo3.getClass();
        double availMem = memoryInfo3.availMem;
        ActivityManager.MemoryInfo memoryInfo4 = this.memoryInfo;
        memoryInfo4.getClass();
        // The division is done in double so it does not truncate to 0; for example 1 GiB available
        // out of 4 GiB total gives 25.
        pairArr[2] = TuplesKt.to(lowerCase2, (int) (availMem / memoryInfo4.totalMem * 100.0));
        String lowerCase3 = "MEMORY_THRESHOLD".toLowerCase(locale);
        lowerCase3.getClass();
        ActivityManager.MemoryInfo memoryInfo5 = this.memoryInfo;
        memoryInfo5.getClass();
        pairArr[3] = TuplesKt.to(lowerCase3, memoryInfo5.threshold / 1048576L);
        Map mapD = kotlin.collections.b.d(pairArr);
        Map appMemory;
        // Only levels with ordinal 2 or above add the app heap section, so the declaration order
        // of MemoryDetailLevel decides which levels include it.
        if (memoryDetailLevel.ordinal() >= 2) {
            Runtime runtime = Runtime.getRuntime();
            appMemory = new LinkedHashMap<>();
            // Used heap is allocated minus free memory, and the percentage is the share of
            // maxMemory not yet used. Example: max 512 MiB and used 128 MiB give (512 - 128) / 512
            // * 100 = 75.
            long jTotalMemory = runtime.totalMemory() - runtime.freeMemory();
            int iMaxMemory = (int) (((double) runtime.maxMemory() - jTotalMemory) / runtime.maxMemory() * 100.0);
            String lowerCase4 = "MEMORY_APP_USAGE".toLowerCase(locale);
            lowerCase4.getClass();
            appMemory.put(lowerCase4, jTotalMemory / 1048576L);
            Integer num = iMaxMemory;
            String lowerCase5 = "MEMORY_APP_FREE_PERCENTAGE".toLowerCase(locale);
            lowerCase5.getClass();
            appMemory.put(lowerCase5, num);
            String lowerCase6 = "MEMORY_APP_MAX".toLowerCase(locale);
            lowerCase6.getClass();
            appMemory.put(lowerCase6, runtime.maxMemory() / 1048576L);
        } else {
            appMemory = EmptyMap.INSTANCE;
            appMemory.getClass();
        }
        LinkedHashMap linkedHashMapH = kotlin.collections.b.h(mapD, appMemory);
        Map mapEmptyMap;
        // Only ordinal 3 and above add the Debug.MemoryInfo breakdown.
        if (memoryDetailLevel.ordinal() >= 3) {
            Debug.MemoryInfo memoryInfo6 = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo6);
            Map<String, String> memoryStats = memoryInfo6.getMemoryStats();
            memoryStats.getClass();
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            // The first pass keeps only the stats that toStatKey recognises; all others get an
            // empty key and are dropped.
            for (Map.Entry entry : memoryStats.entrySet()) {
                if (toStatKey(entry).length() > 0) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(MapsKt.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Object key = entry2.getKey();
                Object value = entry2.getValue();
                value.getClass();
                // Debug stats arrive as kilobyte strings, and dividing by 1024 gives whole
                // megabytes, so "20480" becomes 20. A value that is not a number throws
                // NumberFormatException.
                linkedHashMap2.put(key, Long.parseLong((String) value) / 1024L);
            }
            mapEmptyMap = new LinkedHashMap<>(MapsKt.mapCapacity(linkedHashMap2.size()));
            for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                // The last pass renames each surviving stat to its report key.
                mapEmptyMap.put(toStatKey(entry3), entry3.getValue());
            }
        } else {
            mapEmptyMap = EmptyMap.INSTANCE;
            mapEmptyMap.getClass();
        }
        return kotlin.collections.b.h(linkedHashMapH, mapEmptyMap);
    }

    // Maps a Debug.MemoryInfo stat name to its report key, or "" when it is not reported.
    public static String toStatKey(Map.Entry entry) {
        switch ((String) entry.getKey()) {
            case "summary.code":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_HEAP_CODE_USAGE", locale);
                }
            case "summary.graphics":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_HEAP_GRAPHIC_USAGE", locale);
                }
            case "summary.java-heap":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_HEAP_JAVA_USAGE", locale);
                }
            case "summary.native-heap":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_HEAP_NATIVE_USAGE", locale);
                }
            case "summary.private-other":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_HEAP_OTHER_USAGE", locale);
                }
            case "summary.stack":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_HEAP_STACK_USAGE", locale);
                }
            case "summary.system":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_HEAP_SYSTEM_USAGE", locale);
                }
            // total-pss is reported under the same memory_app_usage key that the app heap section
            // above also uses.
            case "summary.total-pss":
                {
                    DeviceStatKey statKey = DeviceStatKey.CONNECTION_TYPE;
                    Locale locale = Locale.US;
                    return StringCase.lower(locale, "MEMORY_APP_USAGE", locale);
                }
            default:
                break;
        }
        return "";
    }

    @Override
    public final void close() {
        this.memoryInfo = null;
    }

    @Override
    public final void attach(Application application) {
        // The ActivityManager comes from the "activity" system service, and a null service fails
        // at the getClass check. Memory is read once right away, but lastRefresh is left
        // unchanged, so the next collect still refreshes.
        Object systemService = application.getSystemService("activity");
        systemService.getClass();
        this.activityManager = (ActivityManager) systemService;
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}
