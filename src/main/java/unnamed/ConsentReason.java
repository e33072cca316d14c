/*
 * Five fixed consent reason constants, declared from COPPA down to NONE.
 */
package unnamed;

public enum ConsentReason {
    COPPA,
    NON_PERSONALIZED,
    GDPR_NO_CONSENT,
    CCPA_OPT_OUT,
    NONE
}
