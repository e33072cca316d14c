/*
 * Builds two constant descriptors once, when the class is first initialized. The first is a
 * converter between ChaChaKeyData and ChaChaKey that uses the default mappings. The second is a
 * key type entry for the ChaCha20Poly1305 key type URL.
 */
package unnamed;

public final class KeyTemplates {
    public static final KeyConverter keyFormat;
    public static final KeyTypeEntry keyTemplate;

    static {
        keyFormat = new KeyConverter(ChaChaKeyData.class, ChaChaKey.class, KeyMappings.DEFAULT);
        int version = KeyFormatMessage.FIELD_NUMBER;
        LiteMessageBase.ensureLoaded(KeyFormatMessage.class);
        keyTemplate = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", 3, ChaChaKey.class);
    }
}
