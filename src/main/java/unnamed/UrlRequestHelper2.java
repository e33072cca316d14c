/*
 * Adds an HTTP Range header to a request builder, passing the given value through unchanged.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class UrlRequestHelper2 {
    public static void addRangeHeader(UrlRequest.Builder builder, String value) {
        builder.addHeader("Range", value);
    }
}
