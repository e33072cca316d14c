/*
 * A single listener object that implements several callback interfaces over one target. get and
 * invoke choose a branch by kind, while onProgress and the two a overloads ignore kind and cast
 * target directly. The caller must pair kind and target with the interface that will be called,
 * because every branch casts target and a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.AdResponseAdProcessCallback;

public final class DispatchingListener implements Provider3, androidx.media3.common.util.ListenerSet.Event, ListenerSet.Event, CacheWriter.ProgressListener, com.applovin.impl.c4.a_2, com.applovin.impl.v0.c {

        /**
         * Only 0 and 1 are tested; any other value takes the default branches, and those differ
         * between get and invoke.
         */
        public final int kind;
        public final Object target;

        public DispatchingListener(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public Object get() {
            // Kind 0 delegates to AdResponseAdProcessCallback.k. Any other kind builds a label
            // "destroy (X)", where X is the text WaterfallDescriptions.describeAdUnit returns for
            // the target's adUnit.
            switch (kind) {
                case 0:
                    return AdResponseAdProcessCallback.k((AdError2) target);
                default:
                    return StringFormatter2.concat("destroy (", WaterfallDescriptions.describeAdUnit(((AdSpaceFormatter) target).adUnit), ")");
            }
        }

        @Override
        public void invoke(Object listener) {
            // Here kind 1 is the special case, and every other kind, including 0, takes the media3
            // SimpleBasePlayer path. So kind 0 expects a different target type in get than in
            // invoke.
            switch (kind) {
                case 1:
                    DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) target, (AnalyticsListener) listener);
                    return;
                default:
                    SimpleBasePlayer.x((SimpleBasePlayer.State) target, (Player.Listener) listener);
                    return;
            }
        }

        @Override
        public void onProgress(long contentLength, long bytesCached, long newBytesCached) {
            ProgressiveDownloader.a((ProgressiveDownloader)target, contentLength, bytesCached, newBytesCached);
        }

        /**
         * The two a overloads are told apart only by parameter type: an int goes to an r5 target
         * and a v0.b response goes to a v0 target.
         */
        @Override
        public void a(int decisionId) {
            ((com.applovin.impl.r5)target).a(decisionId);
        }

        @Override
        public void a(com.applovin.impl.v0.b response) {
            com.applovin.impl.v0.a((com.applovin.impl.v0)target, response);
        }
    }
