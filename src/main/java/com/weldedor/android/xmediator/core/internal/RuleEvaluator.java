/*
 * Checks a rule in stages. The target's ad types and ad spaces come first, then each metric
 * condition is tested against the value the context has recorded for that metric, and every
 * outcome is logged under the metrics category. The static message builders are passed to the
 * logger as lambdas, so their text is built only when the logger calls them.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Set;

/**
 * Decides whether a rule applies, using the metric values recorded in the capping state.
 */
public final class RuleEvaluator {
    /**
     * Supplies getLoadedPartners(), a map from metric to recorded value that is read on each
     * evaluate call.
     */
    public final AdPartnerLoader context;

    public RuleEvaluator(AdPartnerLoader context) {
        this.context = context;
    }

    public static final String conditionMatchesMessage(Rule rule, MetricCondition condition, NumericCondition value) {
        return "Condition of rule " + rule.getId() + " with metric " + condition.getMetric().getType().key + " matches " + value + " by " + condition.getPredicate();
    }

    // A rule matches when its target covers the ad type and ad space and every metric condition holds.
    public final RuleMatch evaluate(Rule rule, AdType type, String adSpace) {
        RuleTarget target = rule.getTarget();
        Set adTypes = target.getAdTypes();
        // Works as a flag: it stays 1 unless the ad type or ad space check rejects the request.
        int applies = 1;
        // A null ad type set means the rule targets every ad type.
        boolean typeMatches = adTypes != null ? adTypes.contains(type) : true;
        int index = 0;
        if (typeMatches) {
            Set adSpaces = target.getAdSpaces();
            // A null ad space set accepts any space. With a set present, a null adSpace fails, and
            // so does one missing from the set. For example, the set {"home"} with adSpace "menu"
            // sets applies to 0.
            if (adSpaces == null ? false : adSpace != null ? !adSpaces.contains(adSpace) : true) {
                applies = 0;
            }
        } else {
            applies = 0;
        }
        if (applies == 0) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getMetrics(Category.Companion), new AdQualityLogMessage(rule, 0, type, adSpace));
            return RuleMatch.NO_MATCH;
        }
        // An empty condition list matches at once, with no metric lookups.
        if (rule.getConditions().isEmpty()) {
            XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getMetrics(Category.Companion), () -> noConditionsMessage(rule));
            return RuleMatch.MATCH;
        }
        ArrayList conditions = rule.getConditions();
        int size = conditions.size();
        // Conditions are tested in list order. The first one that fails returns NO_MATCH, so later
        // conditions are neither looked up nor logged.
        while (index < size) {
            Object item = conditions.get(index);
            index++;
            MetricCondition condition = (MetricCondition) item;
            AdapterRequest metric = condition.getMetric();
            NumericCondition value = this.context.getLoadedPartners().get(metric);
            if (value == null) {
                // A metric with no recorded value is still tested, as EmptyCondition, which no
                // predicate accepts.
                value = EmptyCondition.INSTANCE;
            }
            if (!value.satisfiesThreshold(condition.getPredicate())) {
                // Copied into a new local because value is reassigned above, and a Java lambda may
                // only capture an effectively final variable.
                NumericCondition failedValue = value;
                XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getMetrics(Category.Companion), () -> conditionFailsMessage(rule, condition, failedValue));
                return RuleMatch.NO_MATCH;
            }
            // The same capture rule applies to the debug lambda on the next line.
            NumericCondition matchedValue = value;
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getMetrics(Category.Companion), () -> conditionMatchesMessage(rule, condition, matchedValue));
        }
        XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getMetrics(Category.Companion), () -> matchesMessage(rule));
        return RuleMatch.MATCH;
    }

    public static final String notApplicableMessage(Rule rule, AdType type, String adSpace) {
        return "Rule " + rule.getId() + " with target " + rule.getTarget() + " does not apply to " + type + ", adSpace " + adSpace;
    }

    public static final String matchesMessage(Rule rule) {
        return "Rule " + rule.getId() + " matches.";
    }

    public static final String noConditionsMessage(Rule rule) {
        return "Rule " + rule.getId() + " always applies by having no conditions";
    }

    public static final String conditionFailsMessage(Rule rule, MetricCondition condition, NumericCondition value) {
        return "Rule " + rule.getId() + " with metric " + condition.getMetric().getType().key + " doesn't match " + value + " by " + condition.getPredicate();
    }
}
