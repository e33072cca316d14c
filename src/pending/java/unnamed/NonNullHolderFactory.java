package unnamed;

import kotlin.jvm.functions.Function0;

public final class NonNullHolderFactory extends FunctionBase implements Function0 {
    public static final NonNullHolderFactory INSTANCE = new NonNullHolderFactory(0);

    @Override
    public final Object invoke() {
        // Wraps the ProviderHolder from ManagerConfigHolder; stored in ServiceLocator.dataSource
        // for RequestMapper.
        return new NonNullHolder((ProviderHolder) ManagerConfigHolder.managerService.getValue());
    }

    public NonNullHolderFactory(int i) {
        super(i);
    }
}
