/*
 * Mutable pair of an int code and a BootstrapResult, exposed as a ResultState.
 */
package unnamed;

public final class StateHolder implements ResultState {
    public int code;
    public BootstrapResult result;
}
