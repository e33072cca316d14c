/*
 * Declares a ChannelWrapper subclass that adds no members.
 */
package unnamed

public class EmptyChannelWrapper : ChannelWrapper()
