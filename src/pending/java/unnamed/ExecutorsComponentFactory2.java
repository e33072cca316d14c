/*
 * Firebase component factory that hands the supplied container to ExecutorsRegistrar and returns
 * what it builds; it keeps no state of its own.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentFactory2 implements ComponentFactory {
	@Override
	public final Object create(ComponentContainer componentContainer) {
		return ExecutorsRegistrar.e(componentContainer);
	}
}
