/*
 * Acts as a Proxy invocation handler whose every call, including the proxy, Method and possibly
 * null argument array, goes to onAdInspectorClosedInvoke2, with its return used as the result.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Forwards every proxied call to DeveloperSettingsHelper.
 */
public final class DeveloperSettingsBackupHandler implements InvocationHandler {
    @Override
    public final Object invoke(final Object proxy,final Method method,final Object[] args) {
        return DeveloperSettingsHelper.onAdInspectorClosedInvoke2(proxy, method, args);
    }
}
