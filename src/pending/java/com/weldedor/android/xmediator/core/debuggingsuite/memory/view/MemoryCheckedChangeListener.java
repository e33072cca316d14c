/*
 * Passes each checked-state change of a CompoundButton, with the button and its new state, to
 * MemoryInspectorScreen.onMonitorToggled.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.memory.view;

import android.widget.CompoundButton;

public final class MemoryCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MemoryInspectorScreen.onMonitorToggled(buttonView, isChecked);
    }
}
