/*
 * Declares one hook that implementers use to surface a pending failure as an IOException.
 */
package unnamed;

import java.io.IOException;

public interface ErrorCheckable {
    void maybeThrowError() throws IOException;
}
