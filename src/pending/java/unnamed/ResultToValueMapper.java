/*
 * Converts a Subscriber into a nested protobuf Value. An inner Struct holds the placement's anchor
 * name, weight and threshold. That Struct is wrapped under "algorithm" in an outer Struct
 * alongside result and duration, giving the shape {algorithm:{name, weight, threshold}, result,
 * duration}.
 */
package unnamed;

import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import kotlin.jvm.functions.Function1;

public final class ResultToValueMapper extends FunctionBase implements Function1 {
    public static final ResultToValueMapper INSTANCE = new ResultToValueMapper(1);

    @Override
    public final Object invoke(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // Fails with a NullPointerException on a null subscriber.
        subscriber.getClass();
        ScaledPlacement placement = subscriber.placement;
        Struct.Builder builder = Struct.newBuilder();
        builder.getClass();
        StructFields.putString(builder, "name", placement.anchor.name);
        // Weight is taken from scaleY and threshold from scaleX.
        StructFields.putNumber(builder, "weight", placement.scaleY);
        StructFields.putNumber(builder, "threshold", placement.scaleX);
        Struct struct = builder.build();
        struct.getClass();
        Struct.Builder builder1 = Struct.newBuilder();
        builder1.getClass();
        Value.Builder builder2 = Value.newBuilder().setStructValue(struct);
        builder2.getClass();
        Value value = builder2.build();
        value.getClass();
        builder1.putFields("algorithm", value);
        // The boolean result is stored as a number: true becomes 1 and false becomes 0.
        StructFields.putNumber(builder1, "result", subscriber.result ? 1 : 0);
        StructFields.putNumber(builder1, "duration", subscriber.duration);
        // Passing the builder to setStructValue builds the outer Struct here, so any field added
        // to that builder afterwards would not appear in the returned Value.
        Value.Builder builder4 = Value.newBuilder().setStructValue(builder1);
        builder4.getClass();
        Value value1 = builder4.build();
        value1.getClass();
        return value1;
    }

    public ResultToValueMapper(int arity) {
        super(arity);
    }
}
