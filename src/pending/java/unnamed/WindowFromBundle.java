/*
 * Guava Function that rebuilds a media3 Timeline.Window from a Bundle; a non-Bundle input throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Timeline;

import com.google.common.base.Function;

public final class WindowFromBundle implements Function {
    public WindowFromBundle() {
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return Timeline.Window.fromBundle((Bundle) obj);
    }
}
