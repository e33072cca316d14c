/*
 * Forwards an int source value unchanged to a ContentInfo.Builder.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static void setSource(ContentInfo.Builder builder, int i) {
        builder.setSource(i);
    }
}
