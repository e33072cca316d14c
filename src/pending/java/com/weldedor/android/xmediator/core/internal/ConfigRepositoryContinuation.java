/*
 * Holds the state of a suspended findAdTypeSource call on the config repository, including a
 * placement field. On resume it stores the result, sets the highest bit of label and calls
 * findAdTypeSource again with a null placement and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class ConfigRepositoryContinuation extends Continuation3 {
    public String placement;
    public Object result;
    public int label;
    public final ConfigRepository owner;

    public ConfigRepositoryContinuation(ConfigRepository repository, Continuation3 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findAdTypeSource(null, this);
    }
}
