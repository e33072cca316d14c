package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import unnamed.ClickedTask;
import unnamed.CollectionSizes;
import unnamed.DispatchingCallable2;
import unnamed.FailedToLoadTask;
import unnamed.MutableCollectionsKt;
import unnamed.ServiceInitializer;

/**
 * Selects the first rule that can be filled: for each source of the rule, the next available
 * entry is taken from the cache, and the rule is chosen when the summed value of the taken entries
 * beats the scaled target value, or, without a target value, depending on the rule and the flag.
 */
public final class RuleSelector {

    public final Function0 hasTargetValue;

    /**
     * Must be non-null. It is invoked only when fillRule receives no target value.
     */
    public RuleSelector(final Function0 hasTargetValue) {
        hasTargetValue.getClass();
        this.hasTargetValue = hasTargetValue;
    }

    public static final String discardedRuleMessage(final AdSource adSource, final InstanceValue instanceValue, final InstanceValue instanceValue2) {
        return "Discarded rule: " + adSource + " because " + instanceValue + " <= " + instanceValue2;
    }

    public static final String fillRuleMessage(final AdSource adSource) {
        return "Trying to fill rule: " + adSource;
    }

    public static final String selectedRuleMessage(final AdSource adSource, final InstanceValue instanceValue, final InstanceValue instanceValue2) {
        return "Selected rule: " + adSource + " because " + instanceValue + " > " + instanceValue2;
    }

    public static final String targetNullMessage() {
        return "Target instance value is null";
    }

    /**
     * Rules are tried in list order and the first one fillRule accepts is returned. An empty list,
     * or no rule accepted, gives null. The cache passed in is never modified.
     */
    public final AdSource selectRule(final List rules, final InstanceValue targetValue, final LinkedHashMap instanceCache) {
        Iterator iterator = ((List) rules).iterator();
        while (iterator.hasNext()) {
            AdSource rule = ((AdSource) iterator.next());
            LazyLogger.info("IAFRuleSelector", new ClickedTask(rule, 9));
            AdSource rule1 = fillRule(rule, targetValue, instanceCache);
            if (rule1 != null) {
                return rule1;
            }
        }
        return null;
    }

