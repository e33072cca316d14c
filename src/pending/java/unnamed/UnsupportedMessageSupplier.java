/*
 * Builds, on demand, a message naming an unsupported rendering value: kind 0 formats an anchor
 * through string concatenation, and any other kind formats a visibility scope by its enum name.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

public final class UnsupportedMessageSupplier implements Supplier {

    public final int kind;
    public final Object rendering;

    public UnsupportedMessageSupplier(Object rendering, int kind) {
        this.kind = kind;
        this.rendering = rendering;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                final var anchor = (Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) rendering;
                return "Unsupported SourceAnchor - " + anchor;
            }
            default: {
                final var scope = (VisibilityMetric.VisibilityScope) rendering;
                // name() gives the declared constant, so a constant FOO yields "Unsupported
                // VisibilityScope - FOO".
                return "Unsupported VisibilityScope - " + scope.name();
            }
        }
    }
}
