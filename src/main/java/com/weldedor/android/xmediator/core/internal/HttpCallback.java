/*
 * Callback contract for an HTTP call: it supplies a request path and receives either the response
 * or an IOException, each along with the call.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Response;

public interface HttpCallback {
    String getPath();

    void onFailure(IOException iOException, HttpUrl httpCall);

    void onResponse(Response httpResponse, HttpUrl httpCall);
}
