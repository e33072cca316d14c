/*
 * A lazily built log message over a single String argument; the index chosen at construction
 * picks the builder invoke calls (index 0: the consent reader's GPP section id line).
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class IndexedFunction0 implements Function0 {
    public final String argument;
    public final int index;

    public IndexedFunction0(String argument, int index) {
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        String argument = this.argument;
        switch (index) {
                case 0: {
                    String sectionId = argument;
                    return ConsentPreferencesReader.lastGppSectionIdMessage(sectionId);
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
    }
}
