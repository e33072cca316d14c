/*
 * Picks the first ad rule whose placement instances beat a target value. selectFromRules tries the
 * rules in list order and returns the first one that selectRule accepts, or null. selectRule takes
 * one instance for each of the rule's formats from a per-call map. It groups the taken instances
 * by network priority and sums their config values. It then compares the PriorityValue chosen from
 * those sums with the target scaled by the rule's valueMultiplier. Every try, selection and
 * discard is logged through LogUtils with messages built lazily.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import unnamed.fy0;
import unnamed.jy0;

public final class IafRuleSelector {
    /**
     * Read only when the target is null; if it returns true, no rule is accepted in that case.
     */
    public final Function0 fallbackEnabled;

    public IafRuleSelector(Function0 fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    public static final String discardedRuleMessage(AdSequence rule, PriorityValue bestValue, PriorityValue requiredValue) {
        return "Discarded rule: " + rule + " because " + bestValue + " <= " + requiredValue;
    }

    public static final String tryingToFillRuleMessage(AdSequence rule) {
        return "Trying to fill rule: " + rule;
    }

    public static final String nullTargetValueMessage() {
        return "Target instance value is null";
    }

    public static final String selectedRuleMessage(AdSequence rule, PriorityValue bestValue, PriorityValue requiredValue) {
        return "Selected rule: " + rule + " because " + bestValue + " > " + requiredValue;
    }

    /**
     * The first rule that is accepted wins, so an earlier rule shadows a later one that would also
     * pass; an empty list returns null.
     */
    public final AdSequence selectFromRules(List rules, PriorityValue targetValue, LinkedHashMap placementInstances) {
        for (AdSequence rule : (List<AdSequence>) rules) {
            LogUtils.info("IAFRuleSelector", () -> tryingToFillRuleMessage(rule));
            AdSequence selectedRule = selectRule(rule, targetValue, placementInstances);
            if (selectedRule != null) {
                return selectedRule;
            }
        }
        return null;
    }

    public final AdSequence selectRule(AdSequence rule, PriorityValue targetValue, LinkedHashMap placementInstances) {
        // A rule with no formats, or whose first format has a missing or empty instance list, is
        // rejected with null before any grouping or logging.
        AdFormat firstFormat = (AdFormat) CollectionsKt.firstOrNull(rule.formats);
        if (firstFormat != null) {
            Collection firstInstances = (List) placementInstances.get(firstFormat);
            if (firstInstances != null && !firstInstances.isEmpty()) {
                // Instances are taken from this per-call map, not from placementInstances itself;
                // a format that appears twice in the rule looks up the same list both times.
                LinkedHashMap remainingInstances = new LinkedHashMap<>(MapsKt.q(placementInstances.size()));
                for (Map.Entry entry : (Set<Map.Entry>) placementInstances.entrySet()) {
                    remainingInstances.put(entry.getKey(), CollectionsKt.h0((Collection) entry.getValue()));
                }
                ArrayList selectedInstances = new ArrayList<>();
                ArrayList formats = rule.formats;
                int formatCount = formats.size();
                int i = 0;
                // A format with no list or an empty list is skipped and does not fail the rule, so
                // selectedInstances can be shorter than the format list.
                while (i < formatCount) {
                    Object format = formats.get(i);
                    i++;
                    List instances = (List) remainingInstances.get((AdFormat) format);
                    if (instances != null && !instances.isEmpty()) {
                        PlacementInstance instance = (PlacementInstance) jy0.u(instances);
                        if (instance == null) {
                            continue;
                        }
                        selectedInstances.add(instance);
                    }
                }
                if (!selectedInstances.isEmpty()) {
                    if (targetValue == null) {
                        LogUtils.debug("IAFRuleSelector", () -> nullTargetValueMessage());
                        // With no target, the rule is accepted only if it does not require one and
                        // fallback is off; otherwise the result is null and no values are
                        // compared.
                        if (!rule.requiresTarget && !(Boolean) this.fallbackEnabled.invoke()) {
                            return rule;
                        }
                    } else {
                        // Groups the selected instances by priority and sums their values per group
                        LinkedHashMap instancesByPriority = new LinkedHashMap<>();
                        int selectedCount = selectedInstances.size();
                        int j = 0;
                        while (j < selectedCount) {
                            Object selected = selectedInstances.get(j);
                            j++;
                            // Groups keep the order in which each priority was first seen, because
                            // the map is a LinkedHashMap.
                            Integer priority = ((PlacementInstance) selected).config.network.priority;
                            Object group = instancesByPriority.get(priority);
                            if (group == null) {
                                group = new ArrayList<>();
                                instancesByPriority.put(priority, group);
                            }
                            ((List) group).add(selected);
                        }
                        ArrayList priorityValues = new ArrayList<>(instancesByPriority.size());
                        for (Map.Entry entry : (Set<Map.Entry>) instancesByPriority.entrySet()) {
                            int priority = ((Number) entry.getKey()).intValue();
                            Iterable groupInstances = (List) entry.getValue();
                            ArrayList values = new ArrayList<>(fy0.m(groupInstances, 10));
                            for (PlacementInstance instance : (Iterable<PlacementInstance>) groupInstances) {
                                values.add(Float.valueOf(instance.config.value));
                            }
                            int valueCount = values.size();
                            float sum = 0.0F;
                            int k = 0;
                            while (k < valueCount) {
                                Object value = values.get(k);
                                k++;
                                sum += ((Number) value).floatValue();
                            }
                            // Example: instances with priority 1 and values 0.5 and 0.25, plus one
                            // with priority 2 and value 1.0, give PriorityValue(0.75, 1) and
                            // PriorityValue(1.0, 2).
                            priorityValues.add(new PriorityValue(sum, priority));
                        }
                        // CollectionsKt.R over the per-priority list decides bestValue; a null
                        // result ends the check with no log and a null return.
                        PriorityValue bestValue = (PriorityValue) CollectionsKt.R(priorityValues);
                        if (bestValue != null) {
                            // The target's value is scaled and its priority is kept; for example,
                            // value 2.0 with multiplier 1.5 and priority 3 gives
                            // PriorityValue(3.0, 3).
                            PriorityValue requiredValue = new PriorityValue(targetValue.value * rule.valueMultiplier, targetValue.priority);
                            // Only a strictly positive compareWith result selects the rule; zero
                            // or less logs the discard and falls through to null.
                            if (bestValue.compareWith(requiredValue) > 0) {
                                LogUtils.info("IAFRuleSelector", () -> selectedRuleMessage(rule, bestValue, requiredValue));
                                return rule;
                            }
                            LogUtils.info("IAFRuleSelector", () -> discardedRuleMessage(rule, bestValue, requiredValue));
                        }
                    }
                }
            }
        }
        return null;
    }
}
