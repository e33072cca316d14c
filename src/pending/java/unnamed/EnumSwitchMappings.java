/*
 * Precomputed ordinal-to-case tables for switch statements over enums. The slot at each ordinal
 * holds a 1-based case number. Each NoSuchFieldError is caught, so a missing constant leaves its
 * slot at zero instead of failing class loading.
 */
package unnamed;

public abstract class EnumSwitchMappings {
   public static final int[] WhenMappings;

   static {
      int[] entryOrdinals = new int[EntryType.values().length];
      try {
         entryOrdinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         entryOrdinals[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         entryOrdinals[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         entryOrdinals[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         entryOrdinals[4] = 5;
      } catch (NoSuchFieldError e) {
      }
      // The published table maps ordinal 0 to 1, 1 to 2 and 2 to 3. Any further slots, and any
      // slot whose assignment failed, read 0.
      int[] stateOrdinals = new int[EnumHelper.ordinals(3).length];
      try {
         stateOrdinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         stateOrdinals[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         stateOrdinals[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      WhenMappings = stateOrdinals;
   }
}
