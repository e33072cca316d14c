/*
 * A holder of final fields for a waterfall setup: an execution mode, a list of names, three lists
 * of RequestState named primary, secondary and fallback, and a label.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WaterfallConfig2 {
    public final ExecutionMode mode;
    public final List names;
    public final List primary;
    public final List secondary;
    public final List fallback;
    public final String label;
    
    public WaterfallConfig2(@NotNull final ExecutionMode mode, @NotNull final List<String> names, @NotNull final List<RequestState> primary, @NotNull final List<RequestState> secondary, @NotNull final List<RequestState> fallback, @NotNull final String label) {
        this.mode = mode;
        this.names = names;
        this.primary = primary;
        this.secondary = secondary;
        this.fallback = fallback;
        this.label = label;
    }
    
    /**
     * Passes null with flags 63, which has the 8 bit set, so the null is replaced: every list is
     * DefaultList.INSTANCE, the mode is Parallel and the label is empty.
     */
    public WaterfallConfig2() {
        this(null, 63);
    }
    
    // Bit 8 of the flags replaces the given secondary list with the default one.
    public WaterfallConfig2(List secondary, int flags) {
        // e.g. flags 0 keeps the given secondary list as it is; every other field is fixed, and
        // bits other than 8 have no effect.
        this(ExecutionMode.Parallel, DefaultList.INSTANCE, DefaultList.INSTANCE, (flags & 8) != 0 ? DefaultList.INSTANCE : secondary, DefaultList.INSTANCE, "");
    }
}
