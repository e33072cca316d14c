package unnamed;

/**
 * The kind of creative the creative check found in a MAX fullscreen ad: call to action, next
 * button, unknown, or the check failed.
 */
public enum CreativeType2 {
    CTA,
    NXT,
    UNKNOWN,
    ERROR,
}
