/*
 * Empty final subclass of SpliceCommand that adds no state or behavior of its own.
 */
package unnamed;

public final class BaseAdapterHolderImpl extends SpliceCommand {
}
