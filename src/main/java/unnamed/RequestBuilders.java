/*
 * Builder helpers: one creates a Topics request builder with default settings, and the other lets
 * a UrlRequest builder run on a direct executor and returns it for chaining.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.net.http.UrlRequest;

public final class RequestBuilders {
    public static GetTopicsRequest.Builder createTopicsBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }
}
