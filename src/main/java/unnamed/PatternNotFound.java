/*
 * Stateless singleton case of AdapterInitResult, shared through INSTANCE and printed by its name.
 */
package unnamed;

public final class PatternNotFound extends AdapterInitResult {
    public static final PatternNotFound INSTANCE = new PatternNotFound();

    @Override
    public final String toString() {
        return "PatternNotFound";
    }
}
