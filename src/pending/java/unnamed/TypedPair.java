/*
 * Immutable pair holding a TitleStyle and a KeyedConfigEntry.
 */
package unnamed;

public final class TypedPair {
    public final TitleStyle first;
    public final KeyedConfigEntry second;

    public TypedPair(TitleStyle first, KeyedConfigEntry second) {
        this.first = first;
        this.second = second;
    }
}
