/*
 * Holds a lookup table that maps a level's ordinal to a small switch code read by TaggedLogger.
 * The static block fills four slots, and any other slot keeps the default zero; for example,
 * ordinal 3 maps to 2 and ordinal 1 maps to 4.
 */
package unnamed;

public abstract class LevelIndexMap {
    public static final int[] levelIndexMap = new int[EnumSupport.valuesOf(5).length];

    static {
        try {
            levelIndexMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelIndexMap[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            levelIndexMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            levelIndexMap[1] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
