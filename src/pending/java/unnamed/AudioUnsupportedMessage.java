package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy warning text for when the WebView cannot mute audio.
 */
public final class AudioUnsupportedMessage extends FunctionBase implements Function0 {
    public static final AudioUnsupportedMessage INSTANCE = new AudioUnsupportedMessage(0);

    public AudioUnsupportedMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "setAudioMuted: not supported";
    }
}
