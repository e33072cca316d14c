/*
 * Abstract base holding a name, a boolean flag and an unmodifiable view of a string list, all
 * fixed at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedValues implements Identifiable<NamedValues> {
    public final String name;
    public final List<String> values;
    public final boolean flag;

    public NamedValues(String str, List<String> list, boolean z) {
        this.name = str;
        this.values = Collections.unmodifiableList(list);
        this.flag = z;
    }
}
