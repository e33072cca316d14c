package unnamed;

import kotlin.jvm.functions.Function0;

public final class RequestMapperFactory extends FunctionBase implements Function0 {
    public static final RequestMapperFactory INSTANCE = new RequestMapperFactory(0);

    @Override
    public final Object invoke() {
        // Many factories call getRepository, so every dependency listed here is needed by all of
        // them. Argument order must match the RequestMapper constructor.
        return new RequestMapper(
                (NonNullHolder) ServiceLocator.dataSource.getValue(),
                (ValueProvider) LazyProvider.lazyInstance.getValue(),
                (SessionConfigStorage) ServiceLocator.binder.getValue(),
                (NativeBridge) ServiceLocator.bridge.getValue(),
                ServiceLocator.getHandle(),
                (EventWrapper) ServiceLocator.wrapper.getValue());
    }

    public RequestMapperFactory(int i) {
        super(i);
    }
}
