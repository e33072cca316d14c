// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// The user's consent; each flag may be left unset (null).
package com.appsflyer.share;

public final class AppsFlyerConsent {
    private final Boolean isUserSubjectToGDPR;
    private final Boolean hasConsentForDataUsage;
    private final Boolean hasConsentForAdsPersonalization;
    private final Boolean hasConsentForAdStorage;

    public AppsFlyerConsent(Boolean isUserSubjectToGDPR, Boolean hasConsentForDataUsage,
            Boolean hasConsentForAdsPersonalization, Boolean hasConsentForAdStorage) {
        this.isUserSubjectToGDPR = isUserSubjectToGDPR;
        this.hasConsentForDataUsage = hasConsentForDataUsage;
        this.hasConsentForAdsPersonalization = hasConsentForAdsPersonalization;
        this.hasConsentForAdStorage = hasConsentForAdStorage;
    }

    public Boolean isUserSubjectToGDPR() {
        return isUserSubjectToGDPR;
    }

    public Boolean getHasConsentForDataUsage() {
        return hasConsentForDataUsage;
    }

    public Boolean getHasConsentForAdsPersonalization() {
        return hasConsentForAdsPersonalization;
    }

    public Boolean getHasConsentForAdStorage() {
        return hasConsentForAdStorage;
    }
}
