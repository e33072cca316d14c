/*
 * Gathers small delegating implementations of several single-method interfaces together with
 * static helpers for arithmetic, string building, logging and throwing exceptions. Each interface
 * method forwards to one library call or returns a fixed value, and the class holds no state, so
 * one instance can serve every interface it implements.
 */
package unnamed;

import android.os.Bundle;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.fragment.app.Fragment;
import androidx.media3.common.util.Log;

import com.explorestack.protobuf.CodedOutputStream;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.gms.internal.ads.zzihu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.List;
import java.util.UUID;

public final class CommonUtils implements Provider3, ListenerRegistry.Event, Consumer, Bundleable.Creator, Continuation, ChunkExtractor.Factory, Interpolator {

    /**
     * Example: (2 * 3 + 1) * 4 = 28.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return (f * f2 + f3) * f4;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return ExoPlaybackException.b(bundle);
    }

    /**
     * Only casts and dereferences the argument: null throws NullPointerException and a
     * non-EventReceiver throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((EventReceiver) obj).getClass();
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.b(f);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override
    public Object get() {
        return "ColorSource don't found. Can't create Gradient";
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.c(task);
    }

    /**
     * Appends in argument order, the boolean as "true" or "false", so ("a", "b", true, "c")
     * appends "abtruec".
     */
    public static void appendAll(StringBuilder parent, String nameValue, String prefix, boolean suffix, String lastName) {
        parent.append(nameValue);
        parent.append(prefix);
        parent.append(suffix);
        parent.append(lastName);
    }

    /**
     * The third argument is the log tag and the message is the second followed by the int, so (5,
     * "width ", "T") logs "width 5" under tag "T".
     */
    public static void logWarning(int dimension, String min, String max) {
        Log.w(max, new StringBuilder(min).append(dimension).toString());
    }

    public static PendingResult createPendingResult(Object value) {
        // The value only passes through ResultChecks.requireValue; the returned PendingResult is
        // built without it.
        ResultChecks.requireValue(value);
        return new PendingResult<>();
    }

    public static void throwAlreadyAttached(Fragment fragment, String name) {
        throw new IllegalStateException(new StringBuilder(name).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    public static String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    public static int computeTagSize(int tag, int current, int max, int result) {
        // Adds the three ints to what CodedOutputStream.v returns for tag.
        return CodedOutputStream.v(tag) + current + max + result;
    }

    public static void throwIllegalArgument(int minWidth, String text, int maxWidth, Object aspectRatio) {
        // The message orders text, minWidth, aspectRatio, maxWidth, which differs from the
        // parameter order.
        throw new IllegalArgumentException(new StringBuilder(text).append(minWidth).append(aspectRatio).append(maxWidth).toString());
    }

    public static void throwParseError(String message) throws zzihu {
        throw new zzihu(message);
    }
}
