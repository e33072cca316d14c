/*
 * Builder for BuiltMessage that starts from the given message and leaves all building to
 * LiteMessageBuilderBase.
 */
package unnamed;

public final class ProtoLiteBuilder extends LiteMessageBuilderBase<BuiltMessage, ProtoLiteBuilder> implements LiteMessageContract {
    public ProtoLiteBuilder(LiteMessageBase message) {
        super(message);
    }
}
