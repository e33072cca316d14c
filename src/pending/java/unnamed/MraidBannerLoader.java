/*
 * Runnable that builds an inline MRAID banner view, stores it on the display adapter and starts
 * loading the markup. The options and extra config come from the load config, and the ad listener
 * comes from the adapter. Load events go to a listener wrapping the callback. Any throwable thrown
 * while building or loading is logged and reported to the callback as a load failure instead of
 * escaping run.
 */
package unnamed;

import android.content.Context;

public final class MraidBannerLoader implements Runnable {
    public final BannerLoadConfig loader;
    public final LoadCallback callback;
    public final AdDisplayAdapter holder;
    public final Context context;
    public final String markup;

    public MraidBannerLoader(BannerLoadConfig loader, LoadCallback callback, AdDisplayAdapter holder, Context context, String markup) {
        this.loader = loader;
        this.callback = callback;
        this.holder = holder;
        this.context = context;
        this.markup = markup;
    }

    @Override
    public final void run() {
        BannerLoadConfig loader = this.loader;
        AdDisplayAdapter holder = this.holder;
        LoadCallback callback = this.callback;
        // These getClass null checks run before the try, so a null callback, context or markup
        // throws out of run instead of reaching onLoadFailed.
        callback.getClass();
        Context context = this.context;
        context.getClass();
        String markup = this.markup;
        markup.getClass();
        try {
            MraidBannerView.MraidBannerBuilder builder = new MraidBannerView.MraidBannerBuilder(PlacementType2.INLINE);
            builder.primaryOption = loader.primaryOption;
            builder.secondaryOption = loader.secondaryOption;
            builder.eventListener = new MraidEventListener(callback);
            builder.adListener = holder.adListener;
            builder.extraConfig = loader.createConfig(callback);
            MraidBannerView mraidBannerView = new MraidBannerView(context, builder);
            // The view is stored before loading, so if loadMarkup throws, the adapter still holds
            // this view.
            holder.bannerView = mraidBannerView;
            mraidBannerView.loadMarkup(markup);
        } catch (Throwable th) {
            LogRouter.logException(th);
            callback.onLoadFailed(AdError2.create("Exception loading MRAID banner object", th));
        }
    }
}
