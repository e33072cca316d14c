package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import unnamed.ComponentKey;
import unnamed.HttpResponse;

/**
 * Receives an HTTP request's outcome, either a response or an IOException, together with its
 * ComponentKey, and exposes a tag.
 */
public interface RequestCallback {
    String getTag();

    void onFailure(IOException iOException, ComponentKey componentKey);

    void onResponse(HttpResponse httpResponse, ComponentKey componentKey);
}
