/*
 * Enumerates five ad formats, from banner and interstitial through app open.
 */
package unnamed;

public enum AdFormatKind {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN;
}
