/*
 * Applies an HTTP method string to an Android UrlRequest builder through a static call.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class UrlRequestHelper {
   public static void setHttpMethod(final UrlRequest.Builder builder, final String method) {
      builder.setHttpMethod(method);
   }
}
