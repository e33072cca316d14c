package com.weldedor.android.xmediator.core.internal;

import android.webkit.ValueCallback;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONArray;

/**
 * `ValueCallback` for `evaluateJavascript` results.
 *
 * The raw value arrives JSON-encoded (e.g., `"123"`, `"\"xyz\""`, `"null"`).
 * This callback normalizes it and resumes the given continuation with a `String?`:
 *
 * • `"\"xyz\""` → `xyz` (via JSONArray unwrap; if parsing fails, the quotes are stripped instead)
 * • `"null"` or empty → `null`
 */
public final class JsStringCallback implements ValueCallback {

    public final AppLovinCreativeDetector evaluator;
    public final CancellableContinuationImpl continuation;

    public JsStringCallback(final AppLovinCreativeDetector evaluator, final CancellableContinuationImpl continuation) {
        this.evaluator = evaluator;
        this.continuation = continuation;
    }

    @Override
    public void onReceiveValue(Object value) {
        String raw = (String) value;

        String result = null;
        // Null, empty and the literal text null all resume with null, without any parsing.
        if (raw != null && raw.length() != 0 && !raw.equals("null")) {
            try {
                // Wrapping the raw value in brackets lets JSONArray parse any JSON scalar.
                // "\"xyz\"" becomes ["xyz"] and yields xyz, and 123 yields "123".
                JSONArray jsonArray = new JSONArray("[" + raw + "]");
                String parsed = jsonArray.getString(0);
                parsed.getClass();
                // An empty decoded string resumes with null, the same as the literal null.
                if (parsed.length() > 0) {
                    result = parsed;
                }
            } catch (Exception e) {
                // After a parse failure, the fallback text still has to be non-empty and must not
                // equal null to be used.
                String f0 = StringsKt.trim(raw, '"');
                if (f0.length() > 0 && !f0.equals("null")) {
                    result = f0;
                }
            }
        }
        // Resumes exactly once per callback, with either null or the decoded string.
        this.continuation.resumeWith(result);
    }
}
