/*
 * Declares a string-to-string store that can be cleared, read as a whole map, or filled in bulk.
 */
package unnamed;

import java.util.Map;

public interface MutableStringMap {
   void clear();

   Map<String, String> getEntries();

   void putEntries(Map<String, String> entries);
}
