/*
 * Pair of non-negative slack values around a target time. Method a picks which of two candidate
 * times to use within that window; ZERO is the shared no-slack instance. equals compares both
 * slacks, and hashCode truncates each slack to an int.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ToleranceWindow {
    public static final ToleranceWindow ZERO;

    public final long leftSlack;
    public final long rightSlack;

    static {
        ToleranceWindow zero = new ToleranceWindow(0, 0);
        new ToleranceWindow(Long.MAX_VALUE, Long.MAX_VALUE);
        new ToleranceWindow(Long.MAX_VALUE, 0);
        new ToleranceWindow(0, Long.MAX_VALUE);
        ZERO = zero;
    }

    public ToleranceWindow(long j10, long j11) {
        Preconditions2.checkArgument(j10 >= 0);
        Preconditions2.checkArgument(j11 >= 0);
        this.leftSlack = j10;
        this.rightSlack = j11;
    }

    /**
     * Returns the candidate j11 or j12 nearest j10 inside [j10-leftSlack, j10+rightSlack],
     * preferring j11 on ties; if neither is inside, it returns the lower bound.
     */
    public final long a(long j10, long j11, long j12) {
        long j13 = this.leftSlack;
        long j14 = this.rightSlack;
        // With no slack, the target itself is returned and the candidates are ignored.
        if (j13 == 0 && j14 == 0) {
            return j10;
        }
        int sdkInt = StaticInitHelper.sdkInt;
        // Subtraction and addition saturate on overflow
        long clamp = j10 - j13;
        // Detects overflow in the subtraction and clamps the lower bound to Long.MIN_VALUE, just
        // as the check below clamps the upper bound to Long.MAX_VALUE.
        if (((j13 ^ j10) & (j10 ^ clamp)) < 0) {
            clamp = Long.MIN_VALUE;
        }
        long max = j10 + j14;
        if (((j14 ^ max) & (j10 ^ max)) < 0) {
            max = Long.MAX_VALUE;
        }
        boolean z10 = clamp <= j11 && j11 <= max;
        boolean z11 = clamp <= j12 && j12 <= max;
        // Example: slack 5 on each side and target 100 gives window [95,105]; candidates 97 and
        // 104 give 97, candidates 90 and 104 give 104, and candidates 80 and 200 give 95.
        return z10 && z11 ? Math.abs(j11 - j10) <= Math.abs(j12 - j10) ? j11 : j12 : z10 ? j11 : z11 ? j12 : clamp;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToleranceWindow.class != obj.getClass()) {
            return false;
        }
        ToleranceWindow toleranceWindow = (ToleranceWindow) obj;
        return this.leftSlack == toleranceWindow.leftSlack && this.rightSlack == toleranceWindow.rightSlack;
    }

    @Override
    public final int hashCode() {
        // Casting to int keeps only the low 32 bits of each slack, so windows that differ only in
        // higher bits share a hash.
        return (((int) this.leftSlack) * 31) + ((int) this.rightSlack);
    }
}
