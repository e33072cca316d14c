/*
 * One-argument function that rejects a null String with NullPointerException via getClass and
 * returns StringCodec's conversion of it. A non-String argument fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StringTransformFunction extends FunctionBase implements Function1 {
    public static final StringTransformFunction instance = new StringTransformFunction(1);

    public StringTransformFunction(int arity) {
        super(arity);
    }

    @Override 
    public final Object invoke(Object s) {
        String receiver = (String) s;
        receiver.getClass();
        return StringCodec.convert(receiver);
    }
}
