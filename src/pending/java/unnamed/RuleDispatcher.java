/*
 * Runs two ordered rule phases against a target. The TreeMap keys fix the order: keys 5, 1 and 3
 * run as 1, 3, 5.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class RuleDispatcher {
    public final TreeMap firstRules;
    public final TreeMap secondRules;

    public RuleDispatcher() {
        TreeMap firstPhaseRules = new TreeMap();
        this.firstRules = firstPhaseRules;
        TreeMap secondPhaseRules = new TreeMap();
        this.secondRules = secondPhaseRules;
    }

    public final void applyRules(RuleContext context, RuleTarget target) {
        // One wrapper is shared by every rule in both phases.
        TargetWrapper wrapper = new TargetWrapper(target);

        for (Integer key : (Set<Integer>) this.firstRules.keySet()) {
            // A fresh clone before each first-phase rule lets that rule's changes be undone on
            // their own.
            TargetState savedState = target.state.clone();
            RuleValue result = ((Rule)this.firstRules.get(key)).evaluate(context, Collections.singletonList(wrapper));
            int outcome;
            if (result instanceof ResultRuleValue) {
                outcome = RuleResults.classify(((ResultRuleValue)result).value);
            } else {
                outcome = -1;
            }

            // The state is rolled back unless the rule gave an outcome other than 2.
            if (outcome != 2 && outcome != -1) {
                continue;
            }
            // Non-result values count as -1, so they are rolled back just like outcome 2.
            target.state = savedState;
        }

        for (Integer key : (Set<Integer>) this.secondRules.keySet()) {
            // Second-phase rules get no snapshot, so their changes always stay, and their
            // classified outcome is discarded.
            RuleValue result = ((Rule)this.secondRules.get(key)).evaluate(context, Collections.singletonList(wrapper));
            if (result instanceof ResultRuleValue) {
                RuleResults.classify(((ResultRuleValue)result).value);
            }
        }
    }
}
