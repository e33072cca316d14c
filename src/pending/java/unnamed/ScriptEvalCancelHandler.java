/*
 * Handles cancellation of an asynchronous script evaluation: it receives the cancellation cause,
 * logs the request id, and hands the cause to the controller's resumeWithError for that id.
 */
package unnamed;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScriptEvalCancelHandler extends FunctionBase implements Function1 {

    public final String requestId;
    public final NativeContinuationController controller;

    public ScriptEvalCancelHandler(String requestId, NativeContinuationController controller) {
        // Arity 1 matches the single Throwable that invoke receives.
        super(1);
        this.requestId = requestId;
        this.controller = controller;
    }

    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        HyprMXLog.d("DefaultContinuationController", "asyncEvaluateScriptForResponse cancelled for Id: " + this.requestId);
        this.controller.resumeWithError(this.requestId, cause);
        return Unit.INSTANCE;
    }
}
