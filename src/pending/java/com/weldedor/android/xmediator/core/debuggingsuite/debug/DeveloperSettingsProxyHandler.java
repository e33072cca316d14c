/*
 * Serves as a java.lang.reflect.Proxy invocation handler. Every method call on the proxy, with its
 * Method and argument array (null for no-argument methods), is passed unchanged to
 * onAdInspectorClosedInvoke, and that result is returned to the caller.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Forwards every proxied call to DeveloperSettingsHelper.
 */
public final class DeveloperSettingsProxyHandler implements InvocationHandler {
    @Override
    public final Object invoke(final Object proxy,final Method method,final Object[] args) {
        return DeveloperSettingsHelper.onAdInspectorClosedInvoke(proxy, method, args);
    }
}
