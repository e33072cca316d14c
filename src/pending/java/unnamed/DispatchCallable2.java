package unnamed;

import android.content.Context;

import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDtoKt;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.weldedor.android.xmediator.core.api.BannerAds;
import com.weldedor.android.xmediator.core.fullscreen.FullscreenEventNotifier;
import com.weldedor.android.xmediator.core.internal.fr;
import com.weldedor.android.xmediator.core.internal.up0;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each caseId selects one call taking receiver and argument, each cast to the type that case
 * needs. Any caseId outside 0 to 6 goes to the default branch.
 */
public final class DispatchCallable2 implements Function0 {
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((BannerAdContainer.BannerListenerAdapter) this.receiver).unityListener.onFailedToShow(ShowErrorDtoKt.toDto((ShowError) this.argument));
                return Unit.INSTANCE;
            case 1:
                return HandleInvocationsFromAdViewer.b0((AdObject) this.argument, (HandleInvocationsFromAdViewer) this.receiver);
            case 2:
                return BannerAds.a((String) this.receiver, (String) this.argument);
            case 3:
                return FullscreenEventNotifier.c((FullscreenEventNotifier) this.receiver, (String) this.argument);
            case 4:
                return com.weldedor.android.xmediator.core.internal.bm0.a((Throwable) this.receiver, (String) this.argument);
            case 5:
                return fr.e((fr) this.receiver, (up0) this.argument);
            case 6:
                return com.weldedor.android.xmediator.core.internal.mk0.b((com.weldedor.android.xmediator.core.internal.mk0) this.receiver,
                        (List) this.argument);
            default:
                return com.inmobi.media.x.a((Context) this.receiver, (com.inmobi.media.s) this.argument);
        }
    }

    /**
     * caseId comes first here, while SwitchCallable takes it as the second argument.
     */
    public DispatchCallable2(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }
}
