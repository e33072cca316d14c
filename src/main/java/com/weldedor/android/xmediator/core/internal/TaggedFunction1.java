/*
 * One-argument function whose behaviour is picked by kind: 0 passes target and a String argument
 * to ConsentPreferencesReader.setGppSectionId. An argument of the wrong type fails its cast.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class TaggedFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public TaggedFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return ConsentPreferencesReader.setGppSectionId((ConsentPreferencesReader) this.target, (String) p0);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
