/*
 * Acts as a reflection proxy handler. Every method called on a proxy built with it, including
 * equals, hashCode and toString, goes to GoogleTestingTool.handleLegacyAdInspectorClosed, and that
 * call's result becomes the return value.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class TestingToolInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        Object handleLegacyAdInspectorClosed;
        handleLegacyAdInspectorClosed = TestingTool.GoogleTestingTool.handleLegacyAdInspectorClosed(proxy, method, args);
        return handleLegacyAdInspectorClosed;
    }
}
