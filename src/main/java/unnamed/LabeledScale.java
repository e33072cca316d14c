/*
 * Immutable pairing of a text label with a float scale.
 */
package unnamed;

public final class LabeledScale {
   public final String label;
   public final float scale;

   public LabeledScale(String label, float scale) {
      this.label = label;
      this.scale = scale;
   }
}
