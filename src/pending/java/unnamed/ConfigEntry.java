/*
 * Base holder for a named configuration entry with an enabled flag, a priority and a list of query
 * parameters that may be null. All fields are final and set once.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ConfigEntry
{
  @NotNull
  public final String name;
  public final int priority;
  @Nullable
  public final List<QueryParam> items;
  public final boolean enabled;
  
  /**
   * Arguments come in name, enabled, priority, items order, which differs from the field order.
   */
  public ConfigEntry(@NotNull String name, boolean enabled, int priority, @Nullable List items)
  {
    this.name = name;
    this.priority = priority;
    this.items = items;
    this.enabled = enabled;
  }
}
