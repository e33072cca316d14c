/*
 * Handler that tests whether it accepts a Uri, then handles it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public interface UriHandler {
    boolean canHandle(Uri uri);

    void handle(Context context, Uri uri, ResultListener resultListener);
}
