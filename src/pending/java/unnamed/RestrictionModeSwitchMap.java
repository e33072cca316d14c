/*
 * Two static lookup tables, filled once in the static initializer, that turn enum positions into
 * the case numbers 1 to 3. Any slot that is not set keeps the default 0.
 */
package unnamed;

import io.bidmachine.protobuf.sdk.RestrictionMode;

public abstract class RestrictionModeSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$protobuf$sdk$RestrictionMode;
    public static final int[] intEnumSwitchMap;

    static {
        // Indexed by ordinal: STRICT maps to 1, MODERATE to 2 and OPEN to 3. Each NoSuchFieldError
        // catch lets the table build even when a constant is absent at run time.
        int[] restrictionModes = new int[RestrictionMode.values().length];
        try {
            restrictionModes[RestrictionMode.RESTRICTION_MODE_STRICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            restrictionModes[RestrictionMode.RESTRICTION_MODE_MODERATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            restrictionModes[RestrictionMode.RESTRICTION_MODE_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$bidmachine$protobuf$sdk$RestrictionMode = restrictionModes;
        // Sized by the length of IntEnums.values(3), with the first three slots set to 1, 2 and 3
        // in order.
        int[] intEnumValues = new int[IntEnums.values(3).length];
        try {
            intEnumValues[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            intEnumValues[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            intEnumValues[2] = 3;
        } catch (NoSuchFieldError e) {}
        intEnumSwitchMap = intEnumValues;
    }
}
