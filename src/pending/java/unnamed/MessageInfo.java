package unnamed;

import com.explorestack.protobuf.MessageLite;

/** Provides information about a protocol buffer message type.  */
public interface MessageInfo {
	/** Gets the syntax of the message. */
	ProtoSyntax getSyntax();

	/** Returns {@code true} if the message is of message-set wire format. */
	boolean isMessageSetWireFormat();

	/** Returns the default instance of the message. */
	MessageLite getDefaultInstance();
}
