/*
 * Contract for a looper-bound message queue: posting runnables, obtaining SystemMessage objects in
 * several argument forms, and sending, delaying and removing messages keyed by int codes.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface MessageHandler {

    /**
     * Marker type taken by sendMessage. It declares no members.
     */
    interface MessageKey {
    }

    void flush();

    Looper getLooper();

    boolean isInitialized();

    boolean post(Runnable runnable);

    SystemMessageHandler.SystemMessage obtainMessage(int i);

    SystemMessageHandler.SystemMessage obtainMessage(int i, int i2, int i3);

    SystemMessageHandler.SystemMessage obtainMessage(int i, @Nullable Object obj);

    SystemMessageHandler.SystemMessage obtainMessageWithPayload(@Nullable Object obj);

    void removeMessages(int i);

    boolean sendEmptyMessage(int i);

    boolean sendMessage(MessageKey messageKey);

    boolean sendMessageDelayed(long j);
}
