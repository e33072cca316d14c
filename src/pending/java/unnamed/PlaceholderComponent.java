/*
 * An empty final subclass that adds nothing to ComponentBase.
 */
package unnamed;

public final class PlaceholderComponent extends ComponentBase {
}
