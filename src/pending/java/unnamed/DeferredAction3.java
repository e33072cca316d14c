/*
 * Works as an OffsetCueSource whose execute step hands itself back to the ActionOwner it was
 * created with.
 */
package unnamed;

public final class DeferredAction3 extends OffsetCueSource {
   public final ActionOwner owner;

   public DeferredAction3(ActionOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.handle(this);
   }
}
