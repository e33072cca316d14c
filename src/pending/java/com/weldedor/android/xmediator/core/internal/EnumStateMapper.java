package com.weldedor.android.xmediator.core.internal;

/**
 * Maps a CancelStrategyType to its action by ordinal: 0 gives NoOpCallback, 1 gives
 * RemoveAllAction, and any later constant gives null. A null argument throws NullPointerException.
 */
public final class EnumStateMapper implements StateAction {
    public static final EnumStateMapper INSTANCE = new EnumStateMapper();

    @Override
    public final StateAction next(Object o) {
        CancelStrategyType type = (CancelStrategyType) o;
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return null;
            }
            return RemoveAllAction.INSTANCE;
        }
        return NoOpCallback.INSTANCE;
    }
}
