/*
 * Returns an untyped value as the requested boxed type only when it already has exactly that type,
 * and null otherwise. There is no numeric conversion, so an Integer asked for as Double gives
 * null. newBroadcast is a static factory that returns a BroadcastBuffer built with 1.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public final class ValueCasts implements ValueConverter {
   @NotNull
   public static final Broadcaster newBroadcast() {
      return new BroadcastBuffer<>(1);
   }

   @Override
   @Nullable
   public Integer asInteger(@Nullable Object value) {
      // Null fails the instanceof test, so null input returns null here and in each of the other
      // converters.
      if (value instanceof Integer) {
         return (Integer)value;
      }
      return null;
   }

   @Nullable
   public Double asDouble(@Nullable Object value) {
      if (value instanceof Double) {
         return (Double)value;
      }
      return null;
   }

   @Nullable
   public Float asFloat(@Nullable Object value) {
      if (value instanceof Float) {
         return (Float)value;
      }
      return null;
   }

   @Nullable
   public String asString(@Nullable Object value) {
      if (value instanceof String) {
         return (String)value;
      }
      return null;
   }
}
