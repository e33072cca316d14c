/*
 * One object serves four interfaces over a single captured target. a() passes it to VCCpt.g, and
 * construct() treats it as a Type for ConstructorConstructor.m. invoke pairs it, as a player
 * State, with the listener in SimpleBasePlayer.u. Only get() branches on kind, and the target's
 * type must match whichever interface the caller uses.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.mbridge.msdk.config.component.vc.VCCpt;

import io.bidmachine.BidMachine;

import java.lang.reflect.Type;

public final class ReflectiveConstructor implements Provider3, ObjectConstructor, ListenerSet.Event,
        com.mbridge.msdk.config.activity.backdispatcher.b {
    public final int kind;
    public final Object target;

    public ReflectiveConstructor(Object obj, int id) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public void a() {
        VCCpt.g((VCCpt) target);
    }

    @Override
    public Object construct() {
        Type type = (Type) target;
        Object o = ConstructorConstructor.m(type);
        return o;
    }

    @Override
    public Object get() {
        int id = this.kind;
        Object obj = this.target;
        // Kind 0 passes a Boolean to BidMachine.i, and kinds 2 and 3 build load and error
        // messages. Every other kind, 1 included, casts the target to GamWaterfallLoader.
        switch (id) {
            case 0:
                return BidMachine.i((Boolean) obj);
            case 2:
                return StringFormatter2.format("load (", WaterfallDescriptions.describeAdUnit(((AdSpaceFormatter) obj).adUnit), ")");
            case 3:
                return UtilityAdapter.concat("Initialization error: ", (String) obj);
            default:
                GamWaterfallLoader loader = (GamWaterfallLoader) obj;
                return "(" + loader.format + ") Can't create InternalAd";
        }
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.u((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }
}
