package unnamed;

import kotlin.jvm.functions.Function0;

public final class FileStorageFactory extends FunctionBase implements Function0 {
    public static final FileStorageFactory INSTANCE = new FileStorageFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; many factories receive this FileStorage through getHandle.
        return new FileStorage();
    }

    public FileStorageFactory(int i) {
        super(i);
    }
}
