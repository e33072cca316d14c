// Stand-in for androidx.core's ContextCompat (an AAR, not served as a plain jar): the colour and
// drawable look-ups the debugging suite's screens make, through the platform's own calls.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
