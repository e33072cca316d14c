/*
 * Creates a new KeyedFrequencyCap.Builder from an ad counter key, a maximum count and an interval,
 * passing all three straight through.
 */
package unnamed;

import android.adservices.common.KeyedFrequencyCap;

import java.time.Duration;

public final class KeyedFrequencyCapFactory {
    public static KeyedFrequencyCap.Builder newKeyedFrequencyCapBuilder(int adCounterKey, int maxCount, Duration interval) {
        return new KeyedFrequencyCap.Builder(adCounterKey, maxCount, interval);
    }
}
