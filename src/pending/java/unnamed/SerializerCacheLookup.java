/*
 * Two-argument function that forwards a KClass and a List to SerializersCacheKt.e; arguments of
 * other types throw ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

public final class SerializerCacheLookup implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SerializersCacheKt.e((KClass) obj, (List) obj2);
    }
}
