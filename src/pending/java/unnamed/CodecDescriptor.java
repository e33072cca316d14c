/*
 * Stores one Serializable value that is either a concurrent map of keys to weakly held registered
 * ads or a codec string, depending on the constructor. parse builds string-backed instances from
 * two packed header bytes, and removeMatching works only on map-backed ones.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class CodecDescriptor {
    public final Serializable codecs;

    public CodecDescriptor() {
        this.codecs = new ConcurrentHashMap();
    }

    /** Builds a codec string from a configuration record; returns null for an unsupported profile. */
    @Nullable
    public static CodecDescriptor parse(ByteReader byteBuffer) {
        // The two leading bytes are not used.
        byteBuffer.skipBytes(2);
        int firstByte = byteBuffer.readUnsignedByte();
        // The profile is the top seven bits of the first byte; that byte's lowest bit becomes bit
        // 5 of the level, whose low five bits are the top five bits of the second byte. Example:
        // bytes 0x0A and 0x30 give profile 5 and level 0 | 6 = 6.
        int profileIdc = firstByte >> 1;
        int levelIdx = (firstByte & 1) << 5;
        int secondByte = byteBuffer.readUnsignedByte();
        int levelIdxAndProfileIdc = levelIdx | ((secondByte >> 3) & 31);
        int profile;
        String codecBasePrefix;
        // Profiles 4, 5, 7 and 8 share one prefix; 9 and 10 each have their own.
        boolean continueFlag = (profileIdc == 4 || profileIdc == 5
                || profileIdc == 7 || profileIdc == 8);
        if (continueFlag) {
            profile = profileIdc;
            codecBasePrefix = "dvhe";
        } else if (profileIdc == 9) {
            profile = profileIdc;
            codecBasePrefix = "dvav";
        } else if (profileIdc == 10) {
            profile = profileIdc;
            codecBasePrefix = "dav1";
        } else {
            return null;
        }
        StringBuilder codecBuilder = MultiplexHelper.newStringBuilder(codecBasePrefix);
        // Values below 10 get a leading zero, so the example above builds dvhe.05 and then picks
        // .0 as the separator for level 6.
        codecBuilder.append(profile < 10 ? ".0" : ".");
        codecBuilder.append(profile);
        String str = levelIdxAndProfileIdc < 10 ? ".0" : ".";
        String codec = LayoutUtils.appendFormatted(codecBuilder, str, levelIdxAndProfileIdc);
        return new CodecDescriptor(codec);
    }

    public void removeMatching(String str, RegisteredAd registeredAd) {
        // Throws NullPointerException on a null key before the map is touched.
        str.getClass();
        // Throws ClassCastException on an instance built from a codec string.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.codecs;
        if (concurrentHashMap.containsKey(str)) {
            WeakReference weakReference = (WeakReference) concurrentHashMap.get(str);
            if (weakReference != null) {
                Object obj = weakReference.get();
                // A cleared reference or a different ad leaves the entry in place.
                if (obj != null && obj.equals(registeredAd)) {
                    XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
                    Category.Companion companion = Category.Companion;
                    String str2 = InitLogCategory.name;
                    companion.getClass();
                    com.weldedor.android.xmediator.core.api.p messageProvider =
                            new com.weldedor.android.xmediator.core.api.p(str, 2);
                    xMediatorLogger.debug_brL6HTI(InitLogCategory.category, messageProvider);
                    concurrentHashMap.remove(str);
                }
            }
        }
    }

    public CodecDescriptor(String str) {
        this.codecs = str;
    }
}
