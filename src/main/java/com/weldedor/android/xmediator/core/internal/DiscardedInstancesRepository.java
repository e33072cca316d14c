/*
 * Collects discarded cached instances in a concurrent queue and logs each batch under the
 * instance cache's log category. addDiscardedInstances logs an empty batch at debug level;
 * otherwise it logs the batch at info level and then appends it. The static helpers build the log
 * texts, rendering each instance as its id, lossEcpm and notifyParams in brackets.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

public final class DiscardedInstancesRepository implements DiscardedInstancesStore {

    /**
     * ConcurrentLinkedQueue lets callers add batches from different threads without locking. It is
     * unbounded, so entries stay until something removes them.
     */
    public final ConcurrentLinkedQueue<DiscardedInstance> discardedInstances = new ConcurrentLinkedQueue<>();

    public static final String noDiscardedInstancesFoundMessage() {
        return "Discarded cached instances repository - No discarded instances found.";
    }

    public static final String reportingMessage(List list) {
        // The count comes from list.size(), so an empty list would still print Reporting 0;
        // callers check for the empty case before this is used.
        return "Discarded cached instances repository - Reporting " + list.size() + " discarded instances: " + CollectionsKt.joinToString((List<DiscardedInstance>) list, ", ", "", "", -1, "...", DiscardedInstancesRepository::formatReportedInstance);
    }

    public static final CharSequence formatReportedInstance(DiscardedInstance instance) {
        instance.getClass();
        // Example: id abc and lossEcpm 1.5 give the text [id=abc, lossEcpm=1.5, notifyParams=
        // followed by the notify params and ']'.
        StringBuilder sb = new StringBuilder("[id=");
        sb.append(instance.getId());
        sb.append(", lossEcpm=");
        sb.append(instance.getLossEcpm());
        sb.append(", notifyParams=");
        return sb.append(instance.getNotifyParams()).append(']');
    }

    public static final String noDiscardedInstancesToAddMessage() {
        return "Discarded cached instances repository - No discarded instances to add.";
    }

    public static final String addingMessage(List list) {
        return "Discarded cached instances repository - Adding " + list.size() + " discarded instances: " + CollectionsKt.joinToString((List<DiscardedInstance>) list, ", ", "", "", -1, "...", DiscardedInstancesRepository::formatAddedInstance);
    }

    public static final CharSequence formatAddedInstance(DiscardedInstance instance) {
        instance.getClass();
        StringBuilder sb = new StringBuilder("[id=");
        sb.append(instance.getId());
        sb.append(", lossEcpm=");
        sb.append(instance.getLossEcpm());
        sb.append(", notifyParams=");
        return sb.append(instance.getNotifyParams()).append(']');
    }

    @Override
    public final void addDiscardedInstances(ArrayList<DiscardedInstance> discardedInstances) {
        // An empty batch is only logged; nothing is added to the queue.
        if (discardedInstances.isEmpty()) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getInstanceCache(Category.Companion), DiscardedInstancesRepository::noDiscardedInstancesToAddMessage);
        } else {
            XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getInstanceCache(Category.Companion), () -> addingMessage(discardedInstances));
            // addAll on a ConcurrentLinkedQueue inserts the elements one at a time, so a
            // concurrent reader may see only part of a batch.
            this.discardedInstances.addAll(discardedInstances);
        }
    }

    /**
     * Static and logging only: it reads the given list and never touches an instance's queue.
     */
    public static void logReportedInstances(ArrayList<DiscardedInstance> list) {
        if (list.isEmpty()) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getInstanceCache(Category.Companion), DiscardedInstancesRepository::noDiscardedInstancesFoundMessage);
            return;
        }
        XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getInstanceCache(Category.Companion), () -> reportingMessage(list));
    }
}
