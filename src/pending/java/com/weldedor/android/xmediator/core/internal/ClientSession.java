/*
 * Groups a banner impression tracker, a coroutine scope and a client listener with a mutable job
 * handle and an active flag. The constructor sets only the three final fields, so job starts null
 * and active starts false.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.JobHandle;
import unnamed.TaskScope;

public final class ClientSession {
    public final BannerImpressionTracker owner;
    public final TaskScope scope;
    public final ClientListener listener;
    public JobHandle job;
    public boolean active;

    public ClientSession(
            BannerImpressionTracker tracker,
            TaskScope clientScope,
            ClientListener clientListener
    ) {
        owner = tracker;
        scope = clientScope;
        listener = clientListener;
    }
}
