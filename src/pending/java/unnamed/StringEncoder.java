/*
 * A value encoder that passes a String and its encoding context to a static helper of
 * JsonDataEncoderBuilder.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class StringEncoder implements ValueEncoder {
    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
    }
}
