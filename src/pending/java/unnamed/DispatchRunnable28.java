/*
 * Single Runnable that serves four different deferred calls, chosen by the class id given at
 * construction. run casts the three stored objects to the types the chosen call needs and passes
 * them to the matching static method.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

public final class DispatchRunnable28 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    /**
     * The first parameter becomes f$0, but the selector id is the second parameter.
     */
    public DispatchRunnable28(Object obj, int i, Object obj2, Object obj3) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final void run() {
        // 0 calls EnhancedIntentService.a with an Intent and a TaskCompletionSource, and 1 calls
        // QueryInterceptorDatabase.y with a query. 2 calls cp.f with two strings, and any other id
        // falls to h.l with adapter parameters and an Activity. Objects that do not fit the chosen
        // branch throw ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                EnhancedIntentService.a((EnhancedIntentService) this.f$0, (Intent) this.f$1, (TaskCompletionSource) this.f$2);
                return;
            case 1:
                QueryInterceptorDatabase.y((QueryInterceptorDatabase) this.f$0, (SupportSQLiteQuery) this.f$1, (QueryInterceptorProgram) this.f$2);
                return;
            case 2:
                com.inmobi.media.cp.f((com.inmobi.media.cp) this.f$0, (String) this.f$1, (String) this.f$2);
                return;
            default:
                com.applovin.impl.mediation.h.l((com.applovin.impl.mediation.h) this.f$0, (MaxAdapterResponseParameters) this.f$1, (Activity) this.f$2);
                return;
        }
    }
}
