/*
 * One Runnable whose run calls one of several targets chosen by an int kind, casting the stored
 * target to that case's type. Kinds 0 to 6 have their own branches, and any other kind takes the
 * default, which calls notifyDataSetChanged. Kind 2 runs PendingTask.execute, and the constructor
 * taking a TaskSource.Marker always selects it.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFd1xSDK;
import com.inmobi.media.p6;
import com.ironsource.Ha;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The marker only selects this overload; its value is never stored.
     */
    public RunnableDispatcher(TaskSource.Marker marker, PendingTask pendingTask) {
        this.kind = 2;
        this.target = pendingTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat) obj);
                return;
            case 1:
                Ha.o((Ha) obj);
                return;
            case 2:
                ((PendingTask) obj).execute();
                return;
            case 3:
                TJUser.d((TJSetUserIDListener) obj);
                return;
            case 4:
                AFa1tSDK.b((AFd1xSDK) obj);
                return;
            case 5:
                com.applovin.impl.k6.g((com.applovin.impl.k6) obj);
                return;
            case 6:
                p6.a((p6) obj);
                return;
            default:
                ((com.applovin.impl.s3) obj).notifyDataSetChanged();
                return;
        }
    }

    /**
     * The target's type must match the chosen kind, otherwise run throws ClassCastException.
     */
    public RunnableDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
