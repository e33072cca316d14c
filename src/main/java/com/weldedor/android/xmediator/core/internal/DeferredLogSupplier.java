/*
 * Builds a log message only when invoked, picking one of three texts by $kind from up to three
 * stored objects. The constructor takes the first object, then the kind, then two values. Callers
 * must pass objects whose types match the branch the kind selects, or invoke fails with a
 * ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;

import kotlin.jvm.functions.Function0;

import unnamed.RewardedAdLoader;

public final class DeferredLogSupplier implements Function0 {
    public final int $kind;
    public final Object $this_deferredLog;
    public final Object $value;
    public final Object $value2;

    public DeferredLogSupplier(Object obj, int i, Object obj2, Object obj3) {
        this.$kind = i;
        this.$this_deferredLog = obj;
        this.$value = obj2;
        this.$value2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$kind;
        Object value2 = this.$value2;
        Object value = this.$value;
        switch (i) {
            case 0:
                // Kind 0 takes the controller from $value and the error from $this_deferredLog,
                // the reverse of the roles in the other branches.
                return ((FullscreenAdController) value).describeShowError((ShowError) this.$this_deferredLog, (String) value2);
            case 1:
                return ((AdapterLoader2) this.$this_deferredLog).logMessage((WaterfallInstanceResolutionInfo) value, (Function0) value2);
            // Any kind other than 0 or 1 lands here and gives text such as "<loader> onAdBlocked
            // for adUnit: u1. Info: <info>".
            default:
                RewardedAdLoader adLoader = (RewardedAdLoader) this.$this_deferredLog;
                AdQualityAdInfo adQualityAdInfo = (AdQualityAdInfo) value;
                AdQualityAdBlockedInfo adQualityAdBlockedInfo = (AdQualityAdBlockedInfo) value2;
                StringBuilder sb = new StringBuilder();
                sb.append(adLoader.describe());
                sb.append(" onAdBlocked for adUnit: ");
                sb.append(adQualityAdInfo.getAdUnitId());
                sb.append(". Info: ");
                sb.append(adQualityAdBlockedInfo);
                return sb.toString();
        }
    }
}
