/*
 * Suspend block that reads a JSON message with data, baseUrl, mimeType and encoding fields, loads
 * that content into the owner's web view, then emits onLoadData. create copies the task with a new
 * completion, invoke runs that copy at once with Unit, and all the work happens in invokeSuspend
 * without suspending.
 */
package unnamed;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetAdHtmlTask extends ua3 implements Function2 {
    public final String jsonPayload;
    public final WebViewPresenter owner;

    public SetAdHtmlTask(WebViewPresenter owner, String jsonPayload, ContinuationCallback completion) {
        super(2, completion);
        this.owner = owner;
        this.jsonPayload = jsonPayload;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback completion2) {
        SetAdHtmlTask setAdHtmlTask = new SetAdHtmlTask(this.owner, this.jsonPayload, completion2);
        return setAdHtmlTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend = ((SetAdHtmlTask) create(obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ov2.b(obj);
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(this.jsonPayload);
        } catch (JSONException e) {
            // This throw never runs, since sneakyThrow throws itself; it lets the compiler see
            // that the branch ends, and the JSONException escapes unwrapped.
            throw sneakyThrow(e);
        }
        // optString returns an empty string for a missing key, so absent fields become empty
        // arguments rather than errors.
        String optString = jSONObject.optString("data");
        optString.getClass();
        String optString2 = jSONObject.optString("baseUrl");
        optString2.getClass();
        String optString3 = jSONObject.optString("mimeType");
        optString3.getClass();
        String optString4 = jSONObject.optString("encoding");
        optString4.getClass();
        WebViewContainer webViewContainer = this.owner.host;
        // With no host the load is skipped, yet onLoadData below is still emitted.
        if (webViewContainer != null) {
            HyprMXLog.d("HyprMXWebView", "loadData ".concat(optString));
            webViewContainer.webView.loadDataWithBaseURL(optString2, optString, optString3, optString4, null);
        }
        ((EventEmitter) this.owner.events.emitter).emit("onLoadData", null);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
