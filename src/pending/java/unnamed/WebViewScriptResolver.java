/*
 * WebView callback that turns the given non-null content into a non-null script string.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface WebViewScriptResolver extends AdViewCallback<WebView> {

    @NonNull
    String resolveScript(@NonNull String content);
}
