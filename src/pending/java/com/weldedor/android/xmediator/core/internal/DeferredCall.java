/*
 * A deferred call that picks its work from type when invoked. 0 passes message to
 * StringConverters.convert, any other value passes it to k30.j, and the result is returned.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final int type;
    public final String message;

    public DeferredCall(String str, int i) {
        this.type = i;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        String message = this.message;
        switch (type) {
            case 0:
                return StringConverters.convert(message);
            default:
                return com.inmobi.media.k30.j(message);
        }
    }
}
