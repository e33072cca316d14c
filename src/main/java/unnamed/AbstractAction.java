/*
 * Declares one abstract method, execute, with no arguments and no result, for subclasses to
 * implement.
 */
package unnamed;

public abstract class AbstractAction {
    public abstract void execute();
}
