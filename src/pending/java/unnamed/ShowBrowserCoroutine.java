/*
 * Forms a coroutine body that asks the presenter's banner bridge to open a browser at the captured
 * URL. create and invoke each build a new instance around the given continuation, so every launch
 * reuses the same presenter and URL. invokeSuspend never suspends and always finishes with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowBrowserCoroutine extends SuspendLambda implements Function2 {

    public final HyprBannerPresenter owner;
    public final String url;

    public ShowBrowserCoroutine(HyprBannerPresenter hyprBannerPresenter, String str, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.owner = hyprBannerPresenter;
        this.url = str;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new ShowBrowserCoroutine(this.owner, this.url, continuationCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p1 = (CoroutineScope) obj;
        ContinuationCallback p2 = (ContinuationCallback) obj2;
        return new ShowBrowserCoroutine(this.owner, this.url, p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        BannerBridge bannerBridge = this.owner.bannerHolder;
        // With no banner holder attached, the browser call is skipped and the coroutine still
        // finishes normally.
        if (bannerBridge != null) {
            bannerBridge.bridge.showHyprMXBrowser(this.url);
        }
        return Unit.INSTANCE;
    }

}
