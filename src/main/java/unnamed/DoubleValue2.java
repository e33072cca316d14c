/*
 * Mutable serializable holder for one double that prints as its bare value.
 */
package unnamed;

import java.io.Serializable;

public final class DoubleValue2 implements Serializable {
    public double value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
