/*
 * Holds one mutable, unsynchronized ScopedAction reference, which starts out null.
 */
package unnamed;

public final class ConfigHolder {

    public ScopedAction scopedAction;
}
