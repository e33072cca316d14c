/*
 * Builds a protobuf Struct lazily from map entries: the first setFields call creates the builder
 * and later calls reuse it, so repeated calls add to one Struct.
 */
package unnamed;

import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StructMapBuilder {
    public boolean hasValues;

    @Nullable
    public Struct.Builder builder;

    @Nullable
    public Double number;
    @Nullable
    public String name;

    @NotNull
    public final void setFields(@Nullable Map map) {
        Struct.Builder builder1 = this.builder;
        if (builder1 == null) {
            builder1 = Struct.newBuilder();
            this.builder = builder1;
            builder1.getClass();
        }
        // A null map throws NullPointerException here, keys must be Strings, entries whose value
        // converts to null are skipped, and a repeated key replaces the earlier field.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Value value = ProtoValues.toValue(entry.getValue());
            if (value != null) {
                builder1.putFields((String) entry.getKey(), value);
            }
        }
    }
}
