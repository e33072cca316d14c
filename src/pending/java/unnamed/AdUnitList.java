package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Immutable list of {@link AdUnit}s.
 */
public final class AdUnitList {

    /**
     * Instance holding no {@link AdUnit}s.
     */
    public static final AdUnitList EMPTY = new AdUnitList(ImmutableList.of());
    public final ImmutableList<AdUnit> items;

    static {
        // The returned values are discarded; these calls run once, when the class is initialized.
        MediaUtil.keyFor(0);
        MediaUtil.keyFor(1);
    }

    /**
     * Constructs a new list holding a copy of the given {@link AdUnit}s.
     */
    public AdUnitList(List<AdUnit> items) {
        // copyOf throws NullPointerException on a null element, and later changes to the source
        // list do not show here.
        this.items = ImmutableList.copyOf(items);
    }

}
