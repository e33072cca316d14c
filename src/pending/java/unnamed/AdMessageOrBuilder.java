/*
 * An empty interface that only extends the protobuf MessageOrBuilder, giving implementers one
 * shared type.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface AdMessageOrBuilder extends MessageOrBuilder {
}
