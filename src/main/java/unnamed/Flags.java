/*
 * Holds one static switch, enabled, shared by all code, plus per-instance booleans for consent,
 * ads, personalization and tracking.
 */
package unnamed;

public final class Flags {

    public static boolean enabled;

    public boolean consent;

    public boolean adsAllowed;

    public boolean personalized;

    public boolean trackingAllowed;
}
