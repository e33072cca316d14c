/*
 * Builds one of two log texts lazily, formatting nothing until invoke is called. The kind code
 * fixed at construction picks the text, and the three untyped fields are cast to the types that
 * text needs.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import kotlin.jvm.functions.Function0;

import unnamed.AdapterAdHolder;

public final class AdQualityLogMessage implements Function0 {
    /**
     * Zero selects the rule-not-applicable text; every other value selects the ad-blocked text.
     */
    public final int kind;
    /**
     * For kind 0 the fields must be Rule, AdType and String; otherwise AdapterAdHolder,
     * AdQualityAdInfo and AdQualityAdBlockedInfo, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The first payload comes before kind in the parameters, unlike the field order.
     */
    public AdQualityLogMessage(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return RuleEvaluator.notApplicableMessage((Rule) first, (AdType) second, (String) third);
            default:
                {
                    AdapterAdHolder holder = (AdapterAdHolder) first;
                    AdQualityAdInfo info = (AdQualityAdInfo) second;
                    AdQualityAdBlockedInfo blockedInfo = (AdQualityAdBlockedInfo) third;
                    return holder.describe() + " onAdBlocked for adUnit: " + info.getAdUnitId() + ". Info: " + blockedInfo;
                }
        }
    }
}
