/*
 * Suspend lambda that looks up the object registered under callbackId in the NativeBridge. When
 * that object is an IntegerListener, it posts a MuteRunnable that later hands delayMs to the
 * listener. A missing instance, or one of another type, is reported to the bridge with the "mute"
 * label, and the lambda returns Unit without posting. invoke first makes a fresh copy bound to the
 * coroutine scope and runs that copy, so scope is set only on copies made by create.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Looks up the object registered under a callback id and mutes it with an optional delay.
 */
public final class MuteAction extends SuspendLambda implements Function2 {
  public Object scope;
  public final NativeBridge bridge;
  public final String callbackId;
  public final Integer delayMs;

  public MuteAction(
      final NativeBridge bridge, final String id, final ContinuationCallback continuation, final Integer readLimit) {
    // Arity 2 matches Function2's scope and continuation parameters.
    super(2, continuation);
    this.bridge = bridge;
    this.callbackId = id;
    this.delayMs = readLimit;
  }

  @Override
  public final ContinuationCallback create(final Object value, final ContinuationCallback continuation) {
    final String callbackId = this.callbackId;
    final Integer delayMs = this.delayMs;
    final MuteAction obj = new MuteAction(bridge, callbackId, continuation, delayMs);
    obj.scope = value;
    return obj;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((MuteAction) this.create((CoroutineScope) p1, (ContinuationCallback) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object value) {
    ResultKt.b(value);
    final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    final NativeBridge bridge = this.bridge;
    final String callbackId = this.callbackId;
    final Object value2 = bridge.findInstance(callbackId);
    if (value2 == null) {
      NativeBridge.reportMissingInstance(bridge, "mute", callbackId);
      return Unit.INSTANCE;
    }
    Object instance;
    try {
      // Class.cast throws ClassCastException for any other type; catching it turns the mismatch
      // into null, which sends the flow to the wrong-type report below.
      instance = IntegerListener.class.cast(value2);
    }
    catch (Throwable t) {
      instance = null;
    }
    if (instance == null) {
      NativeBridge.reportWrongType(bridge, "mute", callbackId, IntegerListener.class.getSimpleName());
      return Unit.INSTANCE;
    }
    ChoreographerHolder.post(new MuteRunnable(instance, coroutineScope, this.delayMs));
    return Unit.INSTANCE;
  }

}
