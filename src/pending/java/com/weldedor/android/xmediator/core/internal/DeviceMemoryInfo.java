/*
 * Gathers JVM heap, native heap and device RAM figures into a MemorySnapshot. The constructor sets
 * up six lazy values: the ActivityManager is looked up from the application, and the other five
 * come from lambda objects that receive this instance. The static helpers read those lazy values
 * and fall back to -1, false or zero when no ActivityManager is available. Every megabyte figure
 * is obtained by integer division by 1024 * 1024, so the result is truncated.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Debug;

import unnamed.ActivityManagerLambda;
import unnamed.ColorSpaceUtils;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.LowRamDeviceLambda;
import unnamed.MemoryClassLambda;
import unnamed.MemoryTierLambda;
import unnamed.SwitchInvoker;
import unnamed.TotalRamLambda;

public final class DeviceMemoryInfo implements MemoryInfoProvider {
    /**
     * May hold null when the "activity" system service is not an ActivityManager; each reader
     * checks for this.
     */
    public final LazyValue activityManager;
    public final LazyValue memoryClass;
    public final LazyValue largeMemoryClass;
    public final LazyValue lowRamDevice;
    public final LazyValue totalRamMb;
    public final LazyValue memoryTier;

    public DeviceMemoryInfo(Application application) {
        ActivityManagerLambda supplier = new ActivityManagerLambda(application, 13);
        this.activityManager = LazyFactory.lazyUnsafe(supplier);
        MemoryClassLambda supplier1 = new MemoryClassLambda(this, 6);
        this.memoryClass = LazyFactory.lazyUnsafe(supplier1);
        SwitchInvoker supplier2 = new SwitchInvoker(this, 7);
        this.largeMemoryClass = LazyFactory.lazyUnsafe(supplier2);
        LowRamDeviceLambda supplier3 = new LowRamDeviceLambda(this, 10);
        this.lowRamDevice = LazyFactory.lazyUnsafe(supplier3);
        TotalRamLambda supplier4 = new TotalRamLambda(this, 11);
        this.totalRamMb = LazyFactory.lazyUnsafe(supplier4);
        MemoryTierLambda supplier5 = new MemoryTierLambda(this, 8);
        this.memoryTier = LazyFactory.lazyUnsafe(supplier5);
    }

    public static final boolean isLowRamDevice(DeviceMemoryInfo memoryInfo) {
        ActivityManager activityManager = (ActivityManager) memoryInfo.activityManager.getValue();
        if (activityManager != null) {
            return activityManager.isLowRamDevice();
        }
        return false;
    }

    public static final int getLargeMemoryClass(DeviceMemoryInfo memoryInfo) {
        ActivityManager activityManager = (ActivityManager) memoryInfo.activityManager.getValue();
        if (activityManager != null) {
            return activityManager.getLargeMemoryClass();
        }
        // -1 means "unavailable" and is also passed on as the snapshot's memory class.
        return -1;
    }

    public static final int getMemoryClass(DeviceMemoryInfo memoryInfo) {
        ActivityManager activityManager = (ActivityManager) memoryInfo.activityManager.getValue();
        if (activityManager != null) {
            return activityManager.getMemoryClass();
        }
        return -1;
    }

    public static final long getTotalRamMb(DeviceMemoryInfo memoryInfo) {
        // Without an ActivityManager the MemoryInfo keeps its zero totalMem, so the result is 0,
        // which getMemoryTier turns into "unknown".
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) memoryInfo.activityManager.getValue();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memInfo);
        }
        // For example, 3,758,096,384 bytes divided by 1,048,576 gives 3584 MB.
        return memInfo.totalMem / (1024 * 1024);
    }

    // region MemoryInfoProvider

    public final MemorySnapshot getMemorySnapshot() {
        // JVM heap
        Runtime runtime = Runtime.getRuntime();
        long maxHeap = runtime.maxMemory();
        long heapAllocated = runtime.totalMemory();
        // Used memory is counted inside the currently allocated heap, not inside the maximum.
        long heapUsed = heapAllocated - runtime.freeMemory();
        // The percentage is multiplied by a further 100 before the round call and divided back
        // afterwards. For example, 50 MB used of 256 MB gives 1953.125 going into round. A
        // non-positive maximum gives -1.0.
        double heapUsedPercentage = maxHeap > 0
                ? ColorSpaceUtils.round((double) heapUsed / (double) maxHeap * 100.0 * 100.0) / 100.0
                : -1.0;

        // Device RAM via ActivityManager
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) this.activityManager.getValue();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memInfo);
        }
        // Stays 0 when there is no ActivityManager, because memInfo is never filled.
        long deviceAvailableMb = memInfo.availMem / (1024 * 1024);
        // Both operands are already truncated to MB, and the percentage is rounded the same way as
        // the heap figure. It is -1.0 whenever the total is 0, which covers the case with no
        // ActivityManager.
        double deviceAvailablePercentage = ((Number) this.totalRamMb.getValue()).longValue() > 0
                ? ColorSpaceUtils.round((double) deviceAvailableMb / ((Number) this.totalRamMb.getValue()).longValue() * 100.0 * 100.0) / 100.0
                : -1.0;

        // Native memory
        long nativeHeapSize = Debug.getNativeHeapSize();
        long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();

        // MemorySnapshot takes its arguments by position, so this order must match its
        // constructor. The native heap figures are also converted to MB here.
        return new MemorySnapshot(
                maxHeap / (1024 * 1024),
                heapAllocated / (1024 * 1024),
                heapUsed / (1024 * 1024),
                heapUsedPercentage,
                nativeHeapSize / (1024 * 1024),
                nativeHeapAllocatedSize / (1024 * 1024),
                ((Number) this.totalRamMb.getValue()).longValue(),
                deviceAvailableMb,
                deviceAvailablePercentage,
                memInfo.threshold / (1024 * 1024),
                memInfo.lowMemory,
                (Boolean) this.lowRamDevice.getValue(),
                ((Number) this.memoryClass.getValue()).intValue(),
                ((Number) this.largeMemoryClass.getValue()).intValue(),
                (String) this.memoryTier.getValue()
        );
    }

    // endregion

    public static final String getMemoryTier(DeviceMemoryInfo memoryInfo) {
        // Tiers: 0 or less is "unknown"; a low-RAM flag or 2048 MB or less is "low"; up to 4096 MB
        // is "mid"; anything above is "high". For example, 3584 MB on a device without the flag
        // gives "mid", and 2048 MB gives "low".
        if (((Number) memoryInfo.totalRamMb.getValue()).longValue() <= 0L) {
            return "unknown";
        }
        if (!(Boolean) memoryInfo.lowRamDevice.getValue() && ((Number) memoryInfo.totalRamMb.getValue()).longValue() > 2048L) {
            if (((Number) memoryInfo.totalRamMb.getValue()).longValue() <= 4096L) {
                return "mid";
            }
            return "high";
        }
        return "low";
    }

    public static final ActivityManager getActivityManager(Application application) {
        // The instanceof check returns null instead of throwing when the service is missing or has
        // an unexpected type.
        Object systemService = application.getSystemService("activity");
        if (systemService instanceof ActivityManager) {
            return (ActivityManager) systemService;
        }
        return null;
    }
}
