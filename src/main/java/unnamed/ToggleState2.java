/*
 * Carries one mutable flag that starts enabled until a caller clears it.
 */
package unnamed;

public class ToggleState2 {

    public boolean enabled = true;
}
