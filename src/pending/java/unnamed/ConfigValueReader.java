/*
 * Configuration reader over a thread-safe map of string keys to raw values. Each getter fetches a
 * raw value through valueOr, using the getter's own default when the key is absent. It then
 * coerces that value with ValueConverter or its ValueCasts. When a key is missing or a value can't
 * be coerced, each getter returns its own fallback: null, 0, 0.0f or the caller's default.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigValueReader<K> implements ConfigSource<K> {
    @NonNull
    public final ConcurrentHashMap values;
    @NonNull
    public final ValueConverter converter;

    public ConfigValueReader() {
        ConcurrentHashMap map = new ConcurrentHashMap();
        ValueConverter conv = new ValueConverter();
        this.values = map;
        this.converter = conv;
    }

    @Override
    @Nullable
    public final Float getRating() {
        // Returns null both when the rating key is absent and when the converter can't produce a
        // Float.
        return this.converter.toFloat(valueOr((Object) null, "rating"));
    }

    @Override
    public final int getInt(@NonNull String key) {
        // Missing keys yield 0, and values the converter rejects also map to 0, so callers cannot
        // tell the two cases apart.
        Object value = valueOr(0, key);
        Integer integer = this.converter.toInteger(value);
        return integer != null ? integer : 0;
    }

    @Override
    public final boolean getBoolean(@NonNull String key, boolean defaultValue) {
        Object value = valueOr(Boolean.valueOf(defaultValue), key);
        ValueCasts vc = this.converter.casts;
        Boolean b = null;
        if (value != null) {
            // A stored Boolean is used as is; any other value goes through its text form.
            Boolean g = value instanceof Boolean ? (Boolean) value : null;
            if (g != null) {
                b = g;
            } else {
                String b2 = vc.asText(value);
                if (b2 != null) {
                    try {
                        // Boolean.valueOf(String) yields true only for "true" in any letter case,
                        // so "TRUE" gives true and "yes" or "1" give false rather than the
                        // default.
                        b = Boolean.valueOf(b2);
                    } catch (Exception ex) {
                        LogRouter.logException(ex);
                    }
                }
            }
        }
        return b != null ? b : defaultValue;
    }

    @Override
    @Nullable
    public final Object valueOr(@Nullable Object defaultValue, @NonNull String key) {
        ConcurrentHashMap<String, Object> map = this.values;
        // containsKey is checked first so that an absent key returns the caller's default instead
        // of the map's null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    @Nullable
    public final String getString(@NonNull String key) {
        return converter.toText(valueOr((String) null, key));
    }

    @Override
    @Nullable
    public final Double getEngagedClickInteractionWindowMs() {
        Object value = valueOr((Object) null, "engaged_click_interaction_window_ms");
        ValueCasts vc = this.converter.casts;
        Double d = null;
        if (value != null) {
            // Coercion order is Double, then Integer widened to double, then parsed text; for
            // example Integer 250 gives 250.0, "12.5" gives 12.5, and "abc" is logged and gives
            // null.
            Double g = vc.asDouble(value);
            if (g != null) {
                d = g;
            } else {
                Integer a = vc.asInteger(value);
                if (a != null) {
                    d = Double.valueOf(a.doubleValue());
                } else {
                    String b = converter.toText(value);
                    if (b != null) {
                        try {
                            d = Double.valueOf(b);
                        } catch (Exception ex) {
                            LogRouter.logException(ex);
                        }
                    }
                }
            }
        }
        return d;
    }

    @Override
    public final float getPlaceholderTimeoutSec() {
        // The default is 0.0f, and an unconvertible value also falls back to 0.0f.
        Object value = valueOr(Float.valueOf(0.0f), "placeholderTimeoutSec");
        Float b = this.converter.toFloat(value);
        return b != null ? Float.valueOf(b).floatValue() : 0.0f;
    }
}
