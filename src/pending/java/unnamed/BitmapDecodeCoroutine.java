/*
 * A suspend lambda that decodes an InputStream into a Bitmap and closes the stream afterwards,
 * whether decoding succeeds or throws. The caller supplies the stream as the lambda argument. Both
 * create and invoke build a fresh instance holding that stream, and invokeSuspend does all the
 * work in one pass without suspending.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapDecodeCoroutine extends SuspendLambda implements Function2 {
    /**
     * The stream to decode; create or invoke sets it before invokeSuspend runs.
     */
    public Object input;

    public BitmapDecodeCoroutine(int arity, ContinuationCallback continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuation) {
        BitmapDecodeCoroutine bitmapDecodeCoroutine = new BitmapDecodeCoroutine(2, continuation);
        bitmapDecodeCoroutine.input = obj;
        return bitmapDecodeCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object inputStream, Object continuation) {
        BitmapDecodeCoroutine bitmapDecodeCoroutine = new BitmapDecodeCoroutine(2, (ContinuationCallback) continuation);
        bitmapDecodeCoroutine.input = (InputStream) inputStream;
        return bitmapDecodeCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resumption never starts
        // decoding.
        ResultKt.throwOnFailure(obj);
        InputStream inputStream = (InputStream) this.input;
        Bitmap bitmapDecodeStream;
        try {
            bitmapDecodeStream = BitmapFactory.decodeStream(inputStream);
        } catch (Throwable th) {
            // The original error is rethrown, but only after the stream has been passed to the
            // close helper together with that error.
            try {
                throw th;
            } finally {
                CoroutineHelpers.closeFinally(inputStream, th);
            }
        }
        // Normal path: closes with no pending error. BitmapFactory.decodeStream returns null for
        // data it cannot decode, and that null is returned unchanged.
        CoroutineHelpers.closeFinally(inputStream, null);
        return bitmapDecodeStream;
    }
}
