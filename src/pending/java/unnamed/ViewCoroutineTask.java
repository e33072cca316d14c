/*
 * Two-argument suspend lambda carrying two captured objects, with kind selecting one of three
 * bodies: a cache file for a key, a success callback, or opening a string outside the app. invoke
 * builds a fresh copy through create with the caller's continuation and runs it with Unit. Each
 * call therefore gets its own continuation, while first, second and kind carry over.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewCoroutineTask extends SuspendLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewCoroutineTask(Object obj, Object obj2, CoroutineContinuation continuation, int kind) {
        // Arity 2 matches the two-argument invoke below.
        super(2, continuation);
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        // All three branches copy first, second and kind; the obj argument is not stored.
        return switch (this.kind) {
            case 0 -> new ViewCoroutineTask(this.first, this.second, continuation, 0);
            case 1 -> new ViewCoroutineTask(this.first, this.second, continuation, 1);
            default -> new ViewCoroutineTask(this.first, this.second, continuation, 2);
        };
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.kind) {
            case 0 -> ((ViewCoroutineTask) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((ViewCoroutineTask) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default -> ((ViewCoroutineTask) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0 -> {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each body first hands the resume value to ResultKt.throwOnFailure and only then
                // does its work.
                ResultKt.throwOnFailure(obj);
                // Names the file with the decimal hash of the key string, e.g. "a" hashes to 97
                // and maps to cacheDir/97; negative hashes keep their minus sign, and keys with
                // equal hashes such as "Aa" and "BB" (both 2112) share one file.
                return new File(((LocalCache) this.first).context.getCacheDir(), String.valueOf(((String) this.second).hashCode()));
            }
            case 1 -> {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((HttpFetcher.HttpFetchCallback) this.first).onSuccess(this.second);
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HyprMXBaseViewController hyprMXBaseViewController = (HyprMXBaseViewController) this.first;
                String str = (String) this.second;
                // Passes the stored string to openOutsideApplication on the controller's m field.
                hyprMXBaseViewController.m.openOutsideApplication(str);
                return Unit.INSTANCE;
            }
        }
    }
}
