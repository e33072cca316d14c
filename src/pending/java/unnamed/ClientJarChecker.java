/*
 * Reports, as a one-character status, whether a configured class declares a method whose name
 * matches a configured regular expression. The class name table and the pattern are flag values
 * that decryptString decodes with the key flag. getCachedSignal returns cachedValue only when the
 * feature flag and all three string flags are set. While that cache is still empty, it queues work
 * on the executor instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientJarChecker {
    /**
     * Starts as the empty string, which getCachedSignal treats as no value yet.
     */
    public final AtomicReference cachedValue = new AtomicReference("");
    public final Context context;
    public final Executor executor;
    public final VersionInfoParcel versionInfo;

    public ClientJarChecker(Context context, VersionInfoParcel versionInfo, AdExecutor executor) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.executor = executor;
    }

    // Base64-decodes the value and XORs it with the configured key.
    public static final String decryptString(String rotated) throws IllegalArgumentException {
        String key = (String)zzba.zzc().a(AdFlags.signalKey);
        // The key flag is decoded with flags 10 (Base64.URL_SAFE | Base64.NO_WRAP) and the payload
        // with Base64.DEFAULT. Malformed Base64 in either throws IllegalArgumentException.
        key = new String(Base64.decode(key, 10), StandardCharsets.UTF_8);
        byte[] decoded = Base64.decode(rotated, 0);
        String result = new String(decoded);
        MainThreadHandler handler = zzs.zza;
        char[] chars = result.toCharArray();
        for(int i=0; i<chars.length; i++) {
            char ch = chars[i];
            // The key repeats cyclically: with a 3-char key, char 4 uses key char 1 (4 % 3). The
            // decoded key must be non-empty, since each index is taken modulo its length.
            char keyChar = key.charAt(i % key.length());
            chars[i] = (char) (ch ^ keyChar);
        }
        return new String(chars);
    }

    @Nullable
    public final String getCachedSignal() {
        if ((Boolean)zzba.zzc().a(AdFlags.clientJarSignalEnabled)) {
            StringFlag patternFlag;
            StringFlag keyFlag;
            if (!((String)zzba.zzc().a(AdFlags.encryptedClassNames)).isEmpty()) {
                patternFlag = AdFlags.encryptedMethodPattern;
                if (!((String)zzba.zzc().a(patternFlag)).isEmpty()) {
                    keyFlag = AdFlags.signalKey;
                    if (!((String)zzba.zzc().a(keyFlag)).isEmpty()) {
                        String cached = (String)this.cachedValue.get();
                        // An empty cache queues work on the executor and returns null at once, so
                        // this call never waits for a value.
                        if (cached.isEmpty()) {
                            this.executor.execute(new IndexedRunnable(this, 2));
                            return null;
                        }
                        return cached;
                    }
                }
            }
        }
        return null;
    }

    // Returns a status code telling whether the client jar class declares a method matching the configured pattern.
    public final String checkClientJarClass() {
        VersionInfoParcel info = this.versionInfo;
        String name = null;
        // Other builds look the name up in the decoded JSON object under the version as a string;
        // for example, version 12 reads key "12".
        if (info.isClientJar) {
            name = ClientJarMarker.class.getName();
        } else {
            try {
                StringFlag nameProvider = AdFlags.encryptedClassNames;
                String decrypted = decryptString((String) zzba.zzc().a(nameProvider));
                name = (String) new JSONObject(decrypted).get(Integer.toString(info.clientJarVersion));
            } catch (IllegalArgumentException | JSONException | NullPointerException | ClassCastException e) {
                BooleanFlag debug = AdFlags.reportClientJarErrors;
                if ((Boolean) zzba.zzc().a(debug)) {
                    zzt.zzh().d("SdkIE", e);
                }
            }
        }
        if (!TextUtils.isEmpty(name)) {
            String methodPattern = null;
            try {
                StringFlag regexProvider = AdFlags.encryptedMethodPattern;
                String decryptedPattern = decryptString((String) zzba.zzc().a(regexProvider));
                methodPattern = decryptedPattern;
            } catch (IllegalArgumentException e) {
                BooleanFlag debug = AdFlags.reportClientJarErrors;
                if ((Boolean) zzba.zzc().a(debug)) {
                    zzt.zzh().d("SdkIE", e);
                }
            }
            if (TextUtils.isEmpty(methodPattern)) {
                return "3";
            }
            try {
                Class<?> clazz = this.context.getClassLoader().loadClass(name);
                for (Method method : clazz.getDeclaredMethods()) {
                    // matches() needs the whole name to match, and only methods declared by the
                    // class itself are scanned. The first match gives "1", and no match gives "0".
                    if (method.getName().matches(methodPattern)) {
                        return "1";
                    }
                }
                return "0";
            } catch (PatternSyntaxException e) {
                return "5";
            } catch (ClassNotFoundException e) {
                return "4";
            } catch (NoClassDefFoundError e) {
                return "6";
            } catch (SecurityException e) {
                return "7";
            }
        } else {
            return "2";
        }
    }
}
