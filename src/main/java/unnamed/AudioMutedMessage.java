/*
 * Supplies, only when invoked, the log text for a mute change, for example "setAudioMuted: true"
 * when muted is true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioMutedMessage extends Lambda implements Function0 {
    public final boolean muted;

    public AudioMutedMessage(boolean muted) {
        super(0);
        this.muted = muted;
    }

    @Override
    public final Object invoke() {
        return "setAudioMuted: " + muted;
    }
}
