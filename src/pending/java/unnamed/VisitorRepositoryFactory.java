package unnamed;

import kotlin.jvm.functions.Function0;

public final class VisitorRepositoryFactory extends FunctionBase implements Function0 {
    public static final VisitorRepositoryFactory INSTANCE = new VisitorRepositoryFactory(0);

    @Override
    public final Object invoke() {
        // Each VisitorRepository gets its own new BiddingBridge; only the FileStorage comes from
        // ServiceLocator.
        return new VisitorRepository(ServiceLocator.getHandle(), new BiddingBridge());
    }

    public VisitorRepositoryFactory(int i) {
        super(i);
    }
}
