/*
 * Runnable that carries a target and three arguments as plain Objects and, when run, passes them
 * to one of two static methods chosen by kind.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;

public final class DispatchRunnable8 implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object target;
    public final Object third;

    public DispatchRunnable8(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        // Kind 0 goes to MediaSourceEventListener.EventDispatcher.a with a listener, LoadEventInfo
        // and MediaLoadData; every other kind goes to UserMetadata.c with a String, Map and List.
        // Arguments are cast only here, so a type mismatch surfaces as ClassCastException on the
        // thread that runs this.
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.a((MediaSourceEventListener.EventDispatcher)target, (MediaSourceEventListener)first, (LoadEventInfo)second, (MediaLoadData)third);
                return;
            default:
                UserMetadata.c((UserMetadata)target, (String)first, (Map)second, (List)third);
        }
    }
}
