/*
 * Interceptor that adds an x3m-settings header to every request passing through it. The header is
 * "ok" when the flag given at construction is true and "error" otherwise.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SettingsHeaderInterceptor implements Interceptor {
    public final boolean settingsValid;

    public SettingsHeaderInterceptor(boolean settingsValid) {
        this.settingsValid = settingsValid;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("x3m-settings", this.settingsValid ? "ok" : "error");
        return chain.proceed(builder.build());
    }
}
