/*
 * Wraps either a Context or an AudioDeviceInfo in one untyped field, so callers must check the
 * runtime type of value before using it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(23)
public final class AudioDeviceHolder {

  public final Object value;
  public AudioDeviceHolder(Context aContext) {
    // Only the Context constructor rejects null, by throwing NullPointerException; the
    // AudioDeviceInfo constructor stores whatever it receives.
    Objects.requireNonNull(aContext);
    this.value = aContext;
  }
  public AudioDeviceHolder(AudioDeviceInfo aAudioDeviceInfo) {
    this.value = aAudioDeviceInfo;
  }
}
