/*
 * Wires a StateObservable for fullscreen ads and answers whether its current state is one of a
 * given set. The constructor registers handlers for two events, Load and Show, and pairs each one
 * with a callback passed in. Two toggles decide whether the relaxed handlers join the Load set and
 * whether the machine is bypassed. isAllowed is the only query and depends on that bypass flag.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import unnamed.ArrayUtils2;

public final class FullscreenStateTracker {
    /**
     * Starts from FullscreenState.INSTANCE and receives the bypass toggle's value as it stands at
     * construction time.
     */
    public final StateObservable stateMachine;

    public FullscreenStateTracker(StateSource source, Function0 showFinished, Function0 showFailed,
            Function0 showAdCompleted) {
        FullscreenState fullscreenState = FullscreenState.INSTANCE;
        XMediatorToggles toggles = XMediatorToggles.INSTANCE;
        this.stateMachine = new StateObservable(fullscreenState,
                toggles.getFullscreenByPassStateMachine$com_weldedor_android_xmediator_core());

        // States that may be reached from a load
        LoadStateHandler loadHandler = LoadStateHandler.INSTANCE;
        StateEvent load = StateEvent.Load;
        this.stateMachine.addObserver(loadHandler, load, source);
        ShowStateHandler showHandler = ShowStateHandler.INSTANCE;
        this.stateMachine.addObserver(showHandler, load, source);
        // The relaxed handlers are registered only while the relaxed toggle is off, which gives
        // six or eight Load observers.
        if (!toggles.getFullscreenRelaxedStateMachineEnabled$com_weldedor_android_xmediator_core()) {
            this.stateMachine.addObserver(RelaxedStateHandler.INSTANCE, load, source);
            this.stateMachine.addObserver(RelaxedShowStateHandler.INSTANCE, load, source);
        }
        BannerStateHandler bannerHandler = BannerStateHandler.INSTANCE;
        this.stateMachine.addObserver(bannerHandler, load, source);
        InterstitialStateHandler interstitialHandler = InterstitialStateHandler.INSTANCE;
        this.stateMachine.addObserver(interstitialHandler, load, source);
        RewardedStateHandler rewardedHandler = RewardedStateHandler.INSTANCE;
        this.stateMachine.addObserver(rewardedHandler, load, source);
        NativeStateHandler nativeHandler = NativeStateHandler.INSTANCE;
        this.stateMachine.addObserver(nativeHandler, load, source);

        // States that may be reached from a show
        StateEvent show = StateEvent.Show;
        // Six handlers share showFinished for Show, while FullscreenState goes to showFailed and
        // ResultStateHandler to showAdCompleted.
        this.stateMachine.addObserver(loadHandler, show, showFinished);
        this.stateMachine.addObserver(showHandler, show, showFinished);
        this.stateMachine.addObserver(bannerHandler, show, showFinished);
        this.stateMachine.addObserver(interstitialHandler, show, showFinished);
        this.stateMachine.addObserver(nativeHandler, show, showFinished);
        this.stateMachine.addObserver(rewardedHandler, show, showFinished);
        this.stateMachine.addObserver(fullscreenState, show, showFailed);
        this.stateMachine.addObserver(ResultStateHandler.INSTANCE, show, showAdCompleted);
    }

    public final boolean isAllowed(StateTransition... allowedStates) {
        StateObservable machine = this.stateMachine;
        // Copies the arguments, so later changes to a caller's array do not affect the check.
        TrackedState[] states = Arrays.copyOf(allowedStates, allowedStates.length);
        // In bypass mode every transition is allowed
        if (machine.bypassed) {
            return true;
        }
        // Example: with current state B, isAllowed(A, B) is true and isAllowed(A) is false; called
        // with no arguments it is false unless the machine is bypassed.
        return ArrayUtils2.contains(states, machine.currentState);
    }
}
