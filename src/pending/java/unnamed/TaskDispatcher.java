/*
 * Runs one of eight preset actions on a stored target, chosen by an integer kind, so a single
 * Runnable class can carry different pieces of posted work.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

import com.tapjoy.TapjoyConnectCore;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        // Kinds 0 to 6 each have their own branch; any other value, including negatives, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                ((MediaController) this.target).refresh();
                return;
            case 1:
                AdSession3 session = (AdSession3) this.target;
                String sessionID = session.sessionId;
                // A null or empty session id skips the request entirely.
                if (sessionID != null && sessionID.length() != 0) {
                    session.request(sessionID, new SessionRequestBlock(session, null));
                    return;
                }
                return;
            case 2:
                ((StateMachine) this.target).transitionTo(2);
                return;
            case 3:
                // From here on, each branch casts the target to a library type and passes it to a
                // static method of a library class; a kind paired with the wrong target fails with
                // a ClassCastException.
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) this.target);
                return;
            case 4:
                ((TapjoyConnectCore) this.target).b();
                return;
            case 5:
                com.inmobi.media.cp.b((com.inmobi.media.cp) this.target);
                return;
            case 6:
                com.applovin.impl.q4.l((com.applovin.impl.q4) this.target);
                return;
            default:
                com.ironsource.w1.f((com.ironsource.qa) this.target);
                return;
        }
    }
}
