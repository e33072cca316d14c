/*
 * Builder passing its source to LiteBuilderBase, adding no behaviour.
 */
package unnamed;

public final class LiteMessageBuilder extends LiteBuilderBase {
    public LiteMessageBuilder(BuilderSource source) {
        super(source);
    }
}
