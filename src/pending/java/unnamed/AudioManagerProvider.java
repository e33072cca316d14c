/*
 * Supplies the AudioManager system service for the given AudioVolumeObserver's context, looked up
 * through ContextCompat each time it is invoked.
 */
package unnamed;

import android.media.AudioManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

public final class AudioManagerProvider extends FunctionBase implements Function0 {
    public final AudioVolumeObserver audioManagerLazy;

    public AudioManagerProvider(AudioVolumeObserver audioVolumeObserver) {
        super(0);
        this.audioManagerLazy = audioVolumeObserver;
    }

    @Override
    public final Object invoke() {
        Object systemService = ContextCompat.getSystemService(this.audioManagerLazy.context, AudioManager.class);
        // getClass makes a missing service fail at once with NullPointerException instead of
        // returning null.
        systemService.getClass();
        return (AudioManager) systemService;
    }
}
