/*
 * Declares one method that makes a T copy from a list of stream keys.
 */
package unnamed;

import io.bidmachine.media3.common.StreamKey;

import java.util.List;

public interface Identifiable<T> {

    T copy(List<StreamKey> list);
}
