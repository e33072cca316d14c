/*
 * Adds a name, fixed at construction, to the NamedValueBase it extends.
 */
package unnamed;

public final class NamedValue2 extends NamedValueBase {

    public final String name;

    public NamedValue2(String str) {
        super();
        this.name = str;
    }
}
