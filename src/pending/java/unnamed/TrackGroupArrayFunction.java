package unnamed;

import android.os.Bundle;

import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.base.Function;

/**
 * Adapts TrackGroupArray.fromBundle to a Function. The input must be a Bundle.
 */
public final class TrackGroupArrayFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        return TrackGroupArray.fromBundle((Bundle) input);
    }
}
