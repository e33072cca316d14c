/*
 * Connects a native HyprMX banner view to a banner view model that lives in a JavaScript engine.
 * The constructor asks the engine to bind a view model for the given id and wraps the returned
 * identifier in a bridge. If the SDK controller exists, the constructor also registers this
 * presenter with it through a weak reference. loadAd sends the requested size, the actual size and
 * the bid response to that view model, or reports a no-fill directly to the banner view when there
 * is no view model. onSdkReInit detaches and clears the banner view, destroys the view-model link
 * and drops the banner holder.
 */
package unnamed;

import com.hyprmx.android.sdk.banner.HyprMXBannerSize;
import com.hyprmx.android.sdk.banner.HyprMXBannerView;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.core.HyprMXErrors;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.lang.ref.WeakReference;

import kotlin.TuplesKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class HyprMXBannerPresenter implements PresenterBridge, CoroutineScope, Presentable, LifecycleObserver2 {
    /**
     * Cleared by onSdkReInit, so every use checks it for null first.
     */
    public BannerBridge bannerHolder;
    public final ContainerEventSender viewModelController;
    public final CoroutineScope scope;

    public HyprMXBannerPresenter(BannerBridge bannerBridge, String viewModelId, QuickJsEngine jsEngine, CoroutineScope scope) {
        // Throws NullPointerException on a null id before any script runs.
        viewModelId.getClass();
        String response = (String) jsEngine.evaluateForResponse("HYPRPresentationController.bindBannerViewModel('" + viewModelId + "');");
        // A null engine result is replaced with an empty string, so the bridge always receives a
        // non-null identifier.
        if (response == null) {
            response = "";
        }
        ViewModelBridge bridge = new ViewModelBridge(jsEngine, response, "ViewModelController.removeViewModel");
        new ViewModelScope(bridge, scope);
        ContainerEventSender viewModel = new ContainerEventSender(bridge);
        this.bannerHolder = bannerBridge;
        this.viewModelController = viewModel;
        this.scope = scope;
        // The native bridge receives this presenter and the scope, so calls coming from the view
        // model can reach back here.
        bridge.attachPresenter(new BannerNativeBridge(this, scope));
        // Without a controller the presenter stays unregistered; the registration holds only a
        // weak reference, so it does not keep the presenter alive.
        HyprMXController hyprMXController = HyprMXSdkHolder.instance.controller;
        if (hyprMXController == null) {
            return;
        }
        hyprMXController.i.add(new WeakReference(this));
    }

    public final void loadAd(HyprMXBannerSize bannerSize, float width, float height, String bidResponse) {
        ContainerEventSender viewModel = this.viewModelController;
        if (StringsKt.L(viewModel.bridge.viewModelIdentifier)) {
            HyprMXLog.d("HyprMXBannerPresenter", "ViewModel does not exist.");
            BannerBridge bannerBridge = this.bannerHolder;
            if (bannerBridge != null) {
                HyprMXBannerView bannerView = bannerBridge.bannerView;
                HyprMXErrors errors = HyprMXErrors.NO_FILL;
                HyprMXLog.e("HyprMXBannerView", "Placement failed to load with error " + errors);
                Function1 result = bannerView.result;
                // The load callback fires at most once here: it is invoked with false and then
                // cleared.
                if (result != null) {
                    result.invoke(Boolean.FALSE);
                }
                bannerView.result = null;
            }
            return;
        }
        // The arguments form a nested map: definedSize comes from the size's own map, actualSize
        // holds width and height as boxed floats, and bidResponse is passed through as received.
        viewModel.bridge.invokeMethod("loadAd",
                kotlin.collections.b.d(TuplesKt.to("definedSize", bannerSize.toMap$HyprMX_Mobile_Android_SDK_release()),
                TuplesKt.to("actualSize",
                kotlin.collections.b.d(TuplesKt.to("width", Float.valueOf(width)), TuplesKt.to("height", Float.valueOf(height)))),
                TuplesKt.to("bidResponse", bidResponse)));
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public final void onSdkReInit() {
        HyprMXLog.d("HyprMXBannerPresenter", "Banner - onSDKReInit");
        // The presenter is detached and the children are removed before the view model is
        // destroyed; the holder is nulled last, so a later no-fill report finds no banner to
        // notify.
        BannerBridge bannerBridge = this.bannerHolder;
        if (bannerBridge != null) {
            bannerBridge.bannerView.setPresenter$HyprMX_Mobile_Android_SDK_release(null);
        }
        BannerBridge bannerBridge2 = this.bannerHolder;
        if (bannerBridge2 != null) {
            bannerBridge2.bannerView.removeAllViews();
        }
        this.viewModelController.destroy();
        this.bannerHolder = null;
    }

    @Override // unnamed.Presentable
    public final String getIdentifier() {
        throw null;
    }

    @Override // unnamed.Presentable
    public final void attachView(Object view) {
        throw null;
    }

    @Override // unnamed.Presentable
    public final void destroy() {
        throw null;
    }
}
