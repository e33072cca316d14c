/*
 * Immutable record of one engaged click: action and source as int codes, a profile, two optional
 * diff scores and a duration, with a readable toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EngagedClickAction {
    public final int action;
    public final CreativeType3 profile;
    public final int source;
    public final Double diffScore;
    public final Double ambientDiff;
    public final long interactionDurationMs;

    public EngagedClickAction(@NotNull int i, @NotNull CreativeType3 creativeType3, @NotNull int i2, @Nullable Double d, @Nullable Double d2, long j) {
        // Zero is not accepted as an action or source code; either one makes the constructor throw
        // NullPointerException before any field is set.
        if (i == 0) {
            throw null;
        }
        if (i2 == 0) {
            throw null;
        }
        this.action = i;
        this.profile = creativeType3;
        this.source = i2;
        this.diffScore = d;
        this.ambientDiff = d2;
        this.interactionDurationMs = j;
    }

    @Override
    @NotNull
    public final String toString() {
        String str;
        int i = this.action;
        if (i == 1) {
            str = "EXPAND";
        } else if (i == 2) {
            str = "COLLAPSE";
        } else {
            // Codes 1, 2 and 3 map to EXPAND, COLLAPSE and VISUAL_DIFF, and any other code prints
            // the word null, e.g. action 2 yields "engagedClickAction - COLLAPSE, profile - ...".
            // Null diff scores also print as null.
            str = i == 3 ? "VISUAL_DIFF" : "null";
        }
        int i2 = this.source;
        Double d = this.diffScore;
        return "engagedClickAction - " + str + ", profile - " + this.profile + ", source - " + MediaBundleCreator.typeName(i2) + ", diffScore - " + d + ", ambientDiff - " + this.ambientDiff + ", interactionDurationMs - " + this.interactionDurationMs;
    }
}
