package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.CappingRuleMapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback over one captured string. The selector picks the message builder.
 */
public final class RewardedMultiFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public RewardedMultiFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 2:
                return CappingRuleMapper.unknownTargetAdTypeMessage(str);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
