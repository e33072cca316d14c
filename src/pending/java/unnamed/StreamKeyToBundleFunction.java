/*
 * Guava Function that maps a media3 StreamKey to its Bundle form through toBundle. Any other input
 * type throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.StreamKey;

import com.google.common.base.Function;

public final class StreamKeyToBundleFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return ((StreamKey) obj).toBundle();
    }
}
