/*
 * Guava Function mapping a TrackGroup to the Bundle returned by its toBundle() method.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import com.google.common.base.Function;

public final class TrackGroupBundler implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return ((TrackGroup) obj).toBundle();
    }
}
