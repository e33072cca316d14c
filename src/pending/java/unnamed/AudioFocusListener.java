/*
 * Turns platform audio focus changes into calls on the owning AudioFocusManager, which keeps the
 * focus state and runs player commands. Each recognized change sets a focus state, and most also
 * issue a player command; unknown codes are only logged as warnings.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager owner;

    public AudioFocusListener(AudioFocusManager audioFocusManager) {
        this.owner = audioFocusManager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusManager audioFocusManager = this.owner;
        // getClass() acts as a null check: a null owner throws here before any state changes.
        audioFocusManager.getClass();
        // The codes are AudioManager's: -3 transient loss that may duck, -2 transient loss, -1
        // permanent loss, 1 gain.
        if (focusChange != -3) {
            if (focusChange != -2) {
                if (focusChange != -1) {
                    if (focusChange != 1) {
                        LogHelper.warn(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                    } else {
                        audioFocusManager.setFocusState(2);
                        audioFocusManager.executePlayerCommand(1);
                    }
                } else {
                    // On permanent loss the command goes out first, then focus is abandoned, and
                    // the state is set last.
                    audioFocusManager.executePlayerCommand(-1);
                    audioFocusManager.abandonFocus();
                    audioFocusManager.setFocusState(1);
                }
            } else {
                audioFocusManager.executePlayerCommand(0);
                audioFocusManager.setFocusState(3);
            }
        } else {
            // Ducking is used unless the attributes' content type is 1
            AudioAttributesConfig attributes = audioFocusManager.audioAttributes;
            // With content type 1 the duck is handled like a transient loss, using the same
            // command and state as the -2 branch.
            if (attributes == null || attributes.contentType != 1) {
                audioFocusManager.setFocusState(4);
            } else {
                audioFocusManager.executePlayerCommand(0);
                audioFocusManager.setFocusState(3);
            }
        }
    }
}
