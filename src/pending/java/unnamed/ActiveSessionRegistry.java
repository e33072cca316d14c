/*
 * Static weak-keyed registry of SessionKey objects that callers search by sessionId string. An
 * entry drops out once its key is no longer strongly reachable elsewhere.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActiveSessionRegistry {
   public static final WeakHashMap sessions = new WeakHashMap();

   @Nullable
   public static synchronized SessionKey findBySessionId(@Nullable String sessionId) {
      if (TextUtils.isEmpty(sessionId)) {
         return null;
      } else {
         for (Map.Entry entry : (Set<Map.Entry>) sessions.entrySet()) {
            SessionKey key = (SessionKey)entry.getKey();
            if (key.sessionId.equals(sessionId)) {
               return key;
            }
         }

         return null;
      }
   }
}
