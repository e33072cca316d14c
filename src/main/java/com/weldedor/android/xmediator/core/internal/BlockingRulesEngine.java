/*
 * Decides which configured rules apply to an ad request. resolve walks every rule from the shared
 * DefaultConfig, asks the RuleEvaluator whether each one matches the ad type and placement, and
 * wraps the ids of matching rules in a Decision. The three static message builders supply the log
 * text, and it is passed to the logger as lambdas rather than as strings built before the call. An
 * empty id list is the would-not-block outcome.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlockingRulesEngine implements PlacementResolver {
    public final DefaultConfig rules;
    public final RuleEvaluator matcher;

    public BlockingRulesEngine(DefaultConfig defaultConfig, RuleEvaluator ruleEvaluator) {
        // getClass() here only forces a NullPointerException when either dependency is null.
        defaultConfig.getClass();
        ruleEvaluator.getClass();
        this.rules = defaultConfig;
        this.matcher = ruleEvaluator;
    }

    public static final String wouldBlockMessage(AdType adType, String placement, List list) {
        StringBuilder sb = new StringBuilder("Engine would block ");
        sb.append(adType);
        sb.append(", adSpace ");
        sb.append(placement);
        sb.append(", by rules ");
        return TextJoiner2.joinWith(sb, list, '.');
    }

    @Override
    public final Decision resolve(AdType adType, String placement) {
        adType.getClass();
        this.rules.getClass();
        // Rules are read from DefaultConfig's static defaultConfig; the DefaultConfig held here is
        // that same object.
        List ruleList = DefaultConfig.defaultConfig.getRules();
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getMetrics(Category.Companion), () -> willCheckMessage(adType, placement, ruleList));
        // Ids are collected in rule-list order, and a rule counts only when evaluate returns
        // MATCH, so any other RuleMatch value leaves it out; e.g. rules a, b, c with only b and c
        // matching give [b, c].
        ArrayList arrayList = new ArrayList();
        Iterator it = ruleList.iterator();
        while (it.hasNext()) {
            Rule rule = (Rule) it.next();
            if (this.matcher.evaluate(rule, adType, placement) == RuleMatch.MATCH) {
                arrayList.add(rule.getId());
            }
        }
        Decision decision = new Decision(arrayList);
        if (arrayList.isEmpty()) {
            XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getMetrics(Category.Companion), () -> wouldNotBlockMessage(adType, placement));
            return decision;
        }
        XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getMetrics(Category.Companion), () -> wouldBlockMessage(adType, placement, arrayList));
        return decision;
    }

    public static final String wouldNotBlockMessage(AdType adType, String placement) {
        return "Engine wouldn't block " + adType + ", adSpace " + placement;
    }

    public static final String willCheckMessage(AdType adType, String placement, List list) {
        StringBuilder sb = new StringBuilder("Engine will check ");
        sb.append(adType);
        sb.append(", adSpace ");
        sb.append(placement);
        sb.append(" for rules ");
        return TextJoiner2.joinWith(sb, list, '.');
    }
}
