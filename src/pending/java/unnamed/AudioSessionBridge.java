/*
 * Contract for an audio session that callers query for mute state, volume and category, and can
 * start or switch on and off. Every method is marked to keep its signature, and startAudioSession
 * may return null.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AudioSessionBridge {
    @RetainMethodSignature
    boolean getIsMuted();

    @RetainMethodSignature
    double getVolume();

    @RetainMethodSignature
    void setActive(boolean active, long timeMillis);

    @RetainMethodSignature
    @Nullable
    String startAudioSession();

    @RetainMethodSignature
    @NotNull
    String getAudioCategory();
}
