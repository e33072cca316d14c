package unnamed;

public final class RemoteFlagSource implements AsyncTransform {
    public final SignalComponent flagHolder;

    public RemoteFlagSource(SignalComponent component) {
        this.flagHolder = component;
    }

    @Override
    public final AsyncResult apply(Object value) {
        // the input is only type-checked, it does not affect the result
        Boolean enabled = (Boolean) value;
        return ((SignalLoader) this.flagHolder.loaderProvider.get()).load();
    }
}
