/*
 * Turns a Handle into an Object through its single method, resolve.
 */
package unnamed;

public
interface Resolver {
    Object resolve(Handle handle);
}
