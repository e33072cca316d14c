/*
 * Decodes the base64 string of a Base64MediaSource into a Bitmap as the body of a coroutine, and
 * returns the outcome wrapped in Result2. The invoke path first calls create, which builds a fresh
 * instance carrying the same decoder, source and options with the new continuation. It then runs
 * invokeSuspend once with Unit. The body finishes in that one call without suspending.
 */
package unnamed;

import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class Base64BitmapDecoder extends SuspendLambda implements Function2 {
    public final MediaDecoder decoder;
    public final Base64MediaSource source;
    public final BitmapFactory.Options options;

    public Base64BitmapDecoder(MediaDecoder decoder, Base64MediaSource base64MediaSource, BitmapFactory.Options options, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.decoder = decoder;
        this.source = base64MediaSource;
        this.options = options;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new Base64BitmapDecoder(this.decoder, this.source, this.options, continuationCallback);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuationCallback) {
        return ((Base64BitmapDecoder) create((CoroutineScope) coroutineScope, (ContinuationCallback) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String base64 = this.source.base64;
        BitmapFactory.Options options = this.options;
        // If this yields null, the bitmap step is skipped and the result ends as a failure.
        byte[] bytes = Base64Util.decode(2, base64);
        Object value = null;
        if (bytes != null) {
            try {
                // BitmapFactory returns null when the bytes are not a supported image, and a
                // thrown error also leaves value null, so both end in the failure branch.
                value = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } catch (Throwable e) {
                // a decoding failure is reported as a failed result below
            }
        }
        if (value != null) {
            Result2.Companion companion = Result2.Companion;
        } else {
            Result2.Companion companion = Result2.Companion;
            Exception e = new Exception("Can't decode image from base64");
            // A single fixed message covers bad base64, unsupported image bytes and thrown errors
            // alike, so callers cannot tell these causes apart.
            value = new Result2.Failure(e);
        }
        // value is either the Bitmap itself or the Failure object, so callers must check which one
        // the Result2 holds.
        return new Result2<>(value);
    }
}
