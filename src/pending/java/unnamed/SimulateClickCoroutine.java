package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Looks up an element by id and, if it is an AdViewController, posts a task that applies the
 * Bezier parameters to it.
 */
public final class SimulateClickCoroutine extends SuspendLambda implements Function2 {
    public final ElementRegistry owner;
    public final String elementId;
    public final BezierConfig params;
    public Object scope;

    public SimulateClickCoroutine(ElementRegistry elementRegistry, String str, ContinuationCallback continuation, BezierConfig bezierConfig) {
        super(2, continuation);
        this.owner = elementRegistry;
        this.elementId = str;
        this.params = bezierConfig;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuation) {
        String str = this.elementId;
        BezierConfig bezierConfig = this.params;
        SimulateClickCoroutine coroutine = new SimulateClickCoroutine(this.owner, str, continuation, bezierConfig);
        // The receiver scope is stored so that invokeSuspend can pass it to the posted task.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SimulateClickCoroutine) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ElementRegistry elementRegistry = this.owner;
        String str = this.elementId;
        Object element = elementRegistry.findElement(str);
        // An unknown id is logged, and the coroutine ends without an error.
        if (element == null) {
            ElementRegistry.logNotFound(elementRegistry, "simulateClick", str);
            return Unit.INSTANCE;
        }
        DensityConstants constants = DensityUtils.DEFAULT_CONSTANTS;
        Object castElement = null;
        // A failed cast leaves null, so a wrong element type is logged below and is not thrown.
        try {
            castElement = AdViewController.class.cast(element);
        } catch (Throwable unused) {
        }
        AdViewController adViewController = (AdViewController) castElement;
        if (adViewController == null) {
            ElementRegistry.logWrongType(elementRegistry, "simulateClick", str, AdViewController.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // The coroutine returns right after posting and does not wait for the task to run.
        ChoreographerHolder.post(new SimulateClickTask(adViewController, coroutineScope, this.params));
        return Unit.INSTANCE;
    }
}
