/*
 * Contract for an object that exposes a name and a value as strings.
 */
package unnamed;

public interface NamedValue {
    String getName();

    String getValue();
}
