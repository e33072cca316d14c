/*
 * Finds the most recent recorded process exit of this app. readExitInfos asks ActivityManager for
 * historical exit reasons, maps each ApplicationExitInfo to an ExitRecord and, if a set of reasons
 * is given, keeps only matching records. getLastExit then picks the record with the largest
 * timestamp. The first outcome is stored in cache, which moves from NotLoadedExitInfo to
 * LoadedExitInfo, so the system is queried at most once per instance. The static message builders
 * are handed to the logger as lambdas.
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

import kotlin.collections.CollectionsKt;

public final class AppExitReporter implements AppExitInfoSource {

    public final Application application;
    /**
     * Assigned only in the constructor and after a completed lookup, so once it holds a
     * LoadedExitInfo it never goes back to NotLoadedExitInfo.
     */
    public ExitInfoState cache;
    public final String tag;

    public AppExitReporter(Application application) {
        this.application = application;
        this.cache = NotLoadedExitInfo.INSTANCE;
        this.tag = CategoryLoggersKt.getAppExitReporter(Category.Companion);
    }

    /**
     * Returns the most recent recorded exit, optionally limited to the given reasons.
     * The first result is cached and returned on every later call.
     */
    public final ExitRecord getLastExit(Set set) {
        ExitInfoState cache = this.cache;
        // A loaded cache short-circuits the lookup and returns its stored exit, including a stored
        // null.
        if (cache instanceof LoadedExitInfo) {
            XMediatorLogger.INSTANCE.debug(this.tag, () -> cachedExitMessage(cache));
            return ((LoadedExitInfo) cache).exit;
        }
        List exits = readExitInfos(set);
        XMediatorLogger.INSTANCE.debug(this.tag, () -> exitsFoundMessage(exits));
        // Linear scan for the largest timestamp. The strict less-than keeps the earliest of equal
        // values: timestamps 5, 9, 9 select the first record with 9. An empty list leaves latest
        // null.
        Iterator it = exits.iterator();
        Object latest;
        if (!it.hasNext()) {
            latest = null;
        } else {
            latest = it.next();
            if (it.hasNext()) {
                long latestTimestamp = ((ExitRecord) latest).timestamp;
                do {
                    Object next = it.next();
                    long timestamp = ((ExitRecord) next).timestamp;
                    if (latestTimestamp < timestamp) {
                        latest = next;
                        latestTimestamp = timestamp;
                    }
                } while (it.hasNext());
            }
        }
        ExitRecord exit = (ExitRecord) latest;
        // A null selection is cached as well, so later calls keep returning null without asking
        // the system again.
        this.cache = new LoadedExitInfo(exit);
        XMediatorLogger.INSTANCE.debug(this.tag, () -> selectedExitMessage(exit));
        return exit;
    }

    /**
     * Reads the historical exit reasons of this process. Falls back to a single empty record when
     * nothing matches, and to an empty list when the exit reasons cannot be read.
     */
    public final List readExitInfos(Set set) {
        Object systemService = this.application.getSystemService("activity");
        // Dereferences the service so a missing ActivityManager fails here with a
        // NullPointerException, before the try block that would otherwise catch it.
        systemService.getClass();
        ActivityManager manager = (ActivityManager) systemService;
        List empty;
        try {
            Iterable exitInfos = manager.getHistoricalProcessExitReasons(this.application.getPackageName(), 0, 0);
            exitInfos.getClass();
            // The list is pre-sized from the iterable, with 10 passed as the default size.
            List records = new ArrayList(CollectionsKt.collectionSizeOrDefault(exitInfos, 10));
            for (ApplicationExitInfo info : (Iterable<ApplicationExitInfo>) exitInfos) {
                info.getClass();
                records.add(ApplicationExitMapper.toExitRecord(info));
            }
            // A null or empty set means no filtering, and every mapped record is kept.
            if (set != null && !set.isEmpty()) {
                List filtered = new ArrayList();
                for (Object next : records) {
                    if (set.contains(((ExitRecord) next).reason)) {
                        filtered.add(next);
                    }
                }
                // Instead of an empty list, a single EMPTY record with timestamp 0 and UNKNOWN
                // importance is returned, so getLastExit selects that record rather than null.
                if (filtered.isEmpty()) {
                    return CollectionsKt.listOf(new ExitRecord(ExitReason.EMPTY, 0L, null, ImportanceLevel.UNKNOWN, 0, null));
                }
                return filtered;
            }
            if (records.isEmpty()) {
                return CollectionsKt.listOf(new ExitRecord(ExitReason.EMPTY, 0L, null, ImportanceLevel.UNKNOWN, 0, null));
            }
            return records;
        } catch (SecurityException e) {
            XMediatorLogger.INSTANCE.warning(this.tag, () -> securityErrorMessage(e));
            empty = CollectionsKt.emptyList();
        } catch (Exception e) {
            XMediatorLogger.INSTANCE.warning(this.tag, () -> unexpectedErrorMessage(e));
            empty = CollectionsKt.emptyList();
        }
        return empty;
    }

    public static final String cachedExitMessage(ExitInfoState state) {
        return "Returning cached exit info: " + ((LoadedExitInfo) state).exit;
    }

    public static final String exitsFoundMessage(List list) {
        return "Found " + list.size() + " application exits";
    }

    public static final String selectedExitMessage(ExitRecord exit) {
        return "Selected exit: " + exit;
    }

    public static final String securityErrorMessage(SecurityException e) {
        return "Unable to read historical process exit reasons: " + e.getMessage() + " / " + e.getLocalizedMessage();
    }

    public static final String unexpectedErrorMessage(Exception e) {
        return "Unexpected error reading historical process exit reasons: " + e;
    }
}
