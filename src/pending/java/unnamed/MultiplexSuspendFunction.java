/*
 * A single suspend lambda class with three behaviours selected by variant. Variant 0 decodes a
 * Bitmap from an InputStream receiver and closes the stream whether decoding succeeds or throws.
 * Variant 1 finishes and clears the measurement session of the banner view reached through a
 * BannerNativeBridge's listener. Any other variant calls n.h() on a HyprMXBaseViewController. In
 * the usual coroutine-lambda pattern, create binds a receiver into a new instance of the same
 * variant, and invoke performs the create and invokeSuspend steps in one call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.banner.HyprMXBannerView;
import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.iab.omid.library.jungroup.adsession.AdSession;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MultiplexSuspendFunction extends SuspendLambda implements Function2 {
    public final int variant;
    public Object receiver;

    /**
     * The receiver is the object the variant acts on. For variant 0 it is replaced on each call by
     * the stream argument.
     */
    public MultiplexSuspendFunction(Object receiver, ContinuationCallback continuationCallback, int i) {
        super(2, continuationCallback);
        this.variant = i;
        this.receiver = receiver;
    }

    /**
     * Variant 0 ignores this instance's receiver and binds obj, which is the stream. Variants 1
     * and 2 copy this instance's receiver and ignore obj.
     */
    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        switch (this.variant) {
            case 0:
                MultiplexSuspendFunction multiplexSuspendFunction = new MultiplexSuspendFunction(2, continuationCallback);
                multiplexSuspendFunction.receiver = obj;
                return multiplexSuspendFunction;
            case 1:
                return new MultiplexSuspendFunction((BannerNativeBridge) this.receiver, continuationCallback, 1);
            default:
                // Every variant value other than 0 and 1 maps to variant 2, so create and invoke
                // never yield a third unknown variant.
                return new MultiplexSuspendFunction((HyprMXBaseViewController) this.receiver, continuationCallback, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                InputStream inputStream = (InputStream) obj;
                ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
                MultiplexSuspendFunction multiplexSuspendFunction = new MultiplexSuspendFunction(2, continuationCallback);
                multiplexSuspendFunction.receiver = inputStream;
                return multiplexSuspendFunction.invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ContinuationCallback continuationCallback2 = (ContinuationCallback) obj2;
                return new MultiplexSuspendFunction((BannerNativeBridge) this.receiver, continuationCallback2, 1).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                ContinuationCallback continuationCallback3 = (ContinuationCallback) obj2;
                return new MultiplexSuspendFunction((HyprMXBaseViewController) this.receiver, continuationCallback3, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit object = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineSingletons obj3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the resume value carries a failure, it is rethrown here before any work
                // starts.
                ResultKt.throwOnFailure(obj);
                InputStream stream = (InputStream) this.receiver;
                Bitmap decodeStream;
                // If decodeStream throws, the finally closes the stream with that throwable and
                // the throwable propagates. On success the stream is closed with null. Undecodable
                // data makes decodeStream return null, and that null is returned unchanged.
                try {
                    decodeStream = BitmapFactory.decodeStream(stream);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CoroutineHelpers.closeFinally(stream, e);
                    }
                }
                CoroutineHelpers.closeFinally(stream, null);
                return decodeStream;
            case 1:
                CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // listenerRef is read through get(), so a presenter that is already gone, or a
                // missing bannerHolder, results in no work.
                HyprBannerPresenter hyprBannerPresenter = (HyprBannerPresenter) ((BannerNativeBridge) this.receiver).listenerRef.get();
                if (hyprBannerPresenter != null) {
                    BannerBridge bannerBridge = hyprBannerPresenter.bannerHolder;
                    if (bannerBridge != null) {
                        HyprMXBannerView bannerView = bannerBridge.bannerView;
                        HyprMXLog.d("HyprMXBannerView", "finishOMSession ");
                        // The AdSession is finished once and both references are cleared, so a
                        // repeated run finds omSession null and does nothing.
                        OpenMeasurementSession omSession = bannerView.omSession;
                        if (omSession != null) {
                            AdSession adSession = omSession.adSession;
                            if (adSession != null) {
                                adSession.finish();
                            }
                            omSession.adSession = null;
                        }
                        bannerView.omSession = null;
                    }
                }
                return object;
            default:
                CoroutineSingletons obj4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((HyprMXBaseViewController) this.receiver).n.h();
                return object;
        }
    }

    /**
     * Constructor for variant 0: variant is fixed to 0 and the receiver is assigned afterwards by
     * the caller.
     */
    public MultiplexSuspendFunction(int arity, ContinuationCallback continuationCallback) {
        super(arity, continuationCallback);
        this.variant = 0;
    }
}
