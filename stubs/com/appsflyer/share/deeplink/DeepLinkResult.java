// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Outcome of a deep-link resolution: FOUND with the deep link, or ERROR with the reason.
package com.appsflyer.share.deeplink;

public final class DeepLinkResult {
    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(DeepLink deepLink, Error error) {
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        if (deepLink != null) {
            return Status.FOUND;
        }
        return error != null ? Status.ERROR : Status.NOT_FOUND;
    }

    public Error getError() {
        return error;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public enum Status {
        FOUND,
        NOT_FOUND,
        ERROR
    }

    public enum Error {
        TIMEOUT,
        NETWORK,
        HTTP_STATUS_CODE,
        UNEXPECTED,
        DEVELOPER_ERROR
    }
}
