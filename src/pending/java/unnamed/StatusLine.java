/*
 * Immutable HTTP status line of protocol version, status code and reason phrase, rendered by
 * toString as "HTTP/major.minor code reason" in a growable text buffer.
 */
package unnamed;

public final class StatusLine
implements Cloneable {
    public final ProtocolVersionInfo protocol;
    public final int statusCode;
    public final String reasonPhrase;

    public StatusLine(ProtocolVersionInfo protocolVersion, int n, String string) {
        // A null protocol or a negative code goes to Logger3.fail, and the following throw null
        // means construction cannot finish even if fail returns.
        if (protocolVersion == null) {
            Logger3.fail("Protocol version may not be null.");
            throw null;
        }
        if (n < 0) {
            Logger3.fail("Status code may not be negative.");
            throw null;
        }
        this.protocol = protocolVersion;
        this.statusCode = n;
        // The reason phrase is not checked here; toString reads its length, so it must not be null
        // by then.
        this.reasonPhrase = string;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String toString() {
        TextBuffer textBuffer = new TextBuffer(64);
        ProtocolVersionInfo protocolVersion = this.protocol;
        String string = this.reasonPhrase;
        // Space is reserved for the reason length plus 13: with reason "OK" that is 15, which fits
        // an empty 64-character buffer without growing.
        int n = string.length() + 13;
        int n2 = textBuffer.chars.length;
        int n3 = textBuffer.length;
        if (n > n2 - n3) {
            textBuffer.ensureCapacity(n3 + n);
        }
        int n4 = textBuffer.chars.length;
        int n5 = textBuffer.length;
        // A second check keeps at least 8 free characters before appending starts.
        if (8 > n4 - n5) {
            textBuffer.ensureCapacity(n5 + 8);
        }
        textBuffer.appendString("HTTP");
        textBuffer.appendChar('/');
        textBuffer.appendString(Integer.toString(protocolVersion.major));
        textBuffer.appendChar('.');
        textBuffer.appendString(Integer.toString(protocolVersion.minor));
        textBuffer.appendChar(' ');
        textBuffer.appendString(Integer.toString(this.statusCode));
        textBuffer.appendChar(' ');
        textBuffer.appendString(string);
        return textBuffer.toString();
    }
}
