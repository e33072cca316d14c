/*
 * Collects discarded cached instances in a concurrent queue and logs what is added or reported
 * under NeverConfigurationTag.tag. addDiscardedInstances logs and queues a non-empty batch, while
 * logDiscardedInstances only logs; neither reads from nor clears the queue. The string helpers
 * build the repository's log texts, each prefixed "Discarded cached instances repository". They
 * describe single instances by id, loss eCPM and notify parameters.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

import unnamed.DismissedTask;
import unnamed.IndexedItemFormatter;
import unnamed.IndexedMessageSupplier;
import unnamed.SelectedMessageSupplier;

public final class CacheWriter2 implements DiscardedInstancesStore {
    /**
     * Unbounded and thread-safe, so batches can be added from several threads without locking.
     * Each batch is appended in list order, though batches added at the same time may interleave.
     */
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    /** Logs the discarded instances being reported. */
    public static void logDiscardedInstances(ArrayList entries) {
        // An empty batch gets only a debug log; a non-empty one is logged at info level together
        // with its entries.
        if (entries.isEmpty()) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = NeverConfigurationTag.tag;
            companion.getClass();
            logger.debug_brL6HTI(NeverConfigurationTag.tag, new IndexedMessageSupplier(12));
            return;
        }

        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = NeverConfigurationTag.tag;
        companion.getClass();
        logger.info_brL6HTI(NeverConfigurationTag.tag, new ListSupplier(1, entries));
    }

    /** Stores discarded entries in the repository queue. */
    public final void addDiscardedInstances(ArrayList entries) {
        // Empty input returns after a debug log without touching the queue.
        if (entries.isEmpty()) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = NeverConfigurationTag.tag;
            companion.getClass();
            logger.debug_brL6HTI(NeverConfigurationTag.tag, new SelectedMessageSupplier(11));
            return;
        }

        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = NeverConfigurationTag.tag;
        companion.getClass();
        // The batch is logged before it is queued. ConcurrentLinkedQueue.addAll rejects null
        // elements with NullPointerException, and by then the info line has already been written.
        logger.info_brL6HTI(NeverConfigurationTag.tag, new DismissedTask(entries, 9));
        this.queue.addAll(entries);
    }

    public static final String noDiscardedInstancesFoundMessage() {
        return "Discarded cached instances repository - No discarded instances found.";
    }

    /**
     * The count comes from size(), followed by the joined entries; for three entries the text
     * reads "... Reporting 3 discarded instances: " and then the list.
     */
    public static final String reportingDiscardedInstancesMessage(List entries) {
        return "Discarded cached instances repository - Reporting " + entries.size() + " discarded instances: "
                + CollectionsKt.X(entries, null, null, null, new com.appsflyer.internal.m(1), 31);
    }

    public static final CharSequence describeReportedInstance(DiscardedInstance instance) {
        instance.getClass();
        // Builds "[id=" + id + ", lossEcpm=" + lossEcpm + ", notifyParams=" and passes the notify
        // parameters and the closing bracket to BuilderFinisher.finish.
        return BuilderFinisher.finish(new StringBuilder("[id=").append(instance.id).append(", lossEcpm=").append(instance.lossEcpm)
                .append(", notifyParams="), instance.notifyParams, ']');
    }

    public static final String noDiscardedInstancesToAddMessage() {
        return "Discarded cached instances repository - No discarded instances to add.";
    }

    /**
     * Same shape as the reporting message, with "Adding" in place of "Reporting".
     */
    public static final String addingDiscardedInstancesMessage(List entries) {
        return "Discarded cached instances repository - Adding " + entries.size() + " discarded instances: "
                + CollectionsKt.X(entries, null, null, null, new IndexedItemFormatter(4), 31);
    }

    /**
     * Produces the same text as describeReportedInstance.
     */
    public static final CharSequence describeAddedInstance(DiscardedInstance instance) {
        instance.getClass();
        return BuilderFinisher.finish(new StringBuilder("[id=").append(instance.id).append(", lossEcpm=").append(instance.lossEcpm)
                .append(", notifyParams="), instance.notifyParams, ']');
    }
}
