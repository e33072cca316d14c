/*
 * Single adapter that implements several callback interfaces over one stored target and casts the
 * target to the type each method needs. An instance works only for the methods whose cast matches
 * its target; calling any other method throws ClassCastException.
 */
package unnamed;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.koushikdutta.quack.MemoizeFunc;
import com.koushikdutta.quack.QuackContext;

import io.bidmachine.NetworkConfig;

import java.lang.reflect.Method;

public final class WrappedActionAdapter implements com.chartboost.sdk.impl.ul.b, MemoizeFunc, SeiMessageQueue.SeiConsumer, ListenerSet.Event, Provider3 {

    public final Object target;

    public WrappedActionAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void a() {
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l) this.target);
    }

    @Override
    public void consume(long timeUs, ByteReader encoderOutputBuffer) {
        // Forwards the SEI message buffer and its timestamp to
        // SampleQueue.consumeCea608SeiMessages, which writes to the outputs of the SeiReader
        // target.
        SampleQueue.consumeCea608SeiMessages(timeUs, encoderOutputBuffer, ((SeiReader) this.target).outputs);
    }

    @Override
    public Object get() {
        // Builds a status text that ends with the target NetworkConfig's network key; nothing is
        // loaded here.
        return StringHelper.concat("Load network from json config completed successfully: ", ((NetworkConfig) this.target).getNetworkKey());
    }

    @Override
    public void invoke(Object obj) {
        SimpleBasePlayer.o((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }

    @Override
    public Object process() {
        return QuackContext.L((Method) this.target);
    }
}
