/*
 * Wraps an upstream flow with a two-argument transform: collect hands upstream a
 * TransformCollector built from the downstream collector and this instance, which gives that
 * collector access to the transform.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowTransformer implements FlowSource {
    public final FlowSource upstream;
    public final Function2 transform;

    public FlowTransformer(FlowSource flowSource, Function2 function2) {
        this.upstream = flowSource;
        this.transform = function2;
    }

    @Override
    @Nullable
    public final Object collect(@NotNull SuspendBlock collector, @NotNull LaunchInCollector continuation) {
        Object collect = this.upstream.collect(new TransformCollector(collector, this), continuation);
        // A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends too; any other
        // completion is reported as Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
