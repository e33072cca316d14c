/*
 * Wraps a Quack JavaScript context for running scripts and setting globals. The context is created
 * once in the constructor. If creation throws an Error, the Error is logged and the context stays
 * null; every method then does nothing or returns null. Both evaluate methods wrap the script in a
 * JavaScript try/catch that turns a thrown JS error into a string starting with "HyprEvalError".
 * They detect that marker on the Java side and report the failure to every registered
 * EvaluationCallback.
 */
package unnamed;

import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.koushikdutta.quack.JavaScriptObject;
import com.koushikdutta.quack.QuackContext;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class QuickJsEngine implements Closeable {
    public final QuackContext context;
    /**
     * Each entry is cast to EvaluationCallback whenever an evaluation fails.
     */
    public final ArrayList callbacks;
    /**
     * Created last, after context and callbacks are set, so the controller receives an engine
     * whose other fields are already filled in.
     */
    public final NativeContinuationController globalBridge;

    public QuickJsEngine() {
        QuackContext create;
        try {
            create = QuackContext.create();
        } catch (Error error) {
            HyprMXLog.e("QuickJSEngine", "Error creating context: " + error);
            create = null;
        }
        this.context = create;
        this.callbacks = new ArrayList();
        this.globalBridge = new NativeContinuationController(this);
    }

    public final void evaluate(String script) {
        int index = 0;
        try {
            // The script runs as statements, so response stays undefined unless the JS catch sets
            // it to the marker string.
            String wrapped = IndentTrimmer.trim("\n          var response = undefined;\n          try {\n            " + script
                    + "\n          } catch (error) {\n            response = \"HyprEvalError \" + error;\n          }\n          response;\n        ");
            QuackContext context = this.context;
            Object result;
            if (context != null) {
                result = context.evaluate(wrapped);
            } else {
                result = null;
            }
            if (result != null) {
                String text = result.toString();
                // Finding the marker turns the JavaScript error into a Java exception, so that it
                // reaches the shared catch below.
                if (text != null && StringsKt.D(text, "HyprEvalError", false)) {
                    throw new Exception(result.toString());
                }
            }
        } catch (Exception e) {
            // This catch also receives exceptions thrown by context.evaluate itself and by
            // IndentTrimmer.trim.
            HyprMXLog.e("Evaluate " + script + " failed with exception " + e, e);
            ArrayList callbacks = this.callbacks;
            int size = callbacks.size();
            while (index < size) {
                Object item = callbacks.get(index);
                index++;
                EvaluationCallback callback = (EvaluationCallback) item;
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = e.getStackTrace().toString();
                }
                // Each callback gets its own new EvaluationError instance.
                callback.onError(new EvaluationError());
            }
        }
    }

    /**
     * Silently ignored when the context or its global object is null.
     */
    public final void setGlobal(String name, Object value) {
        QuackContext context = this.context;
        if (context != null) {
            JavaScriptObject globalObject = context.getGlobalObject();
            if (globalObject != null) {
                globalObject.set(name, value);
            }
        }
    }

    @Override
    public final void close() {
        QuackContext context = this.context;
        // Does nothing when the context failed to be created.
        if (context != null) {
            context.close();
        }
    }

    /**
     * Unlike evaluate, the script is placed after "response = ", so it is treated as an expression
     * whose value becomes the result; e.g. "1 + 2" yields 3 in whatever Java form QuackContext
     * returns.
     */
    public final Object evaluateScriptForResponse(String script) {
        int index = 0;
        try {
            String wrapped = IndentTrimmer.trim("\n          var response = undefined;\n          try {\n            response = " + script
                    + "\n          } catch (error) {\n            response = \"HyprEvalError \" + error;\n          }\n          response;\n        ");
            QuackContext context = this.context;
            Object result;
            if (context != null) {
                result = context.evaluate(wrapped);
            } else {
                result = null;
            }
            if (result != null) {
                String text = result.toString();
                if (text != null && StringsKt.D(text, "HyprEvalError", false)) {
                    throw new Exception(result.toString());
                }
            }
            // A JavaScript error string never reaches this return, because it was turned into an
            // exception above.
            return result;
        } catch (Exception e) {
            HyprMXLog.e("evaluateScriptForResponse " + script + " failed with exception " + e, e);
            ArrayList callbacks = this.callbacks;
            int size = callbacks.size();
            while (index < size) {
                Object item = callbacks.get(index);
                index++;
                EvaluationCallback callback = (EvaluationCallback) item;
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = e.getStackTrace().toString();
                }
                callback.onError(new EvaluationError());
            }
            // null is also returned when the context is missing or the script evaluates to null,
            // so null alone doesn't tell these cases apart.
            return null;
        }
    }
}
