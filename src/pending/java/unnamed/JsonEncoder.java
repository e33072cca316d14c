/*
 * Firebase ObjectEncoder that forwards each value and its context to a static helper of the JSON
 * data encoder builder; a context that is not an ObjectEncoderContext fails the cast.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonEncoder implements ObjectEncoder {
    public JsonEncoder() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.b(obj, (ObjectEncoderContext) obj2);
    }
}
