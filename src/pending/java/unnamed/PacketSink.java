/*
 * Declares the callbacks for a packet stream: creating output tracks, marking the start of a
 * packet with its time and flags, consuming bytes, marking the end of a packet, and seeking.
 */
package unnamed;

import io.bidmachine.media3.common.ParserException;

public interface PacketSink {
    void consume(ByteReader data) throws ParserException;

    void createTracks(ExtractorSink output, PayloadReader.IdGenerator idGenerator);

    void packetFinished(boolean endOfInput);

    void packetStarted(long timeUs, int flags);

    void seek();
}
