/*
 * Sets up a StateMachine for fullscreen ads that decides which callback runs when a Load or Show
 * phase is requested in each state, and answers whether the current state is one of a given set.
 * The machine starts in InitialState, and its bypass flag comes from a toggle. A Load request in
 * any loaded or displayed state reruns the load handler. A Show request runs onShow from those
 * states, onFatalError from InitialState and onRecoverableFatalError from ErrorState.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import unnamed.ArrayUtils;

public final class FullscreenStateMachine {
   /**
    * The bypass toggle is read once here, when this instance is built.
    */
   public final StateMachine stateMachine = new StateMachine(InitialState.INSTANCE, XMediatorToggles.INSTANCE.getFullscreenByPassStateMachine$com_weldedor_android_xmediator_core());

   public FullscreenStateMachine(LoadHandler loadHandler, Function0 onShow, Function0 onFatalError, Function0 onRecoverableFatalError) {
      this.stateMachine.addTransition(ReadyState.INSTANCE, Phase.Load, loadHandler);
      this.stateMachine.addTransition(LoadedState.INSTANCE, Phase.Load, loadHandler);
      // The relaxed states get a Load transition only when the relaxed-state-machine toggle reads
      // false.
      if (!XMediatorToggles.INSTANCE.getFullscreenRelaxedStateMachineEnabled$com_weldedor_android_xmediator_core()) {
         this.stateMachine.addTransition(RelaxedLoadedState.INSTANCE, Phase.Load, loadHandler);
         this.stateMachine.addTransition(RelaxedReadyState.INSTANCE, Phase.Load, loadHandler);
      }

      // InitialState and ErrorState get no Load transition here, and the relaxed states get no
      // Show transition.
      this.stateMachine.addTransition(ShowingState.INSTANCE, Phase.Load, loadHandler);
      this.stateMachine.addTransition(ClosedState.INSTANCE, Phase.Load, loadHandler);
      this.stateMachine.addTransition(ClickedState.INSTANCE, Phase.Load, loadHandler);
      this.stateMachine.addTransition(RewardedState.INSTANCE, Phase.Load, loadHandler);
      this.stateMachine.addTransition(ReadyState.INSTANCE, Phase.Show, onShow);
      this.stateMachine.addTransition(LoadedState.INSTANCE, Phase.Show, onShow);
      this.stateMachine.addTransition(ShowingState.INSTANCE, Phase.Show, onShow);
      this.stateMachine.addTransition(ClosedState.INSTANCE, Phase.Show, onShow);
      this.stateMachine.addTransition(RewardedState.INSTANCE, Phase.Show, onShow);
      this.stateMachine.addTransition(ClickedState.INSTANCE, Phase.Show, onShow);
      // A Show request before any load goes to the fatal-error callback, while a Show request
      // after an error goes to the recoverable one.
      this.stateMachine.addTransition(InitialState.INSTANCE, Phase.Show, onFatalError);
      this.stateMachine.addTransition(ErrorState.INSTANCE, Phase.Show, onRecoverableFatalError);
   }

   /**
    * Returns true when the current state equals one of the arguments, or whenever bypass is set.
    * An empty argument list returns false unless the machine is bypassed.
    */
   public final boolean isAllowed(Trigger... triggers) {
      StateMachine machine = this.stateMachine;
      State[] states = Arrays.copyOf(triggers, triggers.length);
      // A bypassed state machine allows every action
      if (machine.bypass) {
         return true;
      }
      return ArrayUtils.contains(states, machine.currentState);
   }
}
