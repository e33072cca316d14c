/*
 * A Firebase value encoder for Boolean values that casts its two arguments and delegates the
 * writing to a static helper on the JSON encoder builder.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class BooleanEncoder implements ValueEncoder {
    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object bool, Object valueEncoderContext) {
        JsonDataEncoderBuilder.a((Boolean) bool, (ValueEncoderContext) valueEncoderContext);
    }
}
