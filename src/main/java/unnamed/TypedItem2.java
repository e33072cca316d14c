/*
 * Serializable contract for items that expose a name, a numeric code and a type string.
 */
package unnamed;

import java.io.Serializable;

public interface TypedItem2 extends Serializable {
    String getName();

    int getCode();

    String getType();
}
