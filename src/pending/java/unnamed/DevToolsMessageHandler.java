/*
 * Links a DevTools page session to its WebView. enableRuntime records the session's page id in the
 * static pressedKeys set and asks the owner's DevTools connection to enable Runtime events.
 * onMessage picks execution-context-created events out of incoming JSON and hands the context id
 * to the session's WebView. detach removes the page id from the set; the set lives on
 * DevToolsInputController, so every handler shares it.
 */
package unnamed;

import android.util.Log;

import com.meltatia.webview.WebView$e$b;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevToolsMessageHandler {


    public final DevToolsInputController session;
    public final WebView$e$b owner;

    public DevToolsMessageHandler(DevToolsInputController session, WebView$e$b owner) {
        this.session = session;
        this.owner = owner;
    }

    public final void enableRuntime() {
        DevToolsInputController.pressedKeys.add(this.session.pageId);

        try {
            // Failures are logged, not rethrown, and the page id stays in the set even when
            // enabling fails.
            owner.this$1.this$0.k.sendDevToolsCommand("Runtime.enable", null);
        } catch (Exception exception) {
            Log.e("DevToolsPage", "An exception was thrown while enabling runtime events", exception);
        }

    }

    public final void onMessage(String message) {
        try {
            // The substring test skips JSON parsing for most messages. The parsed method name is
            // still compared below because the text could appear somewhere other than the method
            // field.
            if (session.webView != null && message.contains("Runtime.executionContextCreated")) {
                JSONObject json = new JSONObject(message);
                if (json.getString("method").equals("Runtime.executionContextCreated")) {
                    // Example:
                    // {"method":"Runtime.executionContextCreated","params":{"context":{"id":3}}}
                    // yields 3. A missing field throws JSONException, which is caught and logged.
                    int contextId = json.getJSONObject("params").getJSONObject("context").getInt("id");
                    session.webView.onExecutionContextCreated(contextId);
                }
            }
        } catch (JSONException exception) {
            Log.e("DevToolsPage", "An exception occurred while handling the message", exception);
        }
    }

    public final void detach() {
        HashSet pressedKeys = DevToolsInputController.pressedKeys;

        if (pressedKeys.contains(session.pageId)) {
            pressedKeys.remove(session.pageId);
        }
    }
}
