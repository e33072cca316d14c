package unnamed;

/**
 * Adds no members; it is a ConfigValueReader of String that can be used as AdOptions.
 */
public final class StringCollection extends ConfigValueReader<String> implements AdOptions {
}
