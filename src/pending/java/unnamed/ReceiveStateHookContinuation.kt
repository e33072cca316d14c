package unnamed

// Passes the received state on only when the hook returned a replacement for it.
suspend fun ScopedProcessor<ScopedState<*, *>>.receiveStateHook(
    state: ScopedState<*, *>,
    block: suspend (ScopedState<*, *>) -> ScopedState<*, *>?
) {
    // A null from the hook returns early, so nothing is emitted for this state.
    emit(block(state) ?: return)
}
