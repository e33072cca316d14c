/*
 * Holds one shared array of IAB-style privacy consent key names: GDPR applicability, TCF consent
 * strings, US privacy and GPP values.
 */
package unnamed;

public interface ConsentKeys {
  String[] CONSENT_KEYS = {
          "IABConsent_SubjectToGDPR",
          "IABTCF_gdprApplies",
          "IABConsent_ConsentString",
          "IABTCF_TCString",
          "IABUSPrivacy_String",
          "IABGPP_HDR_GppString",
          "IABGPP_GppSID",
  };
}
