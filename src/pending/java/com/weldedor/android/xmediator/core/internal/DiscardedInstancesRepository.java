/*
 * Collects discarded cached instances in a concurrent queue and logs each batch under
 * CacheLogTag.TAG. addDiscardedInstances logs an empty batch at debug level; otherwise it logs the
 * batch at info level and then appends it. The static helpers build the log texts, rendering each
 * instance as its id, lossEcpm and notifyParams in brackets.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

import unnamed.AddListLogMessages;
import unnamed.AddLogMessages;
import unnamed.ReportListLogMessages;
import unnamed.ReportLogMessages;

public final class DiscardedInstancesRepository implements DiscardedInstancesStore {

    /**
     * ConcurrentLinkedQueue lets callers add batches from different threads without locking. It is
     * unbounded, so entries stay until something removes them.
     */
    public final ConcurrentLinkedQueue discardedInstances = new ConcurrentLinkedQueue();

    public static final String noDiscardedInstancesFoundMessage() {
        return "Discarded cached instances repository - No discarded instances found.";
    }

    public static final String reportingMessage(List list) {
        // The count comes from list.size(), so an empty list would still print Reporting 0;
        // callers check for the empty case before this is used.
        return "Discarded cached instances repository - Reporting " + list.size() + " discarded instances: " + CollectionsKt.O(list, null, null, null, new com.appsflyer.internal.d(2), 31);
    }

    public static final CharSequence formatReportedInstance(DiscardedInstance instance) {
        instance.getClass();
        // Example: id abc and lossEcpm 1.5 give the text [id=abc, lossEcpm=1.5, notifyParams=
        // before notifyParams and ']' are handed to LogStrings.appendClosing.
        StringBuilder sb = new StringBuilder("[id=");
        sb.append(instance.id);
        sb.append(", lossEcpm=");
        sb.append(instance.lossEcpm);
        sb.append(", notifyParams=");
        return LogStrings.appendClosing(sb, instance.notifyParams, ']');
    }

    public static final String noDiscardedInstancesToAddMessage() {
        return "Discarded cached instances repository - No discarded instances to add.";
    }

    public static final String addingMessage(List list) {
        return "Discarded cached instances repository - Adding " + list.size() + " discarded instances: " + CollectionsKt.O(list, null, null, null, new com.appsflyer.internal.c(2), 31);
    }

    public static final CharSequence formatAddedInstance(DiscardedInstance instance) {
        instance.getClass();
        StringBuilder sb = new StringBuilder("[id=");
        sb.append(instance.id);
        sb.append(", lossEcpm=");
        sb.append(instance.lossEcpm);
        sb.append(", notifyParams=");
        return LogStrings.appendClosing(sb, instance.notifyParams, ']');
    }

    public final void addDiscardedInstances(ArrayList discardedInstances) {
        // An empty batch is only logged; nothing is added to the queue.
        if (discardedInstances.isEmpty()) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = CacheLogTag.TAG;
            companion.getClass();
            logger.debug_brL6HTI(CacheLogTag.TAG, new AddLogMessages(5));
        } else {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = CacheLogTag.TAG;
            companion.getClass();
            logger.info_brL6HTI(CacheLogTag.TAG, new AddListLogMessages(discardedInstances, 4));
            // addAll on a ConcurrentLinkedQueue inserts the elements one at a time, so a
            // concurrent reader may see only part of a batch.
            this.discardedInstances.addAll(discardedInstances);
        }
    }

    /**
     * Static and logging only: it reads the given list and never touches an instance's queue.
     */
    public static void logReportedInstances(ArrayList list) {
        if (list.isEmpty()) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = CacheLogTag.TAG;
            companion.getClass();
            logger.debug_brL6HTI(CacheLogTag.TAG, new ReportLogMessages(5));
            return;
        }
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = CacheLogTag.TAG;
        companion.getClass();
        logger.info_brL6HTI(CacheLogTag.TAG, new ReportListLogMessages(list, 6));
    }
}
