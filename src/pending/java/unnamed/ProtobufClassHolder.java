/*
 * Holds a reference to one protobuf class, resolved once when this class is initialized.
 */
package unnamed;

public final class ProtobufClassHolder {
   public static final Class<?> protobufClass;

   // Stays null when the optional protobuf class cannot be found.
   static {
      Class<com.explorestack.protobuf.q> loaded;
      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         loaded = com.explorestack.protobuf.q.class;
         // Reading the static field forces that class to load and initialize here, so a missing
         // class shows up as NoClassDefFoundError inside the try and is caught.
         com.explorestack.protobuf.q defaultInstance = com.explorestack.protobuf.q.h;
      } catch (ClassNotFoundException | NoClassDefFoundError e) {
         loaded = null;
      }
      protobufClass = loaded;
   }
}
