/*
 * Continuation state for SdkInitializer.loadBanner. It has fields for the application, activity
 * reference, network, banner size and parameter map, plus the resumed value and a label.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.domain.banner.BannerSize;
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.Continuation3;

public final class BannerLoadContinuation extends Continuation3 {
    public Application application;
    public WeakReference activityReference;
    public MediationNetwork network;
    public BannerSize bannerSize;
    public Map params;
    public Object result;
    public int label;
    public final SdkInitializer owner;

    public BannerLoadContinuation(SdkInitializer sdkInitializer, Continuation3 continuation) {
        super(continuation);
        this.owner = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering. All four inputs are passed as null,
        // leaving this object's fields as the only copy of them.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBanner(null, null, null, null, this);
    }
}
