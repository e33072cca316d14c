/*
 * Firebase component factory that passes the component container unchanged to ExecutorsRegistrar.d
 * and returns whatever that call produces.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentFactory3 implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return ExecutorsRegistrar.d(componentContainer);
    }
}
