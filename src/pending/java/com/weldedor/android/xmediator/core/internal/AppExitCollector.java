/*
 * Finds the most recent process exit that Android recorded for this app's package, optionally
 * filtered by reason, and remembers it. findLatestExitInfo returns the cached choice once one
 * exists. Otherwise it calls loadExitInfos, which queries ActivityManager, maps each
 * ApplicationExitInfo through ApplicationExitMapper and filters by the given reasons, and then it
 * keeps the entry with the largest timestamp. cachedExit starts as ExitInfoNotLoaded and is set on
 * the first load, so later calls ignore their reason set. Read failures are logged as warnings and
 * yield an empty list.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ActivityManagerHelper;
import unnamed.AppOpenDestroyCommand;
import unnamed.CachedExitMessageSupplier;
import unnamed.CollectionUtils;
import unnamed.EmptyList;
import unnamed.LazyActionSupplier;
import unnamed.ListHelpers;
import unnamed.MultiplexHelper;
import unnamed.SelectedExitMessageSupplier;

public final class AppExitCollector implements AppExitInfoSource {
    public final Application application;
    public final String logTag;
    /**
     * Either ExitInfoNotLoaded or, after the first lookup, an ExitInfoLoaded holding the chosen
     * exit. That exit may be null.
     */
    public ExitInfoState cachedExit;

    public AppExitCollector(Application application) {
        this.application = application;
        this.cachedExit = ExitInfoNotLoaded.INSTANCE;
        this.logTag = Category.constructor_impl("APP-EXIT-REPORTER");
    }

    /**
     * Casts to ExitInfoLoaded, so it must be given a loaded state. Any other state throws
     * ClassCastException.
     */
    public static final String logTag_findLatestExitInfo$lambda$1(ExitInfoState exitInfoState) {
        return "Returning cached exit info: " + ((ExitInfoLoaded) exitInfoState).exit;
    }

    public static final String logTag_findLatestExitInfo$lambda$2(List list) {
        return "Found " + list.size() + " application exits";
    }

    public static final String logTag_findLatestExitInfo$lambda$3(ExitReasonResult exitReasonResult) {
        return "Selected exit: " + exitReasonResult;
    }

    public static final String logTag_loadExitInfos$lambda$4(SecurityException securityException) {
        return "Unable to read historical process exit reasons: " + securityException.getMessage() + " / " + securityException.getLocalizedMessage();
    }

    public static final String logTag_loadExitInfos$lambda$5(Exception exc) {
        return MultiplexHelper.buildErrorMessage(exc, "Unexpected error reading historical process exit reasons: ");
    }

    public final ExitReasonResult findLatestExitInfo(Set<? extends ExitReasonType> set) {
        // The field is read once into a local so that the type check and the cast act on the same
        // object.
        ExitInfoState cached = this.cachedExit;
        if (cached instanceof ExitInfoLoaded) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(this.logTag, new CachedExitMessageSupplier(cached, 5));
            return ((ExitInfoLoaded) cached).exit;
        }
        List<ExitReasonResult> exits = loadExitInfos(set);
        XMediatorLogger.INSTANCE.debug_brL6HTI(this.logTag, new AppOpenDestroyCommand(exits, 9));
        // Picks the exit with the most recent timestamp
        ExitReasonResult latest = null;
        // Example: timestamps 100, 300, 200 leave the 300 entry. Because the comparison is strict,
        // the earlier of two equal timestamps wins.
        Iterator<ExitReasonResult> iterator = exits.iterator();
        if (iterator.hasNext()) {
            latest = iterator.next();
            long latestTimestamp = latest.timestamp;
            while (iterator.hasNext()) {
                ExitReasonResult next = iterator.next();
                long timestamp = next.timestamp;
                if (latestTimestamp < timestamp) {
                    latest = next;
                    latestTimestamp = timestamp;
                }
            }
        }
        // Caching also happens when latest is null (an empty list after a read failure), so a
        // failed read is not retried on later calls.
        this.cachedExit = new ExitInfoLoaded(latest);
        XMediatorLogger.INSTANCE.debug_brL6HTI(this.logTag, new SelectedExitMessageSupplier(latest, 9));
        return latest;
    }

    public final List<ExitReasonResult> loadExitInfos(Set<? extends ExitReasonType> set) {
        // The service is cast inside the try below, so a wrong service type is caught by the
        // generic handler.
        Object systemService = this.application.getSystemService("activity");
        try {
            Iterable<ApplicationExitInfo> exitReasons = ActivityManagerHelper.getExitReasons((ActivityManager) systemService, this.application.getPackageName());
            List<ExitReasonResult> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(exitReasons, 10));
            for (ApplicationExitInfo exitInfo : exitReasons) {
                String str = ApplicationExitMapper.TAG;
                arrayList.add(ApplicationExitMapper.toExitInfo(exitInfo));
            }
            List<ExitReasonResult> Z = arrayList;
            // A null or empty reason set means no filtering.
            if (!(set == null || set.isEmpty())) {
                Z = new ArrayList<>();
                for (ExitReasonResult next : arrayList) {
                    if (set.contains(next.reason)) {
                        Z.add(next);
                    }
                }
                if (Z.isEmpty()) {
                    // When filtering leaves nothing, one EMPTY placeholder with timestamp 0 is
                    // returned instead of an empty list, so findLatestExitInfo still selects and
                    // caches a non-null entry.
                    return ListHelpers.singletonList(new ExitReasonResult(ExitReasonType.EMPTY, 0L, null, ExitImportance.UNKNOWN, 0, null));
                }
            } else if (Z.isEmpty()) {
                // The system reported no exits at all, so the same placeholder is returned.
                return ListHelpers.singletonList(new ExitReasonResult(ExitReasonType.EMPTY, 0L, null, ExitImportance.UNKNOWN, 0, null));
            }
            return Z;
        } catch (SecurityException e) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(this.logTag, new LazyActionSupplier(e, 10));
            return EmptyList.INSTANCE;
        } catch (Exception e2) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(this.logTag, new ErrorMessageSupplier(e2, 0));
            return EmptyList.INSTANCE;
        }
    }
}
