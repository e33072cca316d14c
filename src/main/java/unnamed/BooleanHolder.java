/*
 * A mutable, serializable box for one boolean whose text form is just that boolean's value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    public BooleanHolder() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
