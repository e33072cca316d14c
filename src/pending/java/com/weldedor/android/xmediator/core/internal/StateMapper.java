/*
 * Stateless StateAction that maps a StateKind by ordinal. Ordinal 0 gives
 * BannerRequestStateMapper, ordinal 1 gives NoOpCallback and any other gives null.
 */
package com.weldedor.android.xmediator.core.internal;

public final class StateMapper implements StateAction {
    public static final StateMapper instance = new StateMapper();
    
    @Override
    public final StateAction transition(Object value) {
        StateKind state = (StateKind) value;
        state.getClass();
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return null;
            }
            return NoOpCallback.INSTANCE;
        }
        return BannerRequestStateMapper.instance;
    }
}
