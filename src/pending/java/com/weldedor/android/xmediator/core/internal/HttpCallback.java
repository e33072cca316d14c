/*
 * Callback contract for an HTTP call: it supplies a request path and receives either the response
 * or an IOException, each along with the call.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import unnamed.HttpCall;
import unnamed.HttpResponse;

public interface HttpCallback {
    String getPath();

    void onFailure(IOException iOException, HttpCall httpCall);

    void onResponse(HttpResponse httpResponse, HttpCall httpCall);
}
