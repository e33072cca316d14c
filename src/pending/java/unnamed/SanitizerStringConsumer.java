/*
 * Casts each accepted object to String and forwards it to IntentSanitizer.b.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class SanitizerStringConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        IntentSanitizer.b((String) obj);
    }
}
