/*
 * Marker interface extending MessageOrBuilder without adding any members.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ExtendedMessageOrBuilder extends MessageOrBuilder {
}
