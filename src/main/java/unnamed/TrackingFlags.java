/*
 * Tracking options, each carrying a byte bit mask in mask.
 */
package unnamed;

public enum TrackingFlags {
    /**
     * 127 is binary 1111111, so this mask sets every bit used by the five single-bit flags below
     * (1, 2, 4, 8, 16).
     */
    FULL_TRACKING((byte) Byte.MAX_VALUE),
    INTERNAL_TRACKING((byte) 1),
    CUSTOM_TRACKING((byte) 2),
    NAVIGATION_AUTO_TRACKING((byte) 4),
    VISUAL_TRACKING((byte) 8),
    RAGE_CLICK_TRACKING((byte) 16);
    
    public final byte mask;

    TrackingFlags(byte b) {
        this.mask = b;
    }
}
