/*
 * Thin static wrappers over two Android 11 (API 30) platform calls: setting a MediaParser
 * parameter and taking control of a window-insets animation.
 */
package unnamed;

import android.media.MediaParser;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

import java.util.ArrayList;

public final class PlatformApiHelper2 {

    public static void setExposeCaptionFormats(MediaParser parser, ArrayList captionFormatsList) {
        parser.setParameter("android.media.mediaParser.exposeCaptionFormats", captionFormatsList);
    }

    public static void controlInsetsAnimation(WindowInsetsController controller, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // A duration of -1 means the animation has no predetermined length, and no interpolator is
        // supplied.
        controller.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener);
    }
}
