/*
 * One object implements several callback interfaces, and each method forwards to a static helper
 * applied to the single stored target. Only get consults kind; every other method casts target to
 * its own expected type regardless of kind, so whoever creates it must pair the target with the
 * interface it will be called through. describe and get produce log text, while the listener
 * methods hand their arguments on to downloader, download manager and player helpers.
 */
package unnamed;

import android.media.MediaCodecInfo;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.protobuf.Waterfall;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MultiTaskCallback implements Provider3, ObjectConstructor, RequirementsWatcher.Listener, NetworkRegistry.c, CacheWriter.ProgressListener, ListenerSet.Event, AsyncHost.AsyncCallback {
    public final int kind;
    public final Object target;

    public MultiTaskCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public String describe() {
        // Assumes target is a MediaCodecInfo; the text reads, for example, Encoder c2.x.encoder
        // supports required profile.
        return "Encoder " + ((MediaCodecInfo) target).getName() + " supports required profile";
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return ConstructorConstructor.e((Class) target);
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long contentLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) target, contentLength, bytesCached, newBytesCached);
    }

    @Override
    public Object get() {
        // Kind 0 treats target as a string passed to BidMachine.c, kind 3 as a formatter whose ad
        // space is described, and every other kind as a waterfall poller.
        switch (kind) {
            case 0:
                return BidMachine.c((String) target);
            case 3:
                return StringUtil.concat("onAdShown (", WaterfallDescriptions.describeAdUnit(((AdSpaceFormatter) target).adSpace), ")");
            default:
                {
                    WaterfallPoller poller = (WaterfallPoller) target;
                    AdsFormat adsFormat = poller.adsFormat;
                    String waterfallId = poller.waterfallId;
                    ConcurrentLinkedQueue adUnits = poller.adUnits;
                    // Size is read once for the header, but the loop below walks the live
                    // concurrent queue, so its line count can differ if units change meanwhile.
                    int size = adUnits.size();
                    String header = StringBuilderUtil.build(new StringBuilder("(").append(adsFormat).append(") Polling completed (waterfallId - ")
                            .append(waterfallId).append(", ad unit count - "), ")", size);
                    StringBuilder builder = new StringBuilder(header);
                    // Each unit adds a new line like > adUnitId - u1, price - 0.5, status -
                    // followed by its status; an empty queue leaves only the header.
                    for (Waterfall.Result.AdUnit unit : (ConcurrentLinkedQueue<Waterfall.Result.AdUnit>) adUnits) {
                        builder.append("\n> "
                                .concat("adUnitId - " + unit.getAdUnitId() + ", price - " + unit.getPrice()
                                + ", status - " + unit.getStatus()));
                    }
                    return builder.toString();
                }
        }
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.b((DownloadManager) target, requirementsWatcher, i);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        SimpleBasePlayer.f((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }
}
