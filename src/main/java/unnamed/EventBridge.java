/*
 * Sends a named event with a map payload and returns an untyped result.
 */
package unnamed;

import java.util.Map;

public interface EventBridge {

    Object sendEvent(
            String eventName,
            Map eventData
    );
}
