package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class InstanceKeyLog implements Function0 {
    public final int kind;
    public final String value;

    public InstanceKeyLog(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // kind picks the message. 0 gives unknown-operator text. Anything else
        // gives, for key "abc", "MaxPreloadedAd: Instance Key: abc added in use".
        switch (this.kind) {
            case 0:
                String str = this.value;
                return CappingRuleMapper.unknownOperatorMessage(str);
            default:
                String instanceKey = this.value;
                StringBuilder sb = new StringBuilder("MaxPreloadedAd: Instance Key: ");
                sb.append(instanceKey).append(" added in use");
                return sb.toString();
        }
    }
}
