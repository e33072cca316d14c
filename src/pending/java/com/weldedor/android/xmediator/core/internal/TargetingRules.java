/*
 * Converts capping rule DTOs into domain rules. parseRules walks the list when capping is enabled,
 * and convertRule checks each rule's target with parseTarget before its conditions with
 * parseConditions. Each condition is built from parseMetric, which relies on parseTimespan and
 * parseMatcher, and from parseComparison. Bad input is signalled by returning null, with a message
 * logged where the problem is found. A null anywhere inside a rule rejects that whole rule, while
 * other rules still pass. Unknown ad type names are skipped one by one rather than failing the
 * parse, and the String-returning static methods compose the text for these messages.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.api.UnknownTargetAdTypeMessageSupplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.CappingDisabledMessageSupplier;
import unnamed.EmptyList;
import unnamed.EmptyMatcherMessageSupplier;
import unnamed.EmptyTargetMessageSupplier;
import unnamed.InvalidConditionsMessageSupplier;
import unnamed.InvalidMatcherAdTypesMessageSupplier;
import unnamed.InvalidMatcherMessageSupplier;
import unnamed.InvalidPeriodMessageSupplier;
import unnamed.InvalidTargetMessageSupplier;
import unnamed.NullTargetMessageSupplier;
import unnamed.TimeUnit2;
import unnamed.UnknownConditionMessageSupplier;
import unnamed.UnknownMatcherAdTypeMessageSupplier;
import unnamed.UnknownMetricMessageSupplier;
import unnamed.UnknownTimespanMessageSupplier;

public abstract class TargetingRules {
    /**
     * Returns null for a null matcher, for an ad type list whose entries are all unknown, and for
     * a matcher with no non-empty field. Duplicate names, spaces and networks collapse into sets.
     */
    public static MetricMatcher parseMatcher(MatcherDto matcher) {
        if (matcher == null) {
            return null;
        }
        Iterable adTypeNames = matcher.getAdTypes();
        Set adTypes;
        if (adTypeNames != null) {
            ArrayList list = new ArrayList<>();
            // Each name that AdType.Companion.parse cannot resolve is warned about and skipped.
            // The rest are deduplicated by toSet.
            for (String name : (Iterable<String>) adTypeNames) {
                AdType type = AdType.Companion.parse(name);
                if (type == null) {
                    XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new UnknownMatcherAdTypeMessageSupplier(name, 3));
                }
                if (type != null) {
                    list.add(type);
                }
            }
            adTypes = CollectionsKt.toSet(list);
        } else {
            adTypes = null;
        }
        // An ad type list that has entries but no valid ones rejects the whole matcher. An
        // absent list just stays null.
        if (adTypeNames != null && adTypeNames.iterator().hasNext() && (adTypes == null || adTypes.isEmpty())) {
            // An explicitly empty ad type list never reaches this point, because the check
            // requires at least one entry.
            XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new InvalidMatcherAdTypesMessageSupplier(13));
            return null;
        }
        List adSpaceList = matcher.getAdSpaces();
        Set adSpaces;
        if (adSpaceList != null) {
            adSpaces = CollectionsKt.toSet(adSpaceList);
        } else {
            adSpaces = null;
        }
        List networkList = matcher.getNetworks();
        Set networks;
        if (networkList != null) {
            networks = CollectionsKt.toSet(networkList);
        } else {
            networks = null;
        }
        // At least one set must be non-empty. For example, empty adTypes, null adSpaces and
        // networks ["x"] still give a matcher, and the empty set is kept as is.
        if (adTypes != null && !adTypes.isEmpty() || adSpaces != null && !adSpaces.isEmpty() || networks != null && !networks.isEmpty()) {
            return new MetricMatcher(adTypes, adSpaces, networks);
        }
        XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new EmptyMatcherMessageSupplier(9));
        return null;
    }

    /**
     * Returns a new list of the rules that converted. Rejected rules are dropped without stopping
     * the loop, so the output can be shorter than the input. Disabled capping and a null list both
     * give the shared empty list.
     */
    public static List parseRules(List rules) {
        if (XMediatorToggles.INSTANCE.isCappingEnabled$com_weldedor_android_xmediator_core() && rules != null) {
            ArrayList result = new ArrayList<>();
            Iterator iterator = rules.iterator();
            while (iterator.hasNext()) {
                Rule rule = convertRule((RuleDto) iterator.next());
                if (rule != null) {
                    result.add(rule);
                }
            }
            return result;
        }
        XMediatorLogger.INSTANCE.info_brL6HTI(TargetingRulesLog.CATEGORY, new CappingDisabledMessageSupplier(10));
        return EmptyList.INSTANCE;
    }

    /**
     * Java string concatenation renders a null id as "null" instead of failing.
     */
    public static final String invalidConditionsMessage(RuleDto rule) {
        return "Rule " + rule.getId() + " has null or invalid conditions";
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
        return MessageText.concat("Unknown adType in target: ", name);
    }

    public static final String emptyMatcherMessage() {
        return "ConditionMatcher has no valid fields";
    }

    public static final String invalidMatcherMessage(MetricDto metric) {
        return "Invalid matcher for metric: " + metric.getName();
    }

    public static final String unknownTimespanMessage(TimespanDto timespan) {
        return "Unknown timespan: " + timespan.getType();
    }

    public static final String unknownOperatorMessage(String operator) {
        return MessageText.concat("Unknown operator: ", operator);
    }

    public static final String invalidTargetMessage(RuleDto rule) {
        return "Rule " + rule.getId() + " has invalid target. Will be ignored";
    }

    public static final String invalidMatcherAdTypesMessage() {
        return "All adTypes in matcher are invalid";
    }

    public static final String unknownMetricMessage(MetricDto metric) {
        return "Unknown metric: " + metric.getName();
    }

    public static final String invalidPeriodMessage(TimespanDto timespan) {
        return "Invalid period value: " + timespan.getPeriod() + " for timespan: " + timespan.getType();
    }

    /**
     * Expects a non-null target, because it is used without a null check; a null condition list
     * is rejected like invalid conditions.
     * The target is validated first, so a bad target is reported even when the conditions are also
     * bad.
     */
    public static Rule convertRule(RuleDto rule) {
        RuleTarget target = parseTarget(rule.getTarget());
        if (target == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new InvalidTargetMessageSupplier(rule, 8));
            return null;
        }
        ArrayList conditions = rule.getConditions() != null ? parseConditions(rule.getConditions()) : null;
        if (conditions == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new InvalidConditionsMessageSupplier(rule, 7));
            return null;
        }
        return new Rule(rule.getId(), target, conditions);
    }

    /**
     * Matches the operator against eq, ne, lt, le, gt and ge, ignoring case. The value is stored
     * unchanged in the predicate.
     */
    public static Predicate2 parseComparison(String str, double d2) {
        ComparisonOperator operator;
        String lowerCase = str.toLowerCase(Locale.ROOT);
        int hashCode = lowerCase.hashCode();
        // Each constant is the String.hashCode of one lower-cased operator; for example, "eq" is
        // 101×31+113 = 3244. equals then confirms the match. Unmatched text reaches the warning,
        // which quotes the original, not the lower-cased, string.
        if (hashCode != 3244) {
            if (hashCode != 3294) {
                if (hashCode != 3309) {
                    if (hashCode != 3449) {
                        if (hashCode != 3464) {
                            if (hashCode == 3511 && lowerCase.equals("ne")) {
                                operator = ComparisonOperator.NEQ;
                                return new Predicate2(operator, d2);
                            }
                        } else if (lowerCase.equals("lt")) {
                            operator = ComparisonOperator.LT;
                            return new Predicate2(operator, d2);
                        }
                    } else if (lowerCase.equals("le")) {
                        operator = ComparisonOperator.LTE;
                        return new Predicate2(operator, d2);
                    }
                } else if (lowerCase.equals("gt")) {
                    operator = ComparisonOperator.GT;
                    return new Predicate2(operator, d2);
                }
            } else if (lowerCase.equals("ge")) {
                operator = ComparisonOperator.GTE;
                return new Predicate2(operator, d2);
            }
        } else if (lowerCase.equals("eq")) {
            operator = ComparisonOperator.EQ;
            return new Predicate2(operator, d2);
        }
        XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new UnknownOperatorMessageSupplier(str, 0));
        return null;
    }

    /**
     * Returns null if any entry is null or has an unknown metric, timespan, matcher or operator,
     * so one bad condition rejects the rule. A null entry is logged at info level rather than as a
     * warning. An empty input list returns an empty list, which convertRule accepts.
     */
    public static ArrayList parseConditions(List conditions) {
        ArrayList result = new ArrayList<>();
        for (ConditionDto condition : (List<ConditionDto>) conditions) {
            if (condition == null) {
                XMediatorLogger.INSTANCE.info_brL6HTI(TargetingRulesLog.CATEGORY, new UnknownConditionMessageSupplier(16));
                return null;
            }
            // parseMetric and parseComparison log their own failures, so nothing more is written
            // here before returning null.
            AdapterRequest metric = parseMetric(condition.getMetric());
            if (metric == null) {
                return null;
            }
            Predicate2 comparison = parseComparison(condition.getOperator(), condition.getValue());
            if (comparison == null) {
                return null;
            }
            result.add(new MetricCondition(metric, comparison));
        }
        return result;
    }

    public static final String unknownConditionMessage() {
        return "Rule contains unknown condition type, rejecting entire rule";
    }

    public static final String unknownMatcherAdTypeMessage(String name) {
        return MessageText.concat("Unknown adType in matcher: ", name);
    }

    /**
     * Metric names are compared to CappingMetric keys ignoring case, and the first match wins. The
     * timespan is checked before the matcher, so an invalid timespan hides any matcher problem.
     */
    public static AdapterRequest parseMetric(MetricDto metric) {
        String name = metric.getName();
        Iterator iterator = CappingMetric.ENTRIES.iterator();
        CappingMetric found = null;
        while (iterator.hasNext()) {
            CappingMetric candidate = (CappingMetric) iterator.next();
            if (StringsKt.equals(candidate.key, name, true)) {
                found = candidate;
                break;
            }
        }
        if (found == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new UnknownMetricMessageSupplier(metric, 11));
            return null;
        }
        TimeWindow window = parseTimespan(metric.getTimespan());
        if (window == null) {
            return null;
        }
        // An absent matcher is allowed and stored as null. A present one that fails parseMatcher
        // rejects the metric, and this warning is logged on top of parseMatcher's own.
        if (metric.getMatcher() != null) {
            MetricMatcher matcher = parseMatcher(metric.getMatcher());
            if (matcher == null) {
                XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new InvalidMatcherMessageSupplier(metric, 11));
                return null;
            }
            return new AdapterRequest(found, window, matcher);
        }
        return new AdapterRequest(found, window, null);
    }

    public static TimeWindow parseTimespan(TimespanDto timespan) {
        // Lower-casing with Locale.ROOT lets "Seconds" and "SECONDS" match as well.
        String type = timespan.getType().toLowerCase(Locale.ROOT);
        // Hash codes of "current_session", "lifetime" and "seconds"
        int hashCode = type.hashCode();
        if (hashCode != -2057871920) {
            if (hashCode != 960570313) {
                if (hashCode == 1970096767 && type.equals("seconds")) {
                    // Only a non-null, positive period is accepted. For example, 3600 gives a
                    // RollingWindow, while 0, a negative value or null is logged and gives null.
                    if (timespan.getPeriod() != null && timespan.getPeriod() > 0L) {
                        long duration = kotlin.time.c.h(timespan.getPeriod(), TimeUnit2.SECONDS);
                        return new RollingWindow(duration);
                    }
                    XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new InvalidPeriodMessageSupplier(timespan, 6));
                    return null;
                }
            } else if (type.equals("lifetime")) {
                // lifetime and current_session ignore the period field entirely.
                return DeferredTiming.INSTANCE;
            }
        } else if (type.equals("current_session")) {
            return ImmediateTiming.INSTANCE;
        }
        XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new UnknownTimespanMessageSupplier(timespan, 10));
        return null;
    }

    /**
     * Unlike parseMatcher, all-unknown ad types do not reject a target by themselves. ["bogus"]
     * with adSpaces ["home"] gives a target with an empty type set, while ["bogus"] with null
     * adSpaces fails the emptiness check below.
     */
    public static RuleTarget parseTarget(RuleTargetDto target) {
        Iterable adTypeNames = target.getAdTypes();
        Set adTypes;
        if (adTypeNames != null) {
            ArrayList list = new ArrayList<>();
            for (String name : (Iterable<String>) adTypeNames) {
                AdType type = AdType.Companion.parse(name);
                if (type == null) {
                    XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new UnknownTargetAdTypeMessageSupplier(name, 2));
                }
                if (type != null) {
                    list.add(type);
                }
            }
            adTypes = CollectionsKt.toSet(list);
        } else {
            adTypes = null;
        }
        List adSpaceList = target.getAdSpaces();
        Set adSpaces;
        if (adSpaceList != null) {
            adSpaces = CollectionsKt.toSet(adSpaceList);
        } else {
            adSpaces = null;
        }
        // Both lists being absent is reported separately from both being empty after parsing.
        if (adTypes == null && adSpaces == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new NullTargetMessageSupplier(14));
            return null;
        }
        boolean hasAdTypes = adTypes != null ? !adTypes.isEmpty() : false;
        boolean hasAdSpaces = adSpaces != null ? !adSpaces.isEmpty() : false;
        if (!hasAdTypes && !hasAdSpaces) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(TargetingRulesLog.CATEGORY, new EmptyTargetMessageSupplier(17));
            return null;
        }
        return new RuleTarget(adTypes, adSpaces);
    }
}
