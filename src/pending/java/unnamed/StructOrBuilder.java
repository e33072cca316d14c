/*
 * Declares a marker interface extending protobuf MessageOrBuilder, with no members of its own.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface StructOrBuilder extends MessageOrBuilder {}
