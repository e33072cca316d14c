/*
 * Interceptor that adds an x3m-settings header to every request passing through it. The header is
 * "ok" when the flag given at construction is true and "error" otherwise.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import unnamed.mw5;
import unnamed.no3;
import unnamed.wu5;

public final class SettingsHeaderInterceptor implements no3 {
    public final boolean settingsValid;

    public SettingsHeaderInterceptor(boolean settingsValid) {
        this.settingsValid = settingsValid;
    }

    @Override
    public final mw5 intercept(no3.a chain) throws IOException {
        wu5.a builder = chain.request().b();
        builder.a("x3m-settings", this.settingsValid ? "ok" : "error");
        return chain.proceed(builder.b());
    }
}
