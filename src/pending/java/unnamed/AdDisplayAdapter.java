/*
 * Banner ad adapter that loads markup, displays the resulting view once and tears it down. load
 * checks the request configuration and can rewrite the markup through a new CreativeSession kept
 * in renderer. It then hands the work to a MraidBannerLoader run by TaskRunner. show and onPause
 * each guard their work with an atomic flag, so it happens at most once. onDestroy closes the
 * session if there is one, and otherwise destroys the banner.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdDisplayAdapter extends AbstractRequestHandler {

    /**
     * Becomes true on the first show call, so later calls do nothing.
     */
    @NotNull
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Set only by load when markup processing is requested, and cleared by onDestroy.
     */
    @Nullable
    public CreativeSession renderer;
    @Nullable
    public MraidBannerView adObject;

    @Override
    public final void load(
            @NotNull ContextProvider contextProvider,
            @NotNull AdRequestData adRequestData,
            @NotNull AdRequestParamsSource requestProvider,
            @NotNull AdOptions adRequest,
            @NotNull NetworkAdUnit adUnit) {
        LoadCallback request = (LoadCallback) adRequestData;
        AdRequestProvider requestInput = (AdRequestProvider) requestProvider;
        BannerLoadConfig loadConfig = new BannerLoadConfig(adRequest);
        // An invalid config ends load here, before any loader is started.
        if (!loadConfig.isValid(request)) {
            return;
        }
        String adm = loadConfig.adMarkup;
        if (adm == null) {
            Logger2.fail("Required value was null.");
            return;
        }
        // A full load limits the visibility source to BidMachine. Every other load type uses All.
        request.setVisibilitySource(
                loadConfig.loadType == LoadType.FullLoad ? VisibilitySource.BidMachine : VisibilitySource.All
        );
        Context appContext = contextProvider.getApplicationContext();
        // When processing is requested, the session rewrites the markup before loading. The
        // session is kept for onPause and onDestroy.
        if (loadConfig.processMarkup) {
            CreativeSession creatorUtils = new CreativeSession(true);
            renderer = creatorUtils;
            adm = creatorUtils.prepareMarkup(adm);
        }
        Runnable runnable = new MraidBannerLoader(loadConfig, request, this, appContext, adm);
        TaskRunner.run(runnable);
    }

    @Override
    public final void show(@Nullable RendererConfiguration rendererConfiguration) throws Throwable {
        if (finished.compareAndSet(false, true)){
            var banner = this.adObject;
            if (banner != null){
                banner.display(null);
            }
        }
    }

    @Override
    public final void onPause() {
        SessionBase session = renderer;
        // Runs the session task only once
        if (session != null && session.started.compareAndSet(false, true)){
            JsonMapper.execute(new SessionTask(session, 1));
        }
    }

    @Override
    public final void setMuted(boolean z) {
        TaskRunner.run(
                new SetFlagRunnable(this, z)
        );
    }

    @Override
    public final void onDestroy(){
        if (renderer != null) {
            DispatchRunnable15 runnable = new DispatchRunnable15(this, 1);
            CreativeSession creatorUtils = renderer;
            Looper looper = Looper.myLooper();
            // The close task gets a handler on the calling thread's looper, or on the main looper
            // when that thread has none.
            Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
            var task1 = new SessionCloseTask(creatorUtils, runnable, handler);
            JsonMapper.execute(task1);
            // This path returns without touching adObject, so this method does not destroy the
            // banner here.
            renderer = null;
            return;
        }

        try {
            var banner = this.adObject;
            if (banner != null) {
                banner.destroy();
            }
        }
        catch (Throwable t){
            LogRouter.logException(t);
        }
        this.adObject = null;
    }
}
