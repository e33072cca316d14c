/*
 * Component factory for the Firebase component framework: each create call passes the container to
 * FirebaseSessionsRegistrar.b and returns that call's result.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory implements ComponentFactory {
    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.b(componentContainer);
    }
}
