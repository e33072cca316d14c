/*
 * Keeps the paused state of an initAdapter call. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and re-enters initAdapter with this object so the call can continue.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

// Suspend state of AdapterLoader2.initAdapter.
public final class ContinuationOfAdapterLoader extends kb0 {

    public Object spilledValue;

    public Object result;
    public int label;

    public final AdapterLoader2 owner;

    public ContinuationOfAdapterLoader(AdapterLoader2 adapterLoader2, kb0 continuation) {
        super(continuation);
        owner = adapterLoader2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.initAdapter(null, null, this);
    }
}
