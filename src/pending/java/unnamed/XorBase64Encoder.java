package unnamed;

import android.util.Base64;

public final class XorBase64Encoder {
    public final SynchronizedLazy keyBytes;

    public XorBase64Encoder(String str) {
        this.keyBytes = LazyFactory.lazyUnsafe(new KeyBytesSupplier(str));
    }

    public final String encode(byte[] bArr) {
        String str;
        bArr.getClass();
        SynchronizedLazy synchronizedLazy = this.keyBytes;
        // An empty key or empty input returns "" without encoding anything.
        if (((byte[]) synchronizedLazy.getValue()).length == 0 || bArr.length == 0) {
            return "";
        }
        byte[] bArr2 = new byte[bArr.length];
        int i = 0;
        int length = bArr.length;
        while (i < length) {
            // The key repeats through i % keyLength. Example: key "ab" (0x61, 0x62) and input
            // {0x01, 0x02, 0x03} give {0x60, 0x60, 0x62}, which encodes to "YGBi".
            bArr2[i] = (byte) (bArr[i] ^ ((byte[]) synchronizedLazy.getValue())[i % ((byte[]) synchronizedLazy.getValue()).length]);
            i++;
        }
        ByteEncoding encoding = ConstantsKt.DEFAULT_ENCODING;
        try {
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. A throw here makes
            // encode return "".
            str = Base64.encodeToString(bArr2, 2);
        } catch (Throwable unused) {
            str = null;
        }
        return str != null ? str : "";
    }
}
