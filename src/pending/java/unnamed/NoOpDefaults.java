/*
 * INSTANCE is a single shared subclass of Defaults that adds no members of its own.
 */
package unnamed;

public final class NoOpDefaults extends Defaults {

    public final static NoOpDefaults INSTANCE = new NoOpDefaults();

}
