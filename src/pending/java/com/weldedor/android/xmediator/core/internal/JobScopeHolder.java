/*
 * Holds a coroutine scope, a job action and the owning banner impression tracker, plus a mutable
 * job and a started flag. getClass on a null scope or action throws NullPointerException, so both
 * are required.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class JobScopeHolder {
    public final JobAction action;
    public Job job;
    public final BannerImpressionTracker owner;
    public final CoroutineScope scope;
    public boolean started;

    public JobScopeHolder(BannerImpressionTracker bannerImpressionTracker, CoroutineScope coroutineScope, JobAction jobAction) {
        coroutineScope.getClass();
        jobAction.getClass();
        this.owner = bannerImpressionTracker;
        this.scope = coroutineScope;
        this.action = jobAction;
    }
}
