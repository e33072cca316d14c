/*
 * Sends nativeStorage events to script in an MraidWebView by injecting JavaScript through the
 * view's controller. The error and event calls do nothing if the view or its controller is null.
 * Keys and values go through escapeJsString before being placed inside double-quoted script string
 * literals. validateArgs returns true when the caller should stop: it reports an internal error
 * for a null, destroyed or context-less view, or for the first null or empty argument.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public abstract class NativeStorageBridge {
    public static void reportInternalError(MraidWebView mraidWebView) {
        MraidController mraidController;
        if (mraidWebView != null && (mraidController = mraidWebView.getController()) != null) {
            mraidController.injectJavaScript("nativeStorage.fireErrorEvent(\'internal error\');");
        }
    }

    public static void fireNativeStorageEvent(MraidWebView mraidWebView, String method, String key, String value) {
        MraidController mraidController;
        if (mraidWebView != null && (mraidController = mraidWebView.getController()) != null) {
            // Produces text of the form nativeStorage.<method>("key", "value"); with the escaped
            // key and value.
            mraidController.injectJavaScript(Logger2.builderOf("nativeStorage.", method, "(\"", escapeJsString(key), "\", \"").append(escapeJsString(value)).append("\");").toString());
        }
    }

    private static String escapeJsString(String text) {
        // String.valueOf turns a null into the four-character text "null".
        String source = String.valueOf(text);
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '%' || c == '\u2028' || c == '\u2029') {
                builder.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static boolean validateArgs(MraidWebView mraidWebView, String ... args) {
        if (mraidWebView != null && !mraidWebView.destroyed && mraidWebView.getContext() != null) {
            for (String arg : args) {
                if (!TextUtils.isEmpty(arg)) continue;
                NativeStorageBridge.reportInternalError(mraidWebView);
                return true;
            }
            return false;
        }
        // true is returned even when reportInternalError has no controller to inject into.
        NativeStorageBridge.reportInternalError(mraidWebView);
        return true;
    }
}
