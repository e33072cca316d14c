/*
 * Holds a named, ordered config entry linked to its ConfigData.
 */
package unnamed;

public final class KeyedConfigEntry {

   public final ConfigData configData;

   public final String name;

   public final int order;

   public KeyedConfigEntry(String key, String value, int order, ConfigData configData) {
      // Throws NullPointerException if key or value is null, before any field is set.
      key.getClass();
      value.getClass();
      this.name = key;
      this.order = order;
      this.configData = configData;
   }
}
