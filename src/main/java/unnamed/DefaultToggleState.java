/*
 * Final ToggleState2 subclass that adds no members; all behavior comes from the parent.
 */
package unnamed;

public final class DefaultToggleState extends ToggleState2 {
}
