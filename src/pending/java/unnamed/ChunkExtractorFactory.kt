/*
 * Groups several unrelated hooks in one class. It builds chunk extractors by handing off to
 * BundledChunkExtractor, restores Format objects from a Bundle, and acts as a listener event whose
 * invoke does nothing. The companion holds static helpers that share no state. Each helper builds
 * its result only from its arguments, mostly by appending values to a StringBuilder that starts
 * with a prefix.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.inmobi.media.LogSink
import com.inmobi.media.LoggedValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.ArrayList

/**
 * [ChunkExtractor.Factory] implementation that uses [BundledChunkExtractor];
 * it also restores [Format]s from bundles.
 */
public class ChunkExtractorFactory : ChunkExtractor.Factory, ListenerCollection.Event<PlaybackListener>,
    Bundleable.Creator<Format> {

    /**
     * Passes every argument unchanged to BundledChunkExtractor.createExtractor, so the returned
     * extractor, or null, is whatever that factory picks for the track type and format.
     */
    public override fun createProgressiveMediaExtractor(
        trackType: Int,
        representationFormat: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>?,
        playerEmsgTrackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        return BundledChunkExtractor.createExtractor(trackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId)
    }

    /**
     * Hands off to Format.fromBundle, so the instance adds nothing to the restored Format.
     */
    override fun fromBundle(bundle: Bundle): Format {
        return Format.fromBundle(bundle)
    }

    // The event does nothing with the listener.
    override fun invoke(listener: PlaybackListener) {}

    companion object {

        @JvmStatic
        fun prefixUri(uri: Uri?, prefix: String): String {
            // StringBuilder appends a null uri as the text "null", so prefix "uri=" with no uri
            // gives "uri=null".
            return StringBuilder(prefix).append(uri).toString()
        }

        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            // Appends to the caller's builder, so that builder is changed as well as read back as
            // a string.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        @JvmStatic
        fun joinInts(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder {
            // With first 3, second 4, prefix "(", separator ", " and suffix ")" this gives "(3,
            // 4)". The builder is returned without converting it to a string, so callers can keep
            // appending.
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
        }

        // Bit 0 of mask leaves the parent job at its default, as a default-argument call does.
        @JvmStatic
        fun createSupervisedScope(parent: Job?, mask: Int, marker: Any?, dispatcher: CoroutineDispatcher): CoroutineScope {
            // Mask 1 gives a supervisor job with no parent, so cancelling parent does not reach
            // the new scope. Mask 0 makes the new job a child of parent.
            return CoroutineScope(dispatcher.plus(SupervisorJob(if ((mask and 1) != 0) null else parent)))
        }

        @JvmStatic
        fun throwIllegalArgument(value: Any?, prefix: String) {
            // The message is prefix followed by the value's string form, with null giving "null".
            // The function never returns normally.
            val message = StringBuilder(prefix).append(value).toString()
            throw IllegalArgumentException(message.toString())
        }

        @JvmStatic
        fun logWithValue(prefix: String, value: LoggedValue?, sink: LogSink, tag: String) {
            // The tag goes to the sink unchanged, and only the message is built from prefix and
            // value.
            sink.log(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun addPair(list: ArrayList<Pair<String, String>>, first: String, second: String) {
            // Wraps the two strings in an android.util.Pair and adds it at the end of the list.
            // Duplicates are kept.
            list.add(Pair(first, second))
        }
    }
}
