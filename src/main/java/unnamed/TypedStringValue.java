/*
 * Wraps a string as a TypedItem whose getType always returns one fixed constant tag.
 */
package unnamed;

public final class TypedStringValue implements TypedItem {
    public final String value;

    public TypedStringValue(String str) {
        this.value = str;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
