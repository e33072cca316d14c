/*
 * Two-argument function whose behaviour is fixed by kind. Kind 0 returns the character of a
 * CharSequence at an Integer index, boxed, and any other kind passes a KClass and a List to a
 * serializer-cache helper.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

public final class CharAtOrSerializerFunction implements Function2 {
    public final int kind;

    public CharAtOrSerializerFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default: {
                return SerializersCacheKt.d((KClass)first, (List)second);
            }
            // Kind 0 falls out of the switch into the charAt code below; unboxing means a null
            // index throws.
            case 0: 
        }
        CharSequence sequence = (CharSequence)first;
        int index = (Integer)second;
        sequence.getClass();
        return sequence.charAt(index);
    }
}
