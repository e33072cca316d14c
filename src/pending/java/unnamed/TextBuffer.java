/*
 * Growable char buffer in which chars is the storage and length counts the characters in use, so
 * only chars[0, length) is ever read back. Appends grow the storage through ensureCapacity.
 * substring and trimmedSubstring reject out-of-range bounds through IndexErrors, while indexOf
 * clamps its bounds instead.
 */
package unnamed;

public final class TextBuffer {
    public int length;
    public char[] chars;

    public TextBuffer(int i) {
        if (i < 0) {
            BundleableExtractors.illegal("Buffer capacity may not be negative");
            // If illegal returns instead of throwing, throw null raises a NullPointerException, so
            // a negative capacity never produces a buffer.
            throw null;
        }
        this.chars = new char[i];
    }

    public final int indexOf(final int c, int start, int end) {
        // Clamps start up to 0 and end down to length, then scans [start, end). With length 5,
        // indexOf(c, -3, 99) scans 0 to 4, and a start greater than end gives -1.
        int result = start >= 0 ? start : 0;
        int i = this.length;
        if (end > i) {
            end = this.length;
        }
        if (result <= end) {
            for (int i2 = result; i2 < end; i2++) {
                if (this.chars[i2] == c) {
                    return i2;
                }
            }
        }
        return -1;
    }

    public final String substring(final int start, final int end) {
        if (start < 0 || end > this.length) {
            IndexErrors.throwIndexOutOfBounds();
            // If throwIndexOutOfBounds returns normally, null is returned instead of a string.
            return null;
        } else if (start > end) {
            IndexErrors.throwIndexOutOfBounds();
            return null;
        } else {
            return new String(this.chars, start, end - start);
        }
    }

    public final void appendChar(final char c) {
        int i = this.length + 1;
        if (i > this.chars.length) {
            ensureCapacity(i);
        }
        this.chars[this.length] = c;
        this.length = i;
    }

    public final void appendString(final String str) {
        // A null string is appended as the four characters "null".
        String nonNullStr = str != null ? str : "null";
        int i = nonNullStr.length();
        int i2 = this.length + i;
        if (i2 > this.chars.length) {
            ensureCapacity(i2);
        }
        nonNullStr.getChars(0, i, this.chars, this.length);
        this.length = i2;
    }

    public final String trimmedSubstring(int start, final int end) {
        if (start < 0 || end > this.length) {
            IndexErrors.throwIndexOutOfBounds();
            return null;
        } else if (start > end) {
            IndexErrors.throwIndexOutOfBounds();
            return null;
        } else {
            // Whitespace, as JsonUtils3.isWhitespace decides, is skipped at both ends: "  ab "
            // over 0..5 gives "ab", and an all-whitespace range gives an empty string.
            while (start < end && JsonUtils3.isWhitespace(this.chars[start])) {
                start++;
            }
            int i = end;
            while (i > start && JsonUtils3.isWhitespace(this.chars[i - 1])) {
                i--;
            }
            return new String(this.chars, start, i - start);
        }
    }

    public final void ensureCapacity(final int newSize) {
        // The new capacity is double the old one or the needed size, whichever is larger, so
        // capacity 8 needing 9 grows to 16 and capacity 0 needing 3 grows to 3. If doubling
        // overflows to a negative number, max picks newSize.
        char[] newChars = new char[Math.max(this.chars.length << 1, newSize)];
        // Only the used prefix is copied into the new array.
        System.arraycopy(this.chars, 0, newChars, 0, this.length);
        this.chars = newChars;
    }

    @Override
    public final String toString() {
        return new String(this.chars, 0, this.length);
    }
}
