/*
 * Picks the first rule from an ordered list whose chain of ad formats can be filled from a
 * per-format cache of adapter entries. For each rule, fillRule copies the cache, takes one entry
 * per chain format, groups the taken entries by priority, sums each group's eCPM and compares the
 * best group with the target value scaled by the rule's ratio. Without a target value, a rule
 * passes only when neither the rule nor hasTargetValue asks for one. The caller's cache is only
 * read; fresh copies are made for every rule tried.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import unnamed.DispatchingCallable2;

/**
 * Selects the first rule that can be filled: for each source of the rule, the next available
 * entry is taken from the cache, and the rule is chosen when the summed value of the taken entries
 * beats the scaled target value, or, without a target value, depending on the rule and the flag.
 */
public final class RuleSelector {

    /**
     * When this returns true, a rule is rejected whenever no target value is given, even if the
     * rule itself does not require one.
     */
    public final Function0<Boolean> hasTargetValue;

    public RuleSelector(final Function0<Boolean> hasTargetValue) {
        hasTargetValue.getClass();
        this.hasTargetValue = hasTargetValue;
    }

    public static final String discardedRuleMessage(final AdSequence adSource, final InstanceValue instanceValue, final InstanceValue instanceValue2) {
        return "Discarded rule: " + adSource + " because " + instanceValue + " <= " + instanceValue2;
    }

    public static final String fillRuleMessage(final AdSequence adSource) {
        return "Trying to fill rule: " + adSource;
    }

    public static final String selectedRuleMessage(final AdSequence adSource, final InstanceValue instanceValue, final InstanceValue instanceValue2) {
        return "Selected rule: " + adSource + " because " + instanceValue + " > " + instanceValue2;
    }

    public static final String targetNullMessage() {
        return "Target instance value is null";
    }

    /**
     * Rules are tried in list order and the earliest that fills wins; an empty list or no fillable
     * rule returns null.
     */
    public final AdSequence selectRule(final List<AdSequence> rules, final InstanceValue targetValue, final Map<AdFormat, List<AdapterEntry>> instanceCache) {
        Iterator<AdSequence> iterator = rules.iterator();
        while (iterator.hasNext()) {
            AdSequence rule = iterator.next();
            LazyLogger.info("IAFRuleSelector", () -> fillRuleMessage(rule));
            AdSequence filledRule = fillRule(rule, targetValue, instanceCache);
            if (filledRule != null) {
                return filledRule;
            }
        }
        return null;
    }

