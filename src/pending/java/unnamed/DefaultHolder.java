/*
 * Interface constant holding one shared default holder, whose nested implementation creates its
 * own Cache when it is constructed.
 */
package unnamed;

public interface DefaultHolder {
    DefaultHolder.DefaultHolderType defaultInstance
            = new DefaultHolderType();

    final class DefaultHolderType implements DefaultHolder {
        public final Cache cache = new Cache();
    }
}
