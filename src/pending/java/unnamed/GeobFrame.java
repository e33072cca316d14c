/*
 * Value object for an ID3 GEOB frame: a MIME type, file name, description and raw bytes, with the
 * frame ID passed to the NamedConstant parent. Equality and hashing use all four fields and
 * compare the byte array by content.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends NamedConstant {
    public final String description;
    public final byte[] data;
    public final String fileName;
    public final String mimeType;

    public GeobFrame(String mimeType, String fileName, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.description = description;
        this.data = data;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required. mimeType may be null and is compared null-safely, and
        // the byte arrays match by content rather than identity.
        if (obj == null || GeobFrame.class != obj.getClass()) {
            return false;
        }
        GeobFrame geobFrame = (GeobFrame) obj;
        return Objects.equals(this.mimeType, geobFrame.mimeType) && this.fileName.equals(geobFrame.fileName) && this.description.equals(geobFrame.description) && Arrays.equals(this.data, geobFrame.data);
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.mimeType;
        // Hashing mirrors equals. A null mimeType contributes 0, so the seed is 527 * 31 = 16337
        // before the file name and description are mixed in, and the array adds its content hash.
        return Arrays.hashCode(this.data) + HashUtils.mixHash(HashUtils.mixHash((527 + (str != null ? str.hashCode() : 0)) * 31, 31, this.fileName), 31, this.description);
    }

    public String toString() {
        return this.value + ": mimeType=" + this.mimeType + ", filename=" + this.fileName + ", description=" + this.description;
    }
}
