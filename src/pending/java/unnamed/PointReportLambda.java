/*
 * Suspend lambda that sends a point to an MRAID controller. Its body puts the stored point into a
 * one-element argument array, has the controller's factory build a command from it, runs that
 * command and returns Unit. create copies the controller and point onto a new instance for each
 * continuation, so each invocation works on its own copy.
 */
package unnamed;

import android.graphics.Point;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PointReportLambda extends ua3 implements Function2 {
    public final MraidController bridge;
    public final Point size;

    public PointReportLambda(MraidController mraidController, Point point, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.bridge = mraidController;
        this.size = point;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback completion) {
        // The first argument is ignored; only the completion changes between copies.
        return new PointReportLambda(this.bridge, this.size, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PointReportLambda) create((CoroutineScope) scope, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zb0 coroutineSingletons = zb0.COROUTINE_SUSPENDED;
        ov2.b(obj);
        Object[] args = {this.size};
        MraidController mraidController = this.bridge;
        // The command is built and run in the same step, with the point as its only argument.
        mraidController.runCommand(mraidController.factory.buildCommand(args));
        return Unit.INSTANCE;
    }
}
