/*
 * Builds TransformParams from the held ConfigHolder3 each time it is invoked. The params combine
 * the source range's b and c bounds with the default strategy, the default dispatcher and the
 * handler of the resolved dispatcher.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConfigProvider2 extends FunctionBase implements Function0 {
    public final ConfigHolder3 configHolder;

    public ConfigProvider2(ConfigHolder3 configHolder) {
        super(0);
        this.configHolder = configHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConfigHolder3 configHolder3 = this.configHolder;
        kotlin.ranges.c range = configHolder3.source.range;
        // The value from handlerProvider is cast to HandlerDispatcher, so any other type there
        // throws ClassCastException when invoke runs.
        return new TransformParams(new TransformParams.TransformConfig(range.b, range.c, TransformParams.TransformConfig.Strategy.DEFAULT.value), DispatcherProvider.DEFAULT, ((HandlerDispatcher) configHolder3.handlerProvider.getValue()).handler);
    }
}
