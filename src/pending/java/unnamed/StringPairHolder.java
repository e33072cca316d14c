package unnamed;

/** Holds a pair of {@link String}s passed on to {@link StringPairBase}. */
public final class StringPairHolder extends StringPairBase {
    /**
     * Adds no state; both strings go straight to the base constructor.
     */
    public StringPairHolder(String first, String second) {
        super(first, second);
    }
}
