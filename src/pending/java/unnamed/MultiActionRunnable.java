/*
 * Runnable that dispatches by opcode. Opcode 0 applies a playback-info update to the player, and
 * the other opcodes forward their two arguments to static handlers. For opcode 0, player.I is
 * reduced by update.c, and the update is applied through player.G only once player.I reaches zero.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class MultiActionRunnable implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;

    public MultiActionRunnable(int opcode, Object a, Object b) {
        this.opcode = opcode;
        arg1 = a;
        arg2 = b;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                final io.bidmachine.media3.exoplayer.d player = (io.bidmachine.media3.exoplayer.d) arg1;
                final io.bidmachine.media3.exoplayer.e.e_2 update = (io.bidmachine.media3.exoplayer.e.e_2) arg2;
                player.I -= update.c;
                boolean positionDiscontinuity = true;
                // Once set, player.K stays set across updates until the apply step clears it, and
                // player.J keeps the latest update.e.
                if (update.d) {
                    player.J = update.e;
                    player.K = true;
                }
                if (player.I == 0) {
                    final Timeline2 timeline = update.b.timeline;
                    // A change from a non-empty timeline to an empty one resets player.i0 to -1
                    // and player.j0 to 0.
                    if (!player.h0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.i0 = -1;
                        player.j0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a MultiTimeline with one child per entry of
                        // player.p, or the cast or the state check fails. Each entry gets the
                        // child at its own index.
                        final List<Timeline2> timelines = Arrays.asList(((MultiTimeline) timeline).timelines);
                        Preconditions2.checkState(timelines.size() == player.p.size());
                        for (int i = 0; i < timelines.size(); ++i) {
                            ((io.bidmachine.media3.exoplayer.d.c) player.p.get(i)).b = timelines.get(i);
                        }
                    }
                    // This initial value reaches G unchanged whenever no discontinuity position is
                    // computed below.
                    long discontinuityWindowStartPositionUs = -9223372036854775807L;
                    if (player.K) {
                        // When the period is the same and the position equals the old one, no
                        // discontinuity is reported.
                        if (update.b.periodId.equals(player.h0.periodId)
                                && update.b.discontinuityPositionUs == player.h0.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (timeline.isEmpty() || update.b.periodId.b()) {
                                discontinuityWindowStartPositionUs = update.b.discontinuityPositionUs;
                            }
                            else {
                                final Object oldPeriodUid = update.b.periodId.a;
                                final Timeline2.Period period = player.o;
                                timeline.getPeriodByUid(oldPeriodUid, period);
                                // Adds the period's offset within its window, so 5000000 plus
                                // 1000000 gives 6000000.
                                discontinuityWindowStartPositionUs = update.b.discontinuityPositionUs + period.positionInWindowUs;
                            }
                        }
                    }
                    else {
                        positionDiscontinuity = false;
                    }
                    // Cleared so the next batch of updates starts without the flag.
                    player.K = false;
                    player.G(update.b, 1, positionDiscontinuity, player.J, discontinuityWindowStartPositionUs, -1, false);
                    break;
                }
                break;
            }
            case 1: {
                com.inmobi.media.cp.b((com.inmobi.media.cp) arg1, (String) arg2);
                break;
            }
            case 2: {
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) arg1, (Runnable) arg2);
                break;
            }
            case 3: {
                com.inmobi.media.ie.a((Integer) arg1, (Context) arg2);
                break;
            }
            default: {
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) arg1, (String) arg2);
                break;
            }
        }
    }
}
