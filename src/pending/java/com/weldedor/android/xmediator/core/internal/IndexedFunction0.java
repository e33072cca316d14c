/*
 * Packs four lazily built log messages into one Function0 that takes a single String argument. The
 * index chosen at construction picks which builder invoke calls.
 */
package com.weldedor.android.xmediator.core.internal;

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
                    return GppSectionLogs.gppSectionIdMessage(sectionId);
                }
                case 1: {
                        String errorMessage = argument;
                        return ErrorMessages.describe(errorMessage);
                }
                case 2: {
                            String formattedLog = argument;
                            return CloseLogs.closeLogMessage(formattedLog);
                }
                // Every index other than 0, 1 and 2, including negative values, goes to
                // com.inmobi.media.d70.m.
                default: {
                        String msg = argument;
                        return com.inmobi.media.d70.m(msg);
                }
            }
    }
}
