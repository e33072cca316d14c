/*
 * Guava Function that casts each input to String and returns MediaType.a of it.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.net.MediaType;

public final class MediaTypeFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return MediaType.a((String) obj);
    }
}
