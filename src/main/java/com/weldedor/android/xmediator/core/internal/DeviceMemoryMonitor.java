/*
 * Gathers memory figures for the app's process and the device. Each ActivityManager-derived value
 * sits in a Lazy built by Kotlin's lazy from a lambda given this monitor (the ActivityManager
 * lambda gets the application instead), and is read through getValue. The static helpers below
 * take the monitor, read its activityManager Lazy, and fall back to -1, false or a zero total when
 * that service is null. getMemorySnapshot joins three sources into one MemorySnapshot: Java heap
 * from Runtime, native heap from Debug, and device RAM from MemoryInfo. Every size in it is in
 * MiB.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Debug;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceMemoryMonitor implements MemoryProbe {
    public final Lazy activityManager;
    public final Lazy memoryClass;
    public final Lazy largeMemoryClass;
    public final Lazy lowRamDevice;
    public final Lazy totalMemoryMb;
    public final Lazy memoryTier;

    public DeviceMemoryMonitor(Application application) {
        this.activityManager = LazyKt.lazy(() -> getActivityManager(application));
        this.memoryClass = LazyKt.lazy(() -> getMemoryClass(this));
        this.largeMemoryClass = LazyKt.lazy(() -> getLargeMemoryClass(this));
        this.lowRamDevice = LazyKt.lazy(() -> isLowRamDevice(this));
        this.totalMemoryMb = LazyKt.lazy(() -> getTotalMemoryMb(this));
        this.memoryTier = LazyKt.lazy(() -> getMemoryTier(this));
    }

    /**
     * Returns null when the "activity" service is missing or is not an ActivityManager, and every
     * helper below checks for that null before using it.
     */
    public static final ActivityManager getActivityManager(Application application) {
        Object systemService = application.getSystemService("activity");
        if (systemService instanceof ActivityManager) {
            return (ActivityManager) systemService;
        }
        return null;
    }

    /**
     * A missing ActivityManager reads as not low-RAM, so the tier then depends on total memory
     * alone.
     */
    public static final boolean isLowRamDevice(DeviceMemoryMonitor this$0) {
        ActivityManager activityManager = (ActivityManager) this$0.activityManager.getValue();
        if (activityManager != null) {
            return activityManager.isLowRamDevice();
        }
        return false;
    }

    /**
     * -1 stands for "unavailable" when there is no ActivityManager, and getMemorySnapshot passes
     * it through unchanged.
     */
    public static final int getLargeMemoryClass(DeviceMemoryMonitor this$0) {
        ActivityManager activityManager = (ActivityManager) this$0.activityManager.getValue();
        if (activityManager != null) {
            return activityManager.getLargeMemoryClass();
        }
        return -1;
    }

    /**
     * Same -1 fallback as the large memory class.
     */
    public static final int getMemoryClass(DeviceMemoryMonitor this$0) {
        ActivityManager activityManager = (ActivityManager) this$0.activityManager.getValue();
        if (activityManager != null) {
            return activityManager.getMemoryClass();
        }
        return -1;
    }

    /**
     * Without an ActivityManager the MemoryInfo keeps its default totalMem of 0, so this returns
     * 0, which getMemoryTier reports as "unknown". Integer division truncates: 3,000,000,000 bytes
     * gives 2861 MiB.
     */
    public static final long getTotalMemoryMb(DeviceMemoryMonitor this$0) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) this$0.activityManager.getValue();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        // bytes to MiB
        return memoryInfo.totalMem / 1048576L;
    }

    /**
     * Tiers: a total of 0 or less is "unknown"; the low-RAM flag or 2048 MiB or less is "low"; up
     * to and including 4096 is "mid"; anything above that is "high". For example, 3072 MiB on a
     * device without the flag is "mid" and 4097 is "high", while a flagged 8192 MiB device is
     * still "low".
     */
    public static final String getMemoryTier(DeviceMemoryMonitor this$0) {
        if (((Number) this$0.totalMemoryMb.getValue()).longValue() <= 0L) {
            return "unknown";
        }
        if (!(Boolean) this$0.lowRamDevice.getValue() && ((Number) this$0.totalMemoryMb.getValue()).longValue() > 2048L) {
            if (((Number) this$0.totalMemoryMb.getValue()).longValue() <= 4096L) {
                return "mid";
            }
            return "high";
        }
        return "low";
    }

    @Override
    public final MemorySnapshot getMemorySnapshot() {
        // maxMemory is the heap ceiling, whereas totalMemory is only what the heap has claimed so
        // far.
        long jMaxMemory = Runtime.getRuntime().maxMemory();
        long jTotalMemory = Runtime.getRuntime().totalMemory();
        // Used means claimed heap minus its free part, measured against the current heap rather
        // than the ceiling.
        long jUsedMemory = jTotalMemory - Runtime.getRuntime().freeMemory();
        // The percentage is scaled by 10000, passed through Math.round and divided by 100
        // to keep two decimals. For example, 150 of 512 MiB gives 2929.6875 before rounding, about
        // 29.3. A ceiling of 0 or less yields -1 rather than dividing by zero.
        double usedPercent = jMaxMemory > 0L ? Math.round((double) jUsedMemory / jMaxMemory * 100.0d * 100.0d) / 100.0d : -1.0d;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) this.activityManager.getValue();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        // availMem stays 0 when there is no ActivityManager. It is truncated to MiB before the
        // percentage below, so that percentage works on whole MiB.
        long jAvailMemory = memoryInfo.availMem / 1048576L;
        // Available share of device RAM, using the lazily computed total as the divisor. It is -1
        // when that total is 0 or less.
        double availablePercent = ((Number) totalMemoryMb.getValue()).longValue() > 0L ? Math.round((double) jAvailMemory / ((Number) totalMemoryMb.getValue()).longValue() * 100.0d * 100.0d) / 100.0d : -1.0d;
        // The argument order must match the MemorySnapshot constructor. All byte figures are
        // divided by 1048576, so sizes under 1 MiB show as 0.
        return new MemorySnapshot(
            jMaxMemory / 1048576L, jTotalMemory / 1048576L, jUsedMemory / 1048576L,
            usedPercent, Debug.getNativeHeapSize() / 1048576L, Debug.getNativeHeapAllocatedSize() / 1048576L,
            ((Number) this.totalMemoryMb.getValue()).longValue(), jAvailMemory, availablePercent,
            memoryInfo.threshold / 1048576L,
            memoryInfo.lowMemory,
            (Boolean) this.lowRamDevice.getValue(),
            ((Number) this.memoryClass.getValue()).intValue(),
            ((Number) this.largeMemoryClass.getValue()).intValue(),
            (String) this.memoryTier.getValue()
        );
    }
}
