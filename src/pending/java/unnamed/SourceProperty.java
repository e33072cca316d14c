/*
 * Kotlin property reference to Item.source, shared through INSTANCE; get reads the field directly
 * from the receiver, which must be an Item.
 */
package unnamed;

public final class SourceProperty extends PropertyReference {
   public static final SourceProperty INSTANCE = new SourceProperty(Item.class, "source", "getSource()Ljava/lang/String;", 0);

   public SourceProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public final Object get(Object receiver) {
      return ((Item)receiver).source;
   }
}
