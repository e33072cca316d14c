/*
 * Marker interface that extends the protobuf MessageOrBuilder type and adds no members of its own.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface MessageMarker extends MessageOrBuilder {
}
