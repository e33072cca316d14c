/*
 * Runnable that carries a string and a target and, when run, routes them by kind. Kind 0 reports
 * an audio decoder release with that name through the owner's event dispatcher. Kind 1 hands the
 * pair to an ironsource helper, and any other kind goes to a tapjoy helper together with a user ID
 * listener.
 */
package unnamed;

import com.tapjoy.TJSetUserIDListener;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public DispatchTask(int i, String str, Object obj) {
        this.kind = i;
        this.target = obj;
        this.text = str;
    }

    /**
     * Fixes kind at 2, so run takes the default branch and passes the text and listener to w1.a.
     */
    public DispatchTask(String str, TJSetUserIDListener tJSetUserIDListener) {
        this.kind = 2;
        this.text = str;
        this.target = tJSetUserIDListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        String str = this.text;
        switch (i) {
            case 0: {
                io.bidmachine.media3.exoplayer.d.a_2 dispatcher = ((AudioDecoderOwner) obj).eventDispatcher;
                int version = TimelineHelper.VERSION;
                dispatcher.this$0.s.onAudioDecoderReleased(str);
                return;
            }
            case 1:
                com.ironsource.cb.a_2.b((com.ironsource.p0) obj, str);
                return;
            default:
                com.tapjoy.internal.w1.a(str, (TJSetUserIDListener) obj);
                return;
        }
    }
}
