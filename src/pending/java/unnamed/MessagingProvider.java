/*
 * A Provider whose get returns whatever FirebaseMessaging.h yields, calling it again each time.
 */
package unnamed;

import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingProvider implements Provider {
    public MessagingProvider() {
    }

    @Override
    public Object get() {
        return FirebaseMessaging.h();
    }
}
