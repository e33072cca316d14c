/*
 * Runs one of six deferred actions, chosen by kind, on a target and an argument captured at
 * construction. Kind 0 resets a field on a playlist object and then passes it a Uri. The other
 * kinds pass both values, cast to the types each expects, to static helpers.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;

import com.appsflyer.internal.AFj1eSDK;

import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable18 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable18(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                io.bidmachine.media3.exoplayer.hls.playlist.a_2.b playlistBundle = (io.bidmachine.media3.exoplayer.hls.playlist.a_2.b) obj2;
                // The field is reset before the Uri call, so that call runs with it already false.
                playlistBundle.j = false;
                playlistBundle.d((Uri) obj);
                return;
            case 1:
                DispatchQueue.a((DispatchQueue) obj2, (Runnable) obj);
                return;
            case 2:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) obj2, (Typeface) obj);
                return;
            case 3:
                com.ironsource.cc.M((Throwable) obj2, (com.ironsource.cc) obj);
                return;
            case 4:
                AFj1eSDK.a((Runnable) obj2, (CountDownLatch) obj);
                return;
            // Any kind other than 0 to 4 lands here and expects a pf0 target and a String
            // argument.
            default:
                com.inmobi.media.pf0.a((com.inmobi.media.pf0) obj2, (String) obj);
                return;
        }
    }
}
