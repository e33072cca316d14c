/*
 * Connects native code to one JavaScript view model in a QuickJsEngine by building JavaScript call
 * strings and evaluating them. sendEvent publishes events to the view model through
 * ViewModelController. attachPresenter and attachWebViewPresenter expose a native object under a
 * generated global name and hand it to the view model. detachPresenter clears that global and runs
 * the optional destroy function. presenterName is the state that attaching and detaching share, so
 * only the most recent attach is undone.
 */
package unnamed;

import com.koushikdutta.quack.JavaScriptObject;
import com.koushikdutta.quack.QuackContext;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageBridge implements EventBridge {
    public final QuickJsEngine jsEngine;
    public final String onDestroyFunction;

    public String viewModelName;
    public String presenterName;

    public MessageBridge(@NotNull QuickJsEngine jsEngine, @NotNull String viewModelName, String onDestroyFunction) {
        this.jsEngine = jsEngine;
        this.viewModelName = viewModelName;
        this.onDestroyFunction = onDestroyFunction;
        this.presenterName = "";
    }

    @Override
    public Object sendEvent(@NotNull String eventName, @Nullable Map<String, ? extends Object> map) {
        // Null values are dropped before JSON conversion, in original entry order. For example,
        // {a=1, b=null} sends [{"a":1}]. A null map sends "[]", while an empty or all-null map
        // sends "[{}]".
        Map<String, Object> cleanedMap = null;

        if (map != null) {
            cleanedMap = new LinkedHashMap<>();
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    cleanedMap.put(entry.getKey(), entry.getValue());
                }
            }
        }

        String args = cleanedMap != null ? (new JSONArray().put(new JSONObject(cleanedMap)).toString()) : "[]";
        String jsCommandStr = "ViewModelController.publishEvent('" + viewModelName + "', '" + eventName + "', " + args + ");";
        return jsEngine.evaluateForResponse(jsCommandStr);
    }

    public void attachPresenter(@NotNull CoroutineScope presenter) {
        // The global name joins a fixed prefix with the presenter's hashCode and overwrites
        // presenterName, so a later attach replaces the name that detachPresenter will clear.
        this.presenterName = "HyprMXNative" + presenter.hashCode();
        jsEngine.exposeObject(presenterName, presenter);
        String jsCommand = "ViewModelController.getViewModel('" + viewModelName + "').setPresenter(" + presenterName + ");";
        jsEngine.evaluateForResponse(jsCommand);
    }

    public void attachWebViewPresenter(@NotNull WebViewPresenter presenter) {
        this.presenterName = "HyprMXNative" + presenter.hashCode();
        jsEngine.exposeObject(presenterName, presenter);
        String jsCommand = ("ViewModelController.getViewModel('" + viewModelName + "').setWebViewPresenter(" + presenterName + ");");
        jsEngine.evaluateForResponse(jsCommand);
    }

    public void detachPresenter() {
        // Removes the exposed presenter from the JavaScript global object.
        QuackContext quackContext = jsEngine.quackContext;
        if (quackContext != null) {
            JavaScriptObject globalObject = quackContext.getGlobalObject();
            if (globalObject != null) {
                // Setting the global to null removes the JavaScript side's handle on the exposed
                // presenter.
                globalObject.set(presenterName, null);
            }
        }

        if (this.onDestroyFunction != null) {
            // The destroy function is called by name with the view model name quoted as its only
            // argument; for example, a function f and view model vm give f('vm');.
            jsEngine.evaluateForResponse(this.onDestroyFunction + "('" + this.viewModelName + "');");
        }
    }

    public Object invokeViewModel(@NotNull String jsCommand) {
        // jsCommand is appended after a dot, so it must be a full member call such as foo(1). The
        // evaluation result is returned as is.
        String jsCommandStr = "ViewModelController.getViewModel('" + viewModelName + "')." + jsCommand + ";";
        return jsEngine.evaluateForResponse(jsCommandStr);
    }

}
