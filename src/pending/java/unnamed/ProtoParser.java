/*
 * Declares a parser that builds a MessageType from protobuf data held as a byte array, ByteString,
 * CodedInputStream, ByteBuffer or InputStream. Each form has an overload taking an
 * ExtensionRegistryLite, which protobuf uses to read extension fields. Every method reports
 * failures as InvalidProtocolBufferException.
 */
package unnamed;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.CodedInputStream;
import com.explorestack.protobuf.ExtensionRegistryLite;
import com.explorestack.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ProtoParser<MessageType> {
    MessageType parseFrom(byte[] bytes) throws InvalidProtocolBufferException;
    MessageType parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
    MessageType parseFrom(ByteString data) throws InvalidProtocolBufferException;
    MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
    MessageType parseFrom(CodedInputStream input) throws InvalidProtocolBufferException;
    MessageType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
    MessageType parseFrom(ByteBuffer input) throws InvalidProtocolBufferException;
    MessageType parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
    MessageType parseFrom(InputStream input) throws InvalidProtocolBufferException;
    MessageType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
    /**
     * In protobuf's delimited format, each message is preceded by its size as a varint, so several
     * messages can be read one after another from one stream.
     */
    MessageType parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException;
    MessageType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
    /**
     * The one partial variant; in protobuf, a partial parse does not require the message's
     * required fields to be set.
     */
    MessageType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
