package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Set;

import unnamed.IndexedConditionMessage;
import unnamed.IndexedRuleMessage;
import unnamed.IndexedRuleText;

/**
 * Decides whether a rule applies, using the metric values recorded in the MetricsContext.
 */
public final class RuleEvaluator {
    public final MetricsProvider context;

    public RuleEvaluator(MetricsContext context) {
        this.context = context;
    }

    public static final String conditionMatchesMessage(Rule rule, MetricCondition condition, MetricValue value) {
        return "Condition of rule " + rule.name + " with metric " + condition.metric.name + " matches " + value + " by " + condition.predicate;
    }

    // A rule matches when its target covers the ad type and ad space and every metric condition holds.
    public final RuleMatch evaluate(Rule rule, AdType type, String adSpace) {
        RuleTarget target = rule.target;
        Set adTypes = target.adTypes;
        int applies = 1;
        // A null ad type set means the rule targets every ad type.
        boolean typeMatches = adTypes != null ? adTypes.contains(type) : true;
        int index = 0;
        if (typeMatches) {
            Set adSpaces = target.adSpaces;
            // A null ad space set matches any ad space. A non-null set rejects a null ad space,
            // and otherwise must contain it.
            if (adSpaces == null ? false : adSpace != null ? !adSpaces.contains(adSpace) : true) {
                applies = 0;
            }
        } else {
            applies = 0;
        }
        if (applies == 0) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String category = MetricsLogTags.CATEGORY;
            companion.getClass();
            logger.debug_brL6HTI(MetricsLogTags.CATEGORY, new AdQualityLogMessage(rule, 0, type, adSpace));
            return RuleMatch.NO_MATCH;
        }
        // A rule with no conditions matches without consulting any metric.
        if (rule.conditions.isEmpty()) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String category = MetricsLogTags.CATEGORY;
            companion.getClass();
            logger.info_brL6HTI(MetricsLogTags.CATEGORY, new IndexedRuleMessage(rule, 5));
            return RuleMatch.MATCH;
        }
        ArrayList conditions = rule.conditions;
        int size = conditions.size();
        // Conditions are checked in list order. Evaluation stops at the first failure, so later
        // conditions are neither checked nor logged.
        while (index < size) {
            Object item = conditions.get(index);
            index++;
            MetricCondition condition = (MetricCondition) item;
            MetricsProvider provider = this.context;
            Metric metric = condition.metric;
            // The constructor only accepts a MetricsContext, so this cast holds for every
            // instance.
            MetricsContext metricsContext = (MetricsContext) provider;
            MetricValue value = (MetricValue) metricsContext.values.get(metric);
            if (value == null) {
                // A metric with no recorded value is still tested, as MissingMetricValue. The
                // predicate itself decides whether absence passes.
                value = MissingMetricValue.INSTANCE;
            }
            if (!value.matches(condition.predicate)) {
                XMediatorLogger logger = XMediatorLogger.INSTANCE;
                Category.Companion companion = Category.Companion;
                String category = MetricsLogTags.CATEGORY;
                companion.getClass();
                // Copied into a separate local because value is reassigned above, and the lambda
                // needs an effectively final capture.
                MetricValue failedValue = value;
                logger.info_brL6HTI(MetricsLogTags.CATEGORY, () -> conditionFailsMessage(rule, condition, failedValue));
                return RuleMatch.NO_MATCH;
            }
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String category = MetricsLogTags.CATEGORY;
            companion.getClass();
            logger.debug_brL6HTI(MetricsLogTags.CATEGORY, new IndexedConditionMessage(rule, 2, condition, value));
        }
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String category = MetricsLogTags.CATEGORY;
        companion.getClass();
        logger.info_brL6HTI(MetricsLogTags.CATEGORY, new IndexedRuleText(rule, 7));
        return RuleMatch.MATCH;
    }

    public static final String notApplicableMessage(Rule rule, AdType type, String adSpace) {
        return "Rule " + rule.name + " with target " + rule.target + " does not apply to " + type + ", adSpace " + adSpace;
    }

    public static final String matchesMessage(Rule rule) {
        return StringBuilderUtil.join(new StringBuilder("Rule "), rule.name, " matches.");
    }

    public static final String noConditionsMessage(Rule rule) {
        return StringBuilderUtil.join(new StringBuilder("Rule "), rule.name, " always applies by having no conditions");
    }

    public static final String conditionFailsMessage(Rule rule, MetricCondition condition, MetricValue value) {
        return "Rule " + rule.name + " with metric " + condition.metric.name + " doesn't match " + value + " by " + condition.predicate;
    }
}
