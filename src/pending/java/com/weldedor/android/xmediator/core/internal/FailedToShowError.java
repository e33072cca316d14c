/*
 * Show result for a failure with an adapter code; toString starts
 * "NativeShowError.FailedToShow(adapterCode=" and hands the code and ')' to a helper.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.MultiInterfaceHelper;

public final class FailedToShowError extends AdapterShowResult {
    public final Integer adapterCode;

    public FailedToShowError(Integer num) {
        super();
        this.adapterCode = num;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeShowError.FailedToShow(adapterCode=");
        return MultiInterfaceHelper.appendCharToBuilder(sb, this.adapterCode, ')');
    }
}