    public final AdSequence fillRule(final AdSequence rule, final InstanceValue instanceValue, final Map<AdFormat, List<AdapterEntry>> instanceCache) {
        // Only the first chain format gates the rule: if it is absent from the cache or has no
        // entries, the rule is rejected at once, even if later formats have entries. For example,
        // chain [A, B] with A empty gives null.
        AdFormat elementAtOrNull = CollectionsKt.firstOrNull(rule.getChain());

        if (elementAtOrNull != null) {
            List<AdapterEntry> list = instanceCache.get(elementAtOrNull);
            if (list != null) {
                if (!list.isEmpty()) {
                    // Mutable copies, so entries can be taken without changing the cache
                    LinkedHashMap<AdFormat, List<AdapterEntry>> copyMap = new LinkedHashMap<>();
                    Set<Map.Entry<AdFormat, List<AdapterEntry>>> entrySet = instanceCache.entrySet();
                    Iterator<Map.Entry<AdFormat, List<AdapterEntry>>> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<AdFormat, List<AdapterEntry>> next = iterator.next();
                        AdFormat key = next.getKey();
                        Collection<AdapterEntry> curUnlocked = next.getValue();
                        copyMap.put(key, CollectionsKt.toMutableList(curUnlocked));
                    }
                    ArrayList<AdapterEntry> instanceList = new ArrayList<>();
                    List<AdFormat> localList = rule.getChain();
                    Iterator<AdFormat> chainIterator = localList.iterator();
                    // Each occurrence of a format takes the next entry from that format's copy, so
                    // a repeated format takes several entries and exhausted or missing formats are
                    // skipped. For example, chain [A, A, B] with A→[a1] and B→[b1] yields [a1,
                    // b1].
                    while (chainIterator.hasNext()) {
                        AdFormat t = chainIterator.next();
                        List<AdapterEntry> next = copyMap.get(t);
                        if (next != null) {
                            List<AdapterEntry> curUnlocked = next;
                            if (!curUnlocked.isEmpty()) {
                                AdapterEntry removeFirstOrNull = CollectionsKt.removeFirstOrNull(curUnlocked);
                                if (removeFirstOrNull == null) {
                                    continue;
                                }
                                instanceList.add(removeFirstOrNull);
                            }
                        }
                    }
                    if (!instanceList.isEmpty()) {
                        if (instanceValue != null) {
                            // Group the taken entries by priority
                            LinkedHashMap<Integer, List<AdapterEntry>> localCache = new LinkedHashMap<>();
                            for (AdapterEntry a : instanceList) {
                                List<AdapterEntry> b;
                                // Entries sharing a priority land in one list in the order they
                                // were taken, and groups keep the order their priority first
                                // appeared.
                                List<AdapterEntry> putIfAbsent = localCache.get(a.getInstance().getConfig().getPriority());
                                if (putIfAbsent == null) {
                                    Integer num = a.getInstance().getConfig().getPriority();
                                    b = new ArrayList<>();
                                    localCache.put(num, b);
                                } else {
                                    b = putIfAbsent;
                                }
                                b.add(a);
                            }
                            ArrayList<InstanceValue> ruleAccumulated = new ArrayList<>();
                            Set<Map.Entry<Integer, List<AdapterEntry>>> priorityGroups = localCache.entrySet();
                            Iterator<Map.Entry<Integer, List<AdapterEntry>>> groupIterator = priorityGroups.iterator();
                            while (groupIterator.hasNext()) {
                                Map.Entry<Integer, List<AdapterEntry>> b = groupIterator.next();
                                int accum = b.getKey();
                                Iterable<AdapterEntry> cur = b.getValue();
                                ArrayList<Float> tmp_total = new ArrayList<>();
                                Iterator<AdapterEntry> entryIterator = cur.iterator();
                                while (entryIterator.hasNext()) {
                                    tmp_total.add(entryIterator.next().getInstance().getEcpm());
                                }
                                // For example, a group at priority 2 with eCPMs 1.5 and 0.5
                                // becomes InstanceValue(2.0, 2).
                                float total_current = 0.0f;
                                Iterator<Float> priceIterator = tmp_total.iterator();
                                while (priceIterator.hasNext()) {
                                    total_current += priceIterator.next();
                                }
                                ruleAccumulated.add(new InstanceValue(total_current, accum));
                            }
                            // The best of the accumulated values (by priority, then value) is
                            // compared with the target. The other groups do not take part.
                            InstanceValue bestValue = null;
                            // Only a strictly greater value replaces the current best, so on a tie
                            // the earlier group is kept.
                            for (InstanceValue accumulated : ruleAccumulated) {
                                if (bestValue == null || accumulated.compareTo(bestValue) > 0) {
                                    bestValue = accumulated;
                                }
                            }
                            InstanceValue requiredValue = null;
                            if (bestValue != null) {
                                // The required value is the target eCPM times the rule's minimum
                                // ratio, at the target's priority; a target of 4.0 with ratio 0.5
                                // gives 2.0.
                                requiredValue = new InstanceValue(instanceValue.getEcpm() * rule.getMinValueRatio(), instanceValue.getPriority());
                            } else {
                                bestValue = null;
                            }
                            if (bestValue != null) {
                                final InstanceValue best = bestValue;
                                final InstanceValue required = requiredValue;
                                // A strictly positive comparison is needed, so a best value that
                                // compares equal to the required one discards the rule.
                                if (bestValue.compareByPriority(requiredValue) > 0) {
                                    LazyLogger.info("IAFRuleSelector", new DispatchingCallable2(rule, 1, bestValue, requiredValue));
                                    return rule;
                                }
                                LazyLogger.info("IAFRuleSelector", () -> discardedRuleMessage(rule, best, required));
                                return null;
                            }
                            return null;
                        }
                        // With no target value, the rule is returned only when it does not require
                        // one and hasTargetValue returns false; hasTargetValue is not called when
                        // the rule already requires a target.
                        LazyLogger.debug("IAFRuleSelector", RuleSelector::targetNullMessage);
                        if (rule.getRequireTargetValue() || hasTargetValue.invoke().booleanValue()) {
                            return null;
                        }
                        return rule;
                    }
                }
            }
        }
        // Reached for an empty chain or when the first format has no cached entries.
        return null;
    }
}
