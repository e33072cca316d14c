/*
 * Adds one header name and value, passed unchanged, to a UrlRequest builder.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class UrlRequestHeaders {
    public static void addHeader(UrlRequest.Builder builder, String headerField, String headerValue) {
        builder.addHeader(headerField, headerValue);
    }
}
