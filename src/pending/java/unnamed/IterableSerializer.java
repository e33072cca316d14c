/*
 * Serializes an iterable by writing each element, in iteration order, with the element serializer
 * and nothing between items.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class IterableSerializer extends Serializer {

    public final Serializer itemSerializer;

    public IterableSerializer(Serializer serializer) {
        this.itemSerializer = serializer;
    }

    @Override
    public final void serialize(SerializationWriter writer, Object obj) throws IOException {
        Iterable iterable = (Iterable) obj;
        // A null value writes nothing, so its output is the same as that of an empty iterable.
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                this.itemSerializer.serialize(writer, it.next());
            }
        }
    }
}
