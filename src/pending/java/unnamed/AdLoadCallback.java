/*
 * Turns a load callback into a coroutine resumption. A failure resumes the continuation with an
 * error. A loaded ad is parsed into a LoadInfo, which is stored on the shared holder before the
 * continuation resumes, so the caller can read the latest successful load afterwards.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.utils.SafeContinuation;

import kotlin.Unit;

public final class AdLoadCallback
implements AdLoadCallback3 {
    public final SafeContinuation continuation;
    public final LoadInfoHolder holder;

    public AdLoadCallback(LoadInfoHolder holder, SafeContinuation continuation) {
        this.continuation = continuation;
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed(AdapterLoadError.RequestFailed requestFailed) {
        this.continuation.resume(EitherKt.error(requestFailed));
    }

    @Override
    public final void onLoaded(MaxAd maxAd) {
        // The parse result decides the outcome; a parse error is passed on just like a network
        // failure.
        Either either = JsonUtils3.parseAd(maxAd);
        if (either instanceof Either.Error) {
            EitherKt.error(((Either.Error)either).getError());
        } else {
            if (!(either instanceof Either.Success)) {
                // An Either that is neither Error nor Success goes to noWhenBranchMatched, and the
                // method returns without resuming.
                BranchErrors.noWhenBranchMatched();
                return;
            }
            LoadInfo value = (LoadInfo)((Either.Success)either).getValue();
            // This is stored before resuming, so code that runs once the continuation resumes
            // already sees this load's info.
            this.holder.lastLoadInfo = value;
            EitherKt.success(Unit.INSTANCE);
        }
        // Resumes with the parse result itself, so the waiting code gets either the parse error or
        // the parsed LoadInfo.
        this.continuation.resume(either);
    }
}
