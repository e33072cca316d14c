/*
 * Static helpers that throw I/O exceptions with built messages or close Compose groups, plus three
 * listener methods that each hand their arguments to a static library method.
 */
package unnamed;

import android.text.Editable;

import androidx.compose.runtime.Composer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.io.EOFException;
import java.io.FileNotFoundException;

import kotlin.jvm.functions.Function2;

public final class ErrorThrowingHelper implements ListenerSet.IterationFinishedEvent, TrackSelector.InvalidationListener, TextInputLayout.LengthCounter {
    /**
     * Always throws. For example, limit 10 and content "abc" give the message \n not found:
     * limit=10 content=abc followed by an ellipsis, where \n is a backslash and an n, not a
     * newline.
     */
    public static void throwEofNotFound(long limit, Object content) throws EOFException {
        String message = "\\n not found: limit=" + limit + " content=" + content + "\u2026";
        throw new EOFException(message);
    }

    /**
     * Runs the composable, then ends five replaceable groups and one node in this fixed order.
     * Compose requires these ends to mirror the starts, so the caller must have opened exactly
     * these groups, in reverse order.
     */
    public static void invokeAndEndGroups(Composer composer, int changed, Function2 function2) {
        function2.invoke(composer, changed);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * The message is prefix followed by the string form of suffix, even though suffix comes first
     * in the parameters.
     */
    public static void throwFileNotFound(Object suffix, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(suffix).toString());
    }

    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.c(editable);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.n0((AnalyticsListener) obj, flagSet);
    }
}
