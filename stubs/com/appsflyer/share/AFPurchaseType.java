// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Kind of store purchase to validate.
package com.appsflyer.share;

public enum AFPurchaseType {
    SUBSCRIPTION("subscription"),
    ONE_TIME_PURCHASE("one_time_purchase");

    private final String value;

    AFPurchaseType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
