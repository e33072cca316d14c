package unnamed

import java.io.EOFException

/** A sink that accepts all bytes and drops them. */
class DiscardingSink : ByteSink {
    override fun timeout(): Timeout = Timeout.NONE

    @Throws(EOFException::class)
    override fun write(source: Buffer2, byteCount: Long) {
        // Consumes the bytes so the source advances. EOFException covers a source holding fewer
        // than byteCount bytes.
        source.skip(byteCount)
    }

    override fun flush() { }
    override fun close() { }
}
