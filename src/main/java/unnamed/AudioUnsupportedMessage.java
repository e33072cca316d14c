/*
 * Zero-argument lambda returning the fixed log text used when audio muting is unsupported; callers
 * reuse the static INSTANCE instead of constructing one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioUnsupportedMessage extends Lambda implements Function0 {
    public static final AudioUnsupportedMessage INSTANCE = new AudioUnsupportedMessage(0);

    public AudioUnsupportedMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "setAudioMuted: not supported";
    }
}
