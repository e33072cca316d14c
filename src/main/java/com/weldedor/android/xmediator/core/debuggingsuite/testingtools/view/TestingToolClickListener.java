package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.view;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingTool;

import kotlin.NoWhenBranchMatchedException;

/**
 * Click listener over a target and an argument. The kind decides how they are cast, so each kind
 * must be built with the matching pair.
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

    // Kind 0 opens a testing tool.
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
                throw new NoWhenBranchMatchedException();
        }
    }
}
