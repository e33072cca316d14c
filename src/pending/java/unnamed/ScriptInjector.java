/*
 * Registers JavaScript to run at document start in an MRAID web view. When the WebView lacks the
 * DOCUMENT_START_SCRIPT feature, injectScript logs a skip message and returns. Otherwise it picks
 * the allowed origins, optionally wraps the source so it waits for DOMContentLoaded, and adds it
 * through WebViewCompat. It then logs the injection lazily.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScriptInjector {

    @NotNull
    public final LinkedHashSet injectedScripts = new LinkedHashSet();

    @NotNull
    public final MraidWebView webView;

    public ScriptInjector(@NotNull MraidWebView webView) {
        this.webView = webView;
    }

    @SuppressLint({"RequiresFeature"})
    public final void injectScript(@Nullable String currentUrl, @NotNull Item script) {
        if (!WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            LevelLogger.logDefault(MraidLogger.logger, 5, "ScriptInjector", new ScriptSkipLogger(script), null, 8);
            return;
        }
        Set singletonSet = (currentUrl == null || !script.restrictOrigin) ? script.restrictOrigin ? SetHelpers.singletonSet("https://localhost") : SetHelpers.singletonSet("*") : SetHelpers.singletonSet(currentUrl);
        // Scripts of the matching type are deferred until the DOM has been parsed
        String trimIndent = (script.type == null ? -1 : ScriptTypeMapping.WhenMappings.$EnumSwitchMapping$0[script.type.ordinal()]) == 1 ? TextIndentUtils.trimIndent("\n        (function() {\n          if (document.readyState === 'loading') {\n            document.addEventListener('DOMContentLoaded', function() {\n              " + script.source + "\n            });\n          } else {\n            " + script.source + "\n          }\n        })();\n    ") : script.source;
        WebViewCompat.addDocumentStartJavaScript(this.webView, trimIndent, singletonSet);
        LevelLogger.logDefault(MraidLogger.logger, 3, "ScriptInjector", new ScriptInjectLogger(script), null, 8);
    }
}
