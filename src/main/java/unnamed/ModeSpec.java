/*
 * Immutable pairing of a creative type with a nonzero integer mode, plus a shared DEFAULT of
 * REGULAR with mode 3.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ModeSpec {
    public static final ModeSpec DEFAULT;

    static  {
        DEFAULT = new ModeSpec(
            CreativeType3.REGULAR,
            3
        );
    }

    public final CreativeType3 type;
    public final int mode;

    public ModeSpec(@NotNull CreativeType3 type, @NotNull int mode) {
        // 0 is not a valid mode value.
        if (mode == 0) {
            // Throwing null raises a NullPointerException, so a zero mode fails construction and
            // no instance is made.
            throw null;
        }
        this.type = type;
        this.mode = mode;
    }
}
