package unnamed;

public final class NotOnClasspathState extends InitResult2 {
   /**
    * Single shared instance. toString always returns the fixed label.
    */
   public static final NotOnClasspathState INSTANCE = new NotOnClasspathState();

   @Override
   public final String toString() {
      return "NotOnClasspath";
   }
}
