/*
 * A tagged logger that writes messages to Android's Log when their level passes a global
 * threshold, and notifies registered listeners about every non-empty message. Messages get a
 * bracketed label prefix and are formatted with any supplied arguments. The level's ordinal is
 * mapped through LevelIndexMap to choose debug, error or warning output.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated(since = "3.6.0")
public final class TaggedLogger {
    /**
     * Global threshold shared by every instance; zero turns off Log output, but listeners are
     * still notified.
     */
    public static int logLevel = 4;
    public final String tag;
    public final CopyOnWriteArrayList listeners;

    public TaggedLogger(@NonNull String str) {
        this.tag = str;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public final void log(int i, String str, String str2, Object... objArr) {
        // Null or empty messages are dropped before any listener is told.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        int level = logLevel;
        // A message is logged when the threshold's rank is at most the message level's rank, as
        // LevelOrder.rank defines them.
        boolean z = level != 0 && LevelOrder.rank(level) <= LevelOrder.rank(i);
        CopyOnWriteArrayList listeners = this.listeners;
        boolean zIsEmpty = listeners.isEmpty();
        // Formatting is skipped entirely when neither Log nor a listener would use the text.
        if (z || !zIsEmpty) {
            // Example: label net and message timeout %d become [net] timeout %d before formatting.
            String strConcatFour = StringConcat.concatFour("[", str, "] ", str2);
            if (objArr.length != 0) {
                // A bad format string or an argument mismatch is swallowed, and the unformatted
                // text is used instead.
                try {
                    strConcatFour = String.format(strConcatFour, objArr);
                } catch (Throwable unused) {
                }
            }
            if (z) {
                switch (LevelIndexMap.levelIndexMap[EnumSupport.ordinalOf(i)]) {
                    case 1:
                        Log.d(this.tag, strConcatFour);
                        break;
                    case 2:
                        Log.e(this.tag, strConcatFour);
                        break;
                    case 3:
                        Log.w(this.tag, strConcatFour);
                        break;
                    // Levels whose mapped code is 0 or 4 land here and print nothing.
                    default:
                        break;
                }
            }
            if (!zIsEmpty) {
                // Listeners are called without arguments, so they never receive the message text.
                for (LogListener listener : (CopyOnWriteArrayList<LogListener>) listeners) {
                    listener.onLog();
                }
            }
        }
    }

    public final void logException(@NonNull String str, @NonNull Throwable th) {
        // Exceptions are logged at level 4, with the throwable's toString as the message.
        log(4, str, th.toString());
    }
}
