/*
 * Mixes a two-purpose callback object with unrelated static helpers. The kind field picks its
 * behaviour. get() returns a fresh request object for kind 0 and a fixed error message for every
 * other kind. invoke() does nothing for kind 4; for any other kind it reports a player-release
 * timeout error to the callback it is given. The static helpers append values to builders, build
 * exceptions from messages, pass an error to a measurement logger and store a coroutine-scope
 * canceller in a composer.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

import com.google.android.gms.measurement.internal.zzic;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;

import java.io.FileNotFoundException;

import kotlinx.coroutines.CoroutineScope;

public final class MiscHelpers2 implements Provider3, ListenerHolder.ListenerCallback {
    public final int kind;

    public MiscHelpers2(ActionHolder.Builder callback, Mp4Boxes transaction) {
        // This constructor always selects kind 4, so invoke() does nothing and get() returns the
        // fixed message.
        this.kind = 4;
    }

    public MiscHelpers2(int arg) {
        this.kind = arg;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return AdRequest.h();
            default:
                return "BrokenCreativeDetector algorithms is empty";
        }
    }

    @Override
    public void invoke(Object ignored) {
        switch (kind) {
            case 4:
                // Nothing to do for this kind.
                return;
            default:
                // For every kind but 4 the argument must be a response callback, or the cast
                // fails.
                ListenerRegistry.ResponseCallback receiver = (ListenerRegistry.ResponseCallback) ignored;
                ExoTimeoutException timeout = new ExoTimeoutException("Player release timed out.");
                // The timeout becomes the cause of a playback exception built with the fixed
                // values 2 and 1003.
                receiver.onError(new ExoPlaybackException(2, 1003, timeout));
                return;
        }
    }

    public static int combinedLength(int responseCode, int receiverCount, String message) {
        // Adds two counts and the message length: 3, 4 and "abc" give 10. The sum wraps on int
        // overflow, and a null message throws NullPointerException.
        int total = responseCode + receiverCount;
        total += message.length();
        return total;
    }

    public static CompositionScopedCoroutineScopeCanceller rememberCanceller(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        // Storing the canceller as the composer's remembered value ties it to the current
        // composition slot; the same object goes back to the caller.
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    public static String appendLong(long id, String message, StringBuilder buffer) {
        // Appends to the caller's builder in place, so the string returned also holds whatever the
        // builder contained before.
        buffer.append(id);
        buffer.append(message);
        return buffer.toString();
    }

    public static String appendMessage(StringBuilder buffer, Throwable cause) {
        // A throwable with no message appends the text null.
        buffer.append(cause.getMessage());
        return buffer.toString();
    }

    public static void requireNonNulls(Applier op, SlotWriter builder, RememberManager message) {
        // Intentionally empty.
    }

    public static void logError(zzic logger, String error) {
        logger.zzaV().zze().zza(error);
    }

    public static void throwFileNotFound(Object location, String message) throws FileNotFoundException {
        StringBuilder buffer = new StringBuilder(message);
        buffer.append(location);
        // The message prefix comes first and the location follows it.
        throw new FileNotFoundException(buffer.toString());
    }

    public static void appendAndReport(StringBuilder buffer, String content, com.applovin.impl.sdk.p request, String message) {
        buffer.append(content);
        // The whole builder contents, including any earlier text, are sent together with the
        // separate message argument.
        request.a(message, buffer.toString());
    }
}
