/*
 * Bridges Kotlin coroutines to a QuickJS engine, which sees this object under the name
 * NativeContinuationController. callAsync parks a cancellable continuation under a random UUID and
 * evaluates globalThis.callAsync with that id. The script later calls resume or resumeWithError
 * with the same id. The continuations map is the shared state between these calls, and each entry
 * is removed once it is resumed.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeContinuationController {
    public final QuickJsEngine engine;
    public final LinkedHashMap continuations;

    public NativeContinuationController(QuickJsEngine quickJsEngine) {
        this.engine = quickJsEngine;
        this.continuations = new LinkedHashMap();
        quickJsEngine.exposeObject("NativeContinuationController", this);
    }

    public final Object callAsync(String str, String str2, String str3, ContinuationImpl continuationImpl) {
        // Resume mode 1 makes the continuation cancellable, and initCancellability runs before the
        // continuation is registered or used.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(ContinuationIntrinsics.intercepted(continuationImpl), 1);
        continuation.initCancellability();
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        // The continuation is registered before the script is evaluated, so a resume that happens
        // during evaluation still finds it.
        this.continuations.put(uuid, continuation);
        StringBuilder sb = new StringBuilder("\n        globalThis.callAsync(\n          \"");
        sb.append(uuid);
        StringUtils.appendAll(sb, "\",\n          \"", str, "\",\n          ", str2);
        // The generated call is globalThis.callAsync(id, str, str2, str3). The id and str are
        // quoted; str2 and str3 are inserted raw, so they must already be valid script
        // expressions.
        this.engine.evaluate(TextIndentUtils.trimMargin(sb.append(",\n          ").append(str3).append("\n        )\n      ").toString()));
        // On cancellation, the handler receives the id and this controller.
        continuation.invokeOnCancellation(new ScriptEvalCancelHandler(uuid, this));
        // getResult yields the value if the continuation was already resumed, and the suspension
        // marker otherwise.
        Object result = continuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @RetainMethodSignature
    public void resume(@NotNull String str, @Nullable Object obj) {
        str.getClass();
        HyprMXLog.d("DefaultContinuationController", "resume ".concat(str));
        LinkedHashMap linkedHashMap = this.continuations;
        ContinuationCallback continuationCallback = (ContinuationCallback) linkedHashMap.get(str);
        if (continuationCallback != null) {
            Result2.Companion companion = Result2.companion;
            continuationCallback.resumeWith(obj);
        }
        // The entry is removed even when none was found, so an unknown or repeated id is ignored.
        linkedHashMap.remove(str);
    }

    @RetainMethodSignature
    public void resumeWithError(@NotNull String str, @Nullable Object obj) {
        str.getClass();
        HyprMXLog.e("DefaultContinuationController", "resumeWithError ".concat(str));
        LinkedHashMap linkedHashMap = this.continuations;
        ContinuationCallback continuationCallback = (ContinuationCallback) linkedHashMap.get(str);
        if (continuationCallback != null) {
            Result2.Companion companion = Result2.companion;
            // The error object is not passed on; the waiting coroutine resumes with null.
            continuationCallback.resumeWith(null);
        }
        linkedHashMap.remove(str);
    }
}
