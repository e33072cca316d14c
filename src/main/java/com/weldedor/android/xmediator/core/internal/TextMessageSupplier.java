/*
 * Function0 that, when invoked, returns a message about blocked initialization of the stored text.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class TextMessageSupplier implements Function0 {
    public final int kind;
    public final java.lang.String text;

    public TextMessageSupplier(java.lang.String str, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final java.lang.Object invoke() {
        // Every kind yields the blocked-initialization message.
        switch (this.kind) {
            default:
                // String.concat throws NullPointerException for a null argument, so text must be
                // non-null by the time invoke runs.
                return "Blocked initialization of ".concat(this.text);
        }
    }
}
