/*
 * Lazy message supplier that builds a string from a stored list, with type choosing the formatter.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final int type;
    public final List items;
    /**
     * The list is kept by reference, so changes made to it before invoke runs show up in the
     * message.
     */
    public ListSupplier(final int type, final ArrayList items) {
        this.type = type;
        this.items = items;
    }
    @Override
    public final Object invoke() {
        final int type = this.type;
        final List items = this.items;
        // The type selects which message this instance produces
        switch (type) {
            case 0:
                return ListSummary.summarize(items);
            default:
                return ListReport.report(items);
        }
    }
}
