/*
 * Builder for SignalMessage that starts from its default instance and adds nothing.
 */
package unnamed;

public final class SignalMessageBuilder extends GeneratedBuilderBase<SignalMessage, SignalMessageBuilder> implements MessageLiteView {
    public SignalMessageBuilder() {
        super(SignalMessage.defaultInstance());
    }
}
