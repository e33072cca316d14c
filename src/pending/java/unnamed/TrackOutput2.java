/*
 * A sink for one media track. Sample bytes arrive either from a ByteReader2 stream through
 * readFromStream or from a ByteReader through appendData. Format and per-sample metadata, which
 * may include encryption settings in CryptoData, come through their own methods. The two default
 * methods only forward: appendFromStream to readFromStream, and appendBuffer to appendData with a
 * third argument of 0, so an implementation only needs the abstract methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Arrays;

public interface TrackOutput2 {
    public int readFromStream(ByteReader2 var1, int var2, boolean var3) throws IOException;

    default public int appendFromStream(ByteReader2 byteReader2, int n, boolean bl) throws IOException {
        return this.readFromStream(byteReader2, n, bl);
    }

    default public void appendBuffer(int n, ByteReader byteReader) {
        // The order changes: appendBuffer takes the count first, but appendData takes the reader
        // first.
        this.appendData(byteReader, n, 0);
    }

    public void appendData(ByteReader var1, int var2, int var3);

    public void format(io.bidmachine.media3.common.a_2 var1);

    public void sampleMetadata(long var1, int var3, int var4, int var5, @Nullable CryptoData var6);

    /**
     * Value holder for a sample's encryption settings; the key array is stored as given, so later
     * changes by the caller show through.
     */
    public static final class CryptoData {
        public final int cryptoMode;
        public final byte[] key;
        public final int encryptedBlocks;
        public final int clearBlocks;

        public CryptoData(int n, byte[] byArray, int n2, int n3) {
            this.cryptoMode = n;
            this.key = byArray;
            this.encryptedBlocks = n2;
            this.clearBlocks = n3;
        }

        @Override
        public final boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }
            CryptoData cryptoData = (CryptoData)object;
            // Keys are compared by content, so two instances with different but equal arrays are
            // equal.
            return this.cryptoMode == cryptoData.cryptoMode && this.encryptedBlocks == cryptoData.encryptedBlocks && this.clearBlocks == cryptoData.clearBlocks && Arrays.equals(this.key, cryptoData.key);
        }

        @Override
        public final int hashCode() {
            // Combines the same four fields as equals with multiplier 31, so equal instances share
            // a hash; a null key contributes 0 through Arrays.hashCode.
            return (((this.cryptoMode * 31 + Arrays.hashCode(this.key)) * 31 + this.encryptedBlocks) * 31 + this.clearBlocks);
        }
    }
}
