/*
 * Guava Function that returns its input cast to TrackDescriptor, so any other non-null type throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

public final class CastFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return (TrackDescriptor) obj;
    }
}
