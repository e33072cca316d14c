/*
 * Bundles three orderings in one Comparator, picked by switching_field. File pairs and LayoutNode
 * pairs go to static helpers, and index 1 orders RankedCandidate objects by score, highest first.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SwitchedComparator implements Comparator {
    public final int switching_field;

    public SwitchedComparator(int i) {
        this.switching_field = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
            case 1:
                {
                    // Descending by score
                    RankedCandidate first = (RankedCandidate) obj;
                    RankedCandidate second = (RankedCandidate) obj2;
                    // For example, with scores 0.9 and 0.5, Float.compare gives 1, negated to -1,
                    // so 0.9 sorts first; NaN sorts before all other scores.
                    return -Float.compare(first.metrics.score, second.metrics.score);
                }
            default:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
        }
    }
}
