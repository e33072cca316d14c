/*
 * Firebase provider whose every get call returns the same shared, immutable empty set.
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptySetProvider implements Provider {
    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        return Collections.EMPTY_SET;
    }
}
