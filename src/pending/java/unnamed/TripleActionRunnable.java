/*
 * Runnable that stores three untyped arguments and, when run, forwards them to one of four targets
 * chosen by opcode. Cases 0 to 2 are fixed, and every other value uses the default target. The
 * arguments must match the chosen target's types, or run throws ClassCastException.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxError;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class TripleActionRunnable implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The opcode is the second constructor parameter, between the first argument and the other
     * two.
     */
    public TripleActionRunnable(Object a, int i, Object b, Object c) {
        this.opcode = i;
        arg1 = a;
        arg2 = b;
        arg3 = c;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object c = arg3;
        Object b = arg2;
        Object a = arg1;
        switch (opcode) {
            case 0: {
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) a, (String) b, (MaxError) c);
                break;
            }
            case 1: {
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) a,
                        (MediaSourceEventListener) b, (MediaLoadData) c);
                break;
            }
            case 2: {
                final RendererEventListener.Dispatcher dispatcher = (RendererEventListener.Dispatcher) a;
                final io.bidmachine.media3.common.a_2 format = (io.bidmachine.media3.common.a_2) b;
                final DecoderReuseResult evaluation = (DecoderReuseResult) c;
                // Hands the format and the decoder reuse result straight to the dispatcher's
                // listener, on whatever thread runs this Runnable.
                final RendererEventListener listener = dispatcher.listener;
                int i = StaticInitHelper.SDK_INT;
                listener.onInputFormatChanged(format, evaluation);
                break;
            }
            default: {
                com.ironsource.m6.O((Throwable) a, (Ref) b, (com.ironsource.m6) c);
                break;
            }
        }
    }
}
