/*
 * A Firebase ComponentFactory that picks its delegate by kind: 0 calls ExecutorsRegistrar.a, and
 * any other value calls FirebaseInstallationsRegistrar.a, each with the same ComponentContainer.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class ComponentCreator implements ComponentFactory {
    public final int kind;

    public ComponentCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        switch (this.kind) {
            // Listed first, but it handles every kind except 0.
            default: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            case 0: {
                return ExecutorsRegistrar.a(componentContainer);
            }
        }
    }
}
