/*
 * One object serves four callback interfaces, each forwarding to a fixed static method with the
 * stored target. Only get() reads type; apply, a and invoke always cast target to the one class
 * each expects. The class target must have therefore depends on which interface the caller uses,
 * and a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.ironsource.Ea;
import com.ironsource.S2;
import com.ironsource.U2;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.BidMachine;

public final class ActionCallback implements Provider3, U2, ListenerSet.Event, Function {
    public final int type;
    public final Object target;

    public ActionCallback(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.a((com.applovin.impl.sdk.ad.b) this.target, (com.applovin.impl.m5) obj);
    }

    @Override // unnamed.Provider3
    public Object get() {
        int i = this.type;
        Object target = this.target;
        // Types 0, 1 and 4 have their own cases; every other value, including 2 and 3, treats
        // target as a WaterfallLoader. For example, tag "main" yields "(main) Request next
        // waterfall".
        switch (i) {
            case 0: {
                return AdResponseAdProcessCallback.d((AdResponse) target);
            }
            case 1: {
                return BidMachine.g((Boolean) target);
            }
            case 4:
                return (String) ((MessageFactory) target).invoke();
            default:
                return "(" + ((WaterfallLoader) target).tag + ") Request next waterfall";
        }
    }

    @Override // com.ironsource.U2
    public S2 a(boolean z) {
        return Ea.b((Ea) this.target, z);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        SimpleBasePlayer.V((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }
}
