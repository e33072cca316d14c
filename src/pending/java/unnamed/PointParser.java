/*
 * A shared one-argument function that reads the integer fields x, y and id from a JSONObject into
 * a PointerTouch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PointParser extends FunctionBase implements Function1 {
   public static final PointParser parser;

   static {
      parser = new PointParser(1);
   }

   public PointParser(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object input) {
      try {
         JSONObject json = (JSONObject)input;
         // A missing or non-integer field raises JSONException, and input that is not a JSONObject
         // fails the cast.
         return new PointerTouch(json.getInt("x"), json.getInt("y"), json.getInt("id"));
      } catch (Throwable error) {
         // JSONException is a checked exception, so it is rethrown unwrapped through sneakyThrow
         // instead of being declared.
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so this always throws and never returns; the RuntimeException
      // return type lets the caller write throw.
      throw (T) thrown;
   }
}
