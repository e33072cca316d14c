/*
 * Holds a single static method that does nothing when called.
 */
package unnamed;

public final class EmptyHelper2 {

    public static void noOp() {
    }

}
