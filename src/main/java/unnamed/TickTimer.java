/*
 * Timer contract with two operations: resetting it and setting its delay.
 */
package unnamed;

public interface TickTimer {
   void reset();

   void setDelay(final long delay);
}
