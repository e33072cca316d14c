/*
 * A deferred message supplier. Index 0 builds the HostSwitcher saved-hosts message from the list,
 * and every other index builds the UserContextRepository resolved-context message.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    /**
     * Set at construction. Only 0 has its own branch, so 1 and 7, for example, give the same
     * result.
     */
    public final int index;
    public final List list;

    public SwitchSupplier(List list, int i) {
        this.index = i;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        List list = this.list;
        switch (i) {
            case 0:
                return HostSwitcher.savedHostsMessage(list);
            default:
                return UserContextRepository.resolvedContextMessage(list);
        }
    }
}
