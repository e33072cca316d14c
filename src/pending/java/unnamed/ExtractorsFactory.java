/*
 * Creates stream extractors; by default the overload ignores the URI and headers and returns the
 * no-argument result.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
   StreamExtractor[] createExtractors();

   default StreamExtractor[] createExtractors(Uri uri, Map<String, List<String>> headers) {
      return this.createExtractors();
   }
}
