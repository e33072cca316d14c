/*
 * Turns a sequence of bytes into text that uses C-style escapes, reading the bytes through the
 * nested ByteSequence interface. The loop calls byteAt for each index from 0 to size()-1. Each
 * byte becomes one of three things: a named backslash escape, the byte itself as a character if it
 * is printable ASCII, or a backslash followed by three octal digits.
 */
package unnamed;

public final class CEscaper {
    public static String escape(final CEscaper.ByteSequence byteSequence) {
        // The starting capacity fits output that has no escapes; each escape adds characters and
        // the builder grows as needed.
        final StringBuilder stringBuilder = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); ++i) {
            final byte value = byteSequence.byteAt(i);
            switch (value) {
                case 7: {
                    stringBuilder.append("\\a");
                    break;
                }
                case 8: {
                    stringBuilder.append("\\b");
                    break;
                }
                case 9: {
                    stringBuilder.append("\\t");
                    break;
                }
                case 10: {
                    stringBuilder.append("\\n");
                    break;
                }
                case 11: {
                    stringBuilder.append("\\v");
                    break;
                }
                case 12: {
                    stringBuilder.append("\\f");
                    break;
                }
                case 13: {
                    stringBuilder.append("\\r");
                    break;
                }
                case 34: {
                    stringBuilder.append("\\\"");
                    break;
                }
                case 39: {
                    stringBuilder.append("\\'");
                    break;
                }
                case 92: {
                    stringBuilder.append("\\\\");
                    break;
                }
                default: {
                    // Bytes are signed, so values from 128 to 255 arrive negative, fail this range
                    // test and take the octal path.
                    if (32 <= value && value <= 126) {
                        stringBuilder.append((char)value);
                        break;
                    }
                    // Non-printable bytes become a three-digit octal escape.
                    stringBuilder.append('\\');
                    // The shifts and masks take the top two, middle three and low three bits of
                    // the byte, and adding 48 turns each into a digit; byte -1 gives 3, 7, 7,
                    // which is \377, and byte 0 gives \000.
                    stringBuilder.append((char)((value >>> 6 & 0x3) + 48));
                    stringBuilder.append((char)((value >>> 3 & 0x7) + 48));
                    stringBuilder.append((char)((value & 0x7) + 48));
                    break;
                }
            }
        }
        return stringBuilder.toString();
    }

    public interface ByteSequence
    {
        byte byteAt(final int p0);

        int size();
    }
}
