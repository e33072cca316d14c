/*
 * Tokenizes CSS-like text held as bytes in a ByteReader, moving the reader's position forward as
 * input is consumed. readToken first calls skipWhitespaceAndComments, then takes the longest
 * identifier run through readIdentifier, or a single byte when no identifier starts there. The
 * static patterns match voice selectors and lengths with a unit. The instance fields builder and
 * reader are not touched by these static methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public final class CssParser {
    public final StringBuilder builder = new StringBuilder();
    public final ByteReader reader = new ByteReader();
    /**
     * Captures the quoted name in a selector such as [voice="narrator"], which gives narrator.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Splits a length into its number and unit: "1.5em" gives "1.5" and "em", and ".5px" also
     * matches, while "5.px" and "10pt" do not.
     */
    public static final Pattern UNIT_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    /**
     * Clears sb, then collects letters, digits, '#', '-', '.' and '_' from the current position.
     * It stops at the first other byte or at the limit, and only then moves the reader past what
     * it took. On "font-size: 1px" it returns "font-size" and leaves the position at ':'. A first
     * byte that does not match returns "" without moving.
     */
    public static String readIdentifier(ByteReader byteReader, StringBuilder sb) {
        sb.setLength(0);
        int i = byteReader.position;
        boolean done = false;
        while (true) {
            int limit = byteReader.limit;
            if (i < limit && !done) {
                char c = (char) byteReader.data[i];
                if ((c >= 'A' && c <= 'Z') || ((c >= 'a' && c <= 'z') || ((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                    i++;
                    sb.append(c);
                } else {
                    done = true;
                }
            } else {
                byteReader.skip(i - byteReader.position);
                return sb.toString();
            }
        }
    }

    @Nullable
    public static String readToken(ByteReader byteReader, StringBuilder sb) {
        skipWhitespaceAndComments(byteReader);
        if (byteReader.bytesLeft() == 0) {
            return null;
        }
        String readIdentifier = readIdentifier(byteReader, sb);
        if (!"".equals(readIdentifier)) {
            return readIdentifier;
        }
        return "" + ((char) byteReader.readUnsignedByte());
    }

    public static void skipWhitespaceAndComments(ByteReader byteReader) {
        boolean commentFound;
        while (byteReader.bytesLeft() > 0) {
            char c = (char) byteReader.data[byteReader.position];
            boolean skipped = true;
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                int i = byteReader.position;
                // A comment opener needs two bytes, so a lone non-space final byte ends the skip.
                if (i + 2 <= byteReader.limit) {
                    byte[] bytes = byteReader.data;
                    // a "/*" comment runs to the next "*/" or to the end of the data
                    if (bytes[i] == 47 && bytes[i + 1] == 42) {
                        int end = i + 2;
                        while (true) {
                            int next = end + 1;
                            if (next < byteReader.limit) {
                                if (((char) byteReader.data[end]) == '*' && ((char) byteReader.data[next]) == '/') {
                                    end += 2;
                                    break;
                                }
                                end = next;
                            } else {
                                end = byteReader.limit;
                                break;
                            }
                        }
                        byteReader.skip(end - byteReader.position);
                        commentFound = true;
                    } else {
                        commentFound = false;
                    }
                    if (!commentFound) {
                        skipped = false;
                    }
                    if (skipped) {
                        continue;
                    }
                }
                return;
            }
            byteReader.skip(1);
        }
    }
}
