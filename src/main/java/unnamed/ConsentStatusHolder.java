/*
 * Shared consent status, UNKNOWN until set; volatile, so every thread sees the latest write.
 */
package unnamed;

public abstract class ConsentStatusHolder {
    public static volatile CreativeType2 consentStatus = CreativeType2.UNKNOWN;
}
