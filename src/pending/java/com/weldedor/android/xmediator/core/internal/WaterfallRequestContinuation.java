/*
 * Holds the suspension state for AdRequestFactory.buildAd. The fields keep the request inputs,
 * such as ad type, placement, device, user properties and networks, across suspension.
 * invokeSuspend stores the resumed value and re-enters buildAd.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.List;
import java.util.Map;

import unnamed.ContinuationImpl;

public final class WaterfallRequestContinuation extends ContinuationImpl {
    /**
     * All fields below are public and mutable and are held across suspension points; none is set
     * by the constructor.
     */
    public AdPlacement session;
    public Device config;
    public ServiceRepository cache;
    public AdType adType;
    public boolean isRetry;
    public Map extras;
    public CustomProperties customProperties;
    public List networks;
    public DeviceInfo context;
    public String placement;
    public AdInstance2 clock;
    public String adUnitId;
    public UserProperties userProperties;
    public Phase loader;
    public int result;
    public Object resultRef;
    public boolean isTest;
    public final AdRequestFactory owner;

    public WaterfallRequestContinuation(AdRequestFactory adRequestFactory, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = adRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultRef = obj;
        // Sets the sign bit of result and keeps its lower bits.
        this.result |= Integer.MIN_VALUE;
        // Re-enters buildAd with null for its five leading arguments and this object as the
        // continuation, which carries the saved fields.
        return owner.buildAd(null, null, null, null, null, this);
    }
}
