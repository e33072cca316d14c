/*
 * Stores one value and implements four callback interfaces, each method casting it to another
 * type: a String for the log message, a player state for listener events, a View for content
 * commits, and stream info for time conversion. For a non-null value only the method matching the
 * stored type works, and the others throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class MultiCallbackAdapter implements Seeker.TimeConverter, InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, LogMessageSupplier {
    public final Object value;

    public MultiCallbackAdapter(Object obj) {
        this.value = obj;
    }

    public Object get() {
        String str = (String) this.value;
        return str.length() != 0 ? "Unsupported animation effect - ".concat(str) : new String("Unsupported animation effect - ");
    }

    public void invoke(Object obj) {
        SimpleBasePlayer.j((SimpleBasePlayer.State) this.value, (Player.Listener) obj);
    }

    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) this.value, inputContentInfo, flags, opts);
    }

    public long timeUsToTargetTime(long timeUs) {
        // With sampleRate 48000, timeUs 500010 gives 24000 after truncating division; the result
        // is capped at sampleCount - 1.
        SampleStreamInfo info = (SampleStreamInfo) this.value;
        // Converts the time to a sample index, kept inside the stream's bounds.
        return MathUtil.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.sampleCount - 1L);
    }
}
