/*
 * Keeps the state of a suspended ConsentStateBuilder.build call and re-enters build when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.UserProperties;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationImpl;

public final class UserPropertiesContinuation extends ContinuationImpl {
    /**
     * These fields carry build's intermediate values, from the identifier through the consent and
     * debug flags, across a suspension so they are still there when it resumes.
     */
    public String identifier;
    public UserProperties userProperties;
    public ServiceRepository serviceRepository;
    public Device device;
    public AppSnapshot appSnapshot;
    public boolean consentEnabled;
    public boolean debugEnabled;
    public Object result;
    public int label;
    public final ConsentStateBuilder owner;

    public UserPropertiesContinuation(ConsentStateBuilder consentStateBuilder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentStateBuilder;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the top label bit tells build that it is resuming with this object.
        this.label |= 0x80000000;
        return this.owner.build(this);
    }
}
