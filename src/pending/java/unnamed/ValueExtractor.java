/*
 * Returns the endTimeUs of a TimedSegments object as the result of a Guava Function.
 */
package unnamed;

import com.google.common.base.Function;

public final class ValueExtractor implements Function {

    @Override
    public Object apply(Object s) {
        return ((TimedSegments) s).endTimeUs;
    }
}
