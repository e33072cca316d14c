/*
 * A zero-argument function that builds a new PerformanceMeasurer on each call from the value of
 * the holder's dependency.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelProvider extends FunctionBase implements Function0 {
    public final ConfigHolder3 holder;

    public ViewModelProvider(ConfigHolder3 holder) {
        // Arity 0 matches Function0.
        super(0);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PerformanceMeasurer((MeasurerInput) this.holder.dependency.getValue());
    }
}
