/*
 * Turns capping rule configuration into domain objects and rejects what it cannot map.
 * toCappingRules maps each rule through toCappingRule, which requires a valid target from
 * toRuleTarget and conditions from toConditions. Each condition needs a metric from
 * toMetricDefinition, a timespan from toTimespan, an optional MetricMatcher and a Comparison
 * from toComparison. Any failure returns null, logs a warning under the conditions category and drops
 * the rule; a single bad condition drops its whole rule, while other rules are still mapped.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.drabenex.xmediator.core.utils.logging.Category;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class CappingRuleMapper {

    /**
     * A null config gives a null matcher without a warning. Callers only reach this with a
     * non-null matcher config.
     */
    public static MetricMatcher toMetricMatcher(MatcherConfig config) {
        if (config == null) {
            return null;
        }
        Iterable adTypeNames = config.adTypes();
        Set adTypeSet;
        if (adTypeNames != null) {
            ArrayList arrayList = new ArrayList<>();
            // Unknown ad type names are warned about and skipped, so the valid ones still count.
            for (String name : (Iterable<String>) adTypeNames) {
                AdType type = AdType.Companion.parse(name);
                if (type == null) {
                    XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> unknownMatcherAdTypeMessage(name));
                    type = null;
                }
                if (type != null) {
                    arrayList.add(type);
                }
            }
            adTypeSet = CollectionsKt.toSet(arrayList);
        } else {
            adTypeSet = null;
        }
        // An adTypes list that has entries but no valid type rejects the whole matcher, even when
        // adSpaces or adUnits have entries. An empty list is kept as an empty set.
        if (adTypeNames != null && adTypeNames.iterator().hasNext() && (adTypeSet == null || adTypeSet.isEmpty())) {
            XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> invalidMatcherAdTypesMessage());
            return null;
        }
        List adSpaces = config.adSpaces();
        Set adSpaceSet;
        if (adSpaces != null) {
            adSpaceSet = CollectionsKt.toSet(adSpaces);
        } else {
            adSpaceSet = null;
        }
        List adUnits = config.adUnits();
        Set adUnitSet;
        if (adUnits != null) {
            adUnitSet = CollectionsKt.toSet(adUnits);
        } else {
            adUnitSet = null;
        }
        // The matcher needs at least one non-empty field among ad types, ad spaces and ad units;
        // otherwise it is rejected.
        if (adTypeSet != null && !adTypeSet.isEmpty() || adSpaceSet != null && !adSpaceSet.isEmpty() || adUnitSet != null && !adUnitSet.isEmpty()) {
            return new MetricMatcher(adTypeSet, adSpaceSet, adUnitSet);
        }
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> emptyMatcherMessage());
        return null;
    }

    /** Maps the configured rules, skipping invalid ones; yields no rules while capping is disabled. */
    public static List<Rule> toCappingRules(List<CappingRuleConfig> configs) {
        // Both a disabled toggle and a null list produce an empty result with one info log.
        if (XMediatorToggles.INSTANCE.isCappingEnabled() && configs != null) {
            ArrayList arrayList = new ArrayList<>();
            Iterator iterator = configs.iterator();
            while (iterator.hasNext()) {
                // Invalid rules come back as null and are left out, so a result may hold fewer
                // rules than configured.
                Rule rule = toCappingRule((CappingRuleConfig) iterator.next());
                if (rule != null) {
                    arrayList.add(rule);
                }
            }
            return arrayList;
        }
        XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getConditions(Category.Companion), () -> cappingDisabledMessage());
        return CollectionsKt.emptyList();
    }

    public static final String invalidConditionsMessage(CappingRuleConfig config) {
        return "Rule " + config.name() + " has null or invalid conditions";
    }

    public static final String nullTargetMessage() {
        return "Target has both adTypes and adSpaces as null";
    }

    public static final String emptyTargetMessage() {
        return "Target has no valid elements in adTypes or adSpaces";
    }

    public static final String cappingDisabledMessage() {
        return "Capping is either disabled or rules are null";
    }

    public static final String unknownTargetAdTypeMessage(String name) {
        return "Unknown adType in target: " + name;
    }

    public static final String emptyMatcherMessage() {
        return "MetricMatcher has no valid fields";
    }

    public static final String invalidMatcherMessage(MetricConfig config) {
        return "Invalid matcher for metric: " + config.name();
    }

    public static final String unknownTimespanMessage(TimespanConfig config) {
        return "Unknown timespan: " + config.type();
    }

    public static final String unknownOperatorMessage(String operator) {
        return "Unknown operator: " + operator;
    }

    public static final String invalidTargetMessage(CappingRuleConfig config) {
        return "Rule " + config.name() + " has invalid target. Will be ignored";
    }

    public static final String invalidMatcherAdTypesMessage() {
        return "All adTypes in matcher are invalid";
    }

    public static final String unknownMetricMessage(MetricConfig config) {
        return "Unknown metric: " + config.name();
    }

    public static final String invalidPeriodMessage(TimespanConfig config) {
        return "Invalid period value: " + config.period() + " for timespan: " + config.type();
    }

    /**
     * The target is checked before the conditions, so a rule with both wrong logs only the target
     * warning.
     */
    public static Rule toCappingRule(CappingRuleConfig config) {
        RuleTarget target = toRuleTarget(config.target());
        if (target == null) {
            XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> invalidTargetMessage(config));
            return null;
        }
        ArrayList conditions = toConditions(config.conditions());
        if (conditions == null) {
            XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> invalidConditionsMessage(config));
            return null;
        }
        return new Rule(config.name(), target, conditions);
    }

    public static Predicate2 toComparison(String string, double value) {
        // Lower-casing with Locale.ROOT avoids locale-specific case rules, so "GE" becomes "ge"
        // and maps to GTE on any device locale.
        String str = string.toLowerCase(Locale.ROOT);
        str.getClass();
        ComparisonOperator operator;
        // The switch matches on the hash code, and equals confirms the exact text, so a colliding
        // string is not accepted.
        switch (str.hashCode()) {
            case 3244:
                if (str.equals("eq")) {
                    operator = ComparisonOperator.EQ;
                    return new Predicate2(operator, value);
                }
                break;
            case 3294:
                if (str.equals("ge")) {
                    operator = ComparisonOperator.GTE;
                    return new Predicate2(operator, value);
                }
                break;
            case 3309:
                if (str.equals("gt")) {
                    operator = ComparisonOperator.GT;
                    return new Predicate2(operator, value);
                }
                break;
            case 3449:
                if (str.equals("le")) {
                    operator = ComparisonOperator.LTE;
                    return new Predicate2(operator, value);
                }
                break;
            case 3464:
                if (str.equals("lt")) {
                    operator = ComparisonOperator.LT;
                    return new Predicate2(operator, value);
                }
                break;
            case 3511:
                if (str.equals("ne")) {
                    operator = ComparisonOperator.NEQ;
                    return new Predicate2(operator, value);
                }
        }

        // The warning shows the operator as given, before lower-casing.
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> unknownOperatorMessage(string));
        return null;
    }

    /**
     * Returns null when the list is missing, or as soon as one condition is missing or invalid,
     * rejecting the whole rule.
     */
    public static ArrayList toConditions(List list) {
        if (list == null) {
            return null;
        }
        ArrayList conditions = new ArrayList<>();
        // An empty conditions list gives an empty result, so such a rule is accepted with no
        // conditions.
        for (ConditionConfig config : (List<ConditionConfig>) list) {
            // A null entry is logged at info level; the failures below log their own warnings in
            // the helpers they call.
            if (config == null) {
                XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getConditions(Category.Companion), () -> unknownConditionMessage());
                return null;
            }
            AdapterRequest metric = toMetricDefinition(config.metric());
            if (metric == null) {
                return null;
            }
            Predicate2 comparison = toComparison(config.operator(), config.value());
            if (comparison == null) {
                return null;
            }
            conditions.add(new MetricCondition(metric, comparison));
        }
        return conditions;
    }

    public static final String unknownConditionMessage() {
        return "Rule contains unknown condition type, rejecting entire rule";
    }

    public static final String unknownMatcherAdTypeMessage(String name) {
        return "Unknown adType in matcher: " + name;
    }

    public static AdapterRequest toMetricDefinition(MetricConfig config) {
        String name = config.name();
        name.getClass();
        // The first Metric in AdapterType.ALL whose key matches wins; running out of metrics leaves
        // found null.
        Iterator iterator = AdapterType.ALL.iterator();
        Object found;

        // Metric names are matched ignoring case.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();
        } while (!StringsKt.equals(((AdapterType) found).key, name, true));

        AdapterType metric = (AdapterType) found;
        if (metric == null) {
            XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> unknownMetricMessage(config));
            return null;
        } else {
            // An invalid timespan has already been logged inside toTimespan, so no extra warning
            // is written here.
            TimeWindow timespan = toTimespan(config.timespan());
            if (timespan == null) {
                return null;
            } else {
                MetricMatcher matcher;
                // A missing matcher is allowed and stored as null, but a matcher that is present
                // and invalid rejects the metric.
                if (config.matcher() != null) {
                    matcher = toMetricMatcher(config.matcher());
                    if (matcher == null) {
                        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> invalidMatcherMessage(config));
                        return null;
                    }
                } else {
                    matcher = null;
                }

                return new AdapterRequest(metric, timespan, matcher);
            }
        }
    }

    public static TimeWindow toTimespan(TimespanConfig config) {
        // The type is lower-cased first, so "Seconds" and "SECONDS" are both treated as "seconds".
        String type = config.type().toLowerCase(Locale.ROOT);
        type.getClass();
        // Hash codes of "current_session", "lifetime" and "seconds".
        int hashCode = type.hashCode();
        if (hashCode != -2057871920) {
            if (hashCode != 960570313) {
                if (hashCode == 1970096767 && type.equals("seconds")) {
                    // Only "seconds" uses the period, and it must be present and positive: a
                    // period of 30 is accepted, while 0, a negative value or null is logged and
                    // rejected.
                    if (config.period() != null && config.period() > 0L) {
                        long duration = DurationKt.toDuration(config.period(), DurationUnit.SECONDS);
                        return new RollingWindow(duration);
                    }
                    XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> invalidPeriodMessage(config));
                    return null;
                }
            } else if (type.equals("lifetime")) {
                return DeferredTiming.INSTANCE;
            }
        } else if (type.equals("current_session")) {
            return ImmediateTiming.INSTANCE;
        }
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> unknownTimespanMessage(config));
        return null;
    }

    /**
     * Like the matcher, unknown ad type names are dropped with a warning. Unlike the matcher, a
     * target whose ad types are all unknown is still accepted when adSpaces yields elements.
     */
    public static RuleTarget toRuleTarget(RuleTargetConfig config) {
        Iterable adTypeNames = config.adTypes();
        Set adTypeSet;
        if (adTypeNames != null) {
            ArrayList arrayList = new ArrayList<>();
            for (String name : (Iterable<String>) adTypeNames) {
                AdType type = AdType.Companion.parse(name);
                if (type == null) {
                    XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> unknownTargetAdTypeMessage(name));
                    type = null;
                }
                if (type != null) {
                    arrayList.add(type);
                }
            }
            adTypeSet = CollectionsKt.toSet(arrayList);
        } else {
            adTypeSet = null;
        }
        List adSpaces = config.adSpaces();
        Set adSpaceSet;
        if (adSpaces != null) {
            adSpaceSet = CollectionsKt.toSet(adSpaces);
        } else {
            adSpaceSet = null;
        }
        // Both lists null is logged as a distinct case from both lists present but empty.
        if (adTypeSet == null && adSpaceSet == null) {
            XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> nullTargetMessage());
            return null;
        }
        boolean hasAdTypes = adTypeSet != null ? !adTypeSet.isEmpty() : false;
        boolean hasAdSpaces = adSpaceSet != null ? !adSpaceSet.isEmpty() : false;
        if (!hasAdTypes && !hasAdSpaces) {
            XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getConditions(Category.Companion), () -> emptyTargetMessage());
            return null;
        }
        return new RuleTarget(adTypeSet, adSpaceSet);
    }
}