    public final AdSource fillRule(final AdSource rule, final InstanceValue instanceValue, final LinkedHashMap instanceCache) {
        // A rule is rejected before any copying when it has no sources, or when its first source
        // is missing from the cache or has an empty list.
        AdMetricsSource elementAtOrNull = (AdMetricsSource) CollectionsKt.firstOrNull(rule.sources);

        if (elementAtOrNull != null) {
            List<AdapterEntry> list = (List<AdapterEntry>) instanceCache.get(elementAtOrNull);
            if (list != null) {
                if (!list.isEmpty()) {
                    // Mutable copies, so entries can be taken without changing the cache
                    LinkedHashMap copyMap = new LinkedHashMap<>(MapsKt.mapCapacity(instanceCache.size()));
                    Set<Map.Entry> entrySet = instanceCache.entrySet();
                    Iterator<Map.Entry> iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry next = iterator.next();
                        Object key = next.getKey();
                        Collection curUnlocked = (Collection) next.getValue();
                        copyMap.put(key, CollectionsKt.toMutableList(curUnlocked));
                    }
                    ArrayList instanceList = new ArrayList<>();
                    List<AdMetricsSource> localList = rule.sources;
                    Iterator<AdMetricsSource> iterator2 = localList.iterator();
                    while (iterator2.hasNext()) {
                        AdMetricsSource t = iterator2.next();
                        // Entries are taken from the copies, so a source listed twice takes its
                        // next entry the second time. Source A with [a1, a2] gives a1, then a2.
                        List<AdapterEntry> next = (List<AdapterEntry>) copyMap.get(t);
                        // Sources that are absent from the cache or already drained are skipped,
                        // so a rule may be filled only partially and still be judged.
                        if (next != null) {
                            List<AdapterEntry> curUnlocked = next;
                            if (!curUnlocked.isEmpty()) {
                                AdapterEntry removeFirstOrNull = (AdapterEntry) MutableCollectionsKt.removeFirstOrNull(curUnlocked);
                                if (removeFirstOrNull == null) {
                                    continue;
                                }
                                instanceList.add(removeFirstOrNull);
                            }
                        }
                    }
                    if (!instanceList.isEmpty()) {
                        // With a target value, the rule is judged on summed prices. Without one,
                        // it is judged on the flags further below.
                        if (instanceValue != null) {
                            // Group the taken entries by priority
                            LinkedHashMap localCache = new LinkedHashMap<>();
                            for (Object a : instanceList) {
                                List b;
                                Object putIfAbsent = localCache.get(((AdapterEntry) a).instance.config.priority);
                                if (putIfAbsent == null) {
                                    Integer num = ((AdapterEntry) a).instance.config.priority;
                                    Object instanceValue2 = new ArrayList();
                                    b = (List) instanceValue2;
                                    localCache.put(num, b);
                                } else {
                                    b = (List<AdapterEntry>) putIfAbsent;
                                }
                                b.add((AdapterEntry) a);
                            }
                            ArrayList ruleAccumulated = new ArrayList<InstanceValue>();
                            Set<Map.Entry> entrySet2 = localCache.entrySet();
                            Iterator<Map.Entry> iterator3 = entrySet2.iterator();
                            while (iterator3.hasNext()) {
                                Map.Entry b = iterator3.next();
                                int accum = ((Number) b.getKey()).intValue();
                                Iterable cur = (Iterable) b.getValue();
                                // Each priority group sums the prices of its entries. Prices 1.5
                                // and 2.0 at priority 3 give InstanceValue(3.5, 3).
                                ArrayList tmp_total = new ArrayList<Float>(CollectionSizes.sizeOrDefault(cur, 10));
                                Iterator<AdapterEntry> iterator5 = cur.iterator();
                                while (iterator5.hasNext()) {
                                    tmp_total.add(iterator5.next().instance.price);
                                }
                                float total_current = 0.0f;
                                Iterator<Float> iterator6 = tmp_total.iterator();
                                while (iterator6.hasNext()) {
                                    total_current += iterator6.next();
                                }
                                ruleAccumulated.add(new InstanceValue(total_current, accum));
                            }
                            // A single accumulated value, taken from the groups by a0, is compared
                            // with the target. The other groups do not take part.
                            InstanceValue instanceValue3 = (InstanceValue) CollectionsKt.a0(ruleAccumulated);
                            InstanceValue instanceValue4 = null;
                            if (instanceValue3 != null) {
                                // The target is scaled by the rule's multiplier and keeps its own
                                // priority. A target of 2.0 with multiplier 1.5 becomes 3.0.
                                instanceValue4 = new InstanceValue(instanceValue.value * rule.valueMultiplier, instanceValue.priority);
                            } else {
                                instanceValue3 = null;
                            }
                            if (instanceValue3 != null) {
                                // Only a result above 0 selects the rule. An equal comparison
                                // discards it, and fillRule returns null without trying anything
                                // else.
                                if (instanceValue3.compareByPriority(instanceValue4) > 0) {
                                    LazyLogger.info("IAFRuleSelector", new DispatchingCallable2(rule, 1, instanceValue3, instanceValue4));
                                    return rule;
                                }
                                LazyLogger.info("IAFRuleSelector", new FailedToLoadTask(rule, 1, instanceValue3, instanceValue4));
                                return null;
                            }
                            return null;
                        }
                        LazyLogger.debug("IAFRuleSelector", new ServiceInitializer(11));
                        // Without a target value, the rule is chosen only when it does not require
                        // a target and hasTargetValue returns false.
                        if (rule.requiresTarget || ((Boolean) hasTargetValue.invoke()).booleanValue()) {
                            return null;
                        }
                        return rule;
                    }
                }
            }
        }
        return null;
    }
}
