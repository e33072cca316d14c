package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.view;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool;

import io.didomi.sdk.qd;
import io.didomi.sdk.zc;

import kotlin.jvm.functions.Function1;

/**
 * One listener class serves two unrelated click targets. The kind decides how target and argument
 * are cast, so each kind must be built with the matching pair.
 */
public final class TestingToolClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TestingToolClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Kind 0 opens a testing tool; any other kind delegates to the Didomi handler.
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((TestingTool) target).open((TestingToolsActivity) argument);
                return;
            default:
                // Every kind other than 0 lands here. Target must then be a Function1 and argument
                // a qd.c, or the cast throws.
                zc.b((Function1) target, (qd.c) argument, view);
                return;
        }
    }
}
