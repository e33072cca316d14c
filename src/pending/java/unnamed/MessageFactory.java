/*
 * Builds a composite factory that answers message info queries by asking an ordered list of
 * factories. The constructor tries to obtain a second factory reflectively. If that fails for any
 * reason, it substitutes EMPTY_FACTORY, which supports no class. The composite then consults
 * MessageInfoFactory2.INSTANCE first and the reflectively obtained factory second.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.HashSet;

public final class MessageFactory {
    public final CompositeMessageFactory factory;
    public static final MessageInfoFactory EMPTY_FACTORY = new MessageInfoFactory() {
        @Override
        public final boolean isSupported(Class<?> clazz) {
            return false;
        }

        @Override
        public final MessageInfo messageInfoFor(Class<?> clazz) {
            throw new IllegalStateException("This should never be called.");
        }
    };

    public MessageFactory() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory descriptor_factory;
        try {
            HashSet hashSet = com.explorestack.protobuf.l.a_7;
            // Calls a static no-argument getInstance through reflection; any exception, including
            // a missing method or a failing call, is caught below.
            descriptor_factory = (MessageInfoFactory) com.explorestack.protobuf.l.class.getDeclaredMethod("getInstance", null).invoke(null, null);
        } catch (Exception e) {
            descriptor_factory = EMPTY_FACTORY;
        }
        // Order matters, because messageInfoFor uses the first factory that supports a class.
        MessageInfoFactory[] factories = new MessageInfoFactory[]{MessageInfoFactory2.INSTANCE, descriptor_factory};
        CompositeMessageFactory compositeMessageFactory = new CompositeMessageFactory();
        compositeMessageFactory.factories = factories;
        Charset charset = com.explorestack.protobuf.b0.a;
        this.factory = compositeMessageFactory;
    }

    public static final class CompositeMessageFactory implements MessageInfoFactory {
        public MessageInfoFactory[] factories;

        @Override
        public final boolean isSupported(Class<?> clazz) {
            MessageInfoFactory[] listOfFactories = factories;
            // Returns true as soon as any factory supports the class; an empty array gives false.
            for (MessageInfoFactory candidate : listOfFactories) {
                if (candidate.isSupported(clazz)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final MessageInfo messageInfoFor(Class<?> clazz) {
            for (MessageInfoFactory candidate : factories) {
                if (candidate.isSupported(clazz)) {
                    return candidate.messageInfoFor(clazz);
                }
            }
            // Reached only when no factory supports the class; null is returned only if fail
            // returns normally.
            ErrorUtils.fail("No factory is available for message type: " + clazz.getName());
            return null;
        }
    }
}
