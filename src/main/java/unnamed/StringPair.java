package unnamed;

/**
 * Holds two strings that are set once. No null check is done, so either may be null.
 */
public final class StringPair
{

    /**
     * The first element of this <code>Pair</code>
     */
    public final String first;

    /**
     * The second element of this <code>Pair</code>
     */
    public final String second;

    /**
     * Constructs a new <code>Pair</code> with the given values.
     *
     * @param first  the first element
     * @param second the second element
     */
    public StringPair(final String first, final String second)
    {
        this.first = first;
        this.second = second;
    }
}
