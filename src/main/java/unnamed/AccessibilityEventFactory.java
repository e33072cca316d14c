/*
 * Builds a fresh, empty AccessibilityEvent each time createEvent is called.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventFactory {
    public static AccessibilityEvent createEvent() {
        return new AccessibilityEvent();
    }
}
