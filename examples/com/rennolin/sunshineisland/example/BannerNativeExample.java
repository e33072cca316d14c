/*
 * Places banners through two Unity layers and a native ad through the SDK's own API, printing
 * every listener call and where each banner view sits. Listener callbacks go through hear into a
 * shared list. awaitHeard polls that list by prefix while idleMain advances the main looper, which
 * is where the proxies' work and the views' layout run. printView idles first and then reads the
 * view's parent, visibility, gravity, margins, window position and size, so each printed line
 * reflects the call just before it. run orders the steps so that no handle banner is left in the
 * activity when the placement banner is added.
 */
package com.rennolin.sunshineisland.example;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenex.android.xmediator.unityproxy.banner.BannerProxy;
import com.drabenex.android.xmediator.unityproxy.banner.UnityBannerListener;
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto;
import com.drabenex.android.xmediator.unityproxy.dto.InstanceDto;
import com.drabenex.android.xmediator.unityproxy.dto.LoadErrorDto;
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.PrebidResultDto;
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto;
import com.drabenex.xmediator.core.api.NativeView;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration;
import com.weldedor.android.xmediator.core.api.NativeAds;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy;
import com.weldedor.android.xmediator.unityproxy.banner.UnityBannerAdsListener;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.MediationBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 and 18: banners as the game's scripts place them, by placement (BannerAdsProxy) and by
 * handle (BannerProxy), and a native ad as the app shows it (XMediatorAds.native), against the
 * backend stand-in and the MAX network's stand-in. Prints every listener call and where the banner's
 * view sits in the activity.
 */
public class BannerNativeExample {
    /**
     * Integer codes the proxies take for size and position, as the shown calls pass them: 0 for
     * the phone size, 0 for top, 1 for bottom.
     */
    private static final int SIZE_PHONE = 0;
    private static final int POSITION_TOP = 0;
    private static final int POSITION_BOTTOM = 1;

    /**
     * Each hear adds a line here, and awaitHeard removes the first match, so one line satisfies at
     * most one wait. Iteration works on a snapshot, so removing while looping does not throw
     * ConcurrentModificationException.
     */
    private static final List<String> heard = new CopyOnWriteArrayList<>();

    public static void run(Activity activity, MediationBackend backend) {
        // The handle banners first: destroy takes their views (and their keep-on-top layout
        // listeners) out of the activity, while the placement layer has no destroy and its banner
        // stays there hidden; two banners that each keep themselves on top would relayout forever.
        byHandle(activity);
        // noFill destroys its banner and idles before returning, so its view is gone by the time
        // byPlacement adds the placement banner.
        noFill(activity, backend);
        byPlacement(activity);
        nativeAd(activity);
    }

    private static void byPlacement(Activity activity) {
        System.out.println("== banner by placement (BannerAdsProxy)");
        String placement = "banner-placement";
        // The listener has to be added before load: a callback fired with no listener is never
        // heard, and awaitHeard would throw after 15 s.
        BannerAdsProxy.addListener(new UnityBannerAdsListener() {
            @Override
            public void onLoaded(String placementId, LoadResultDto loadResult) {
                hear("BannerAds.onLoaded " + placementId + " " + json(loadResult));
            }

            @Override
            public void onClicked(String placementId) {
                hear("BannerAds.onClicked " + placementId);
            }

            @Override
            public void onImpression(String placementId, ImpressionDataDto impressionData) {
                hear("BannerAds.onImpression " + placementId + " " + json(impressionData));
            }
        });
        BannerAdsProxy.create(activity, placement, SIZE_PHONE, POSITION_BOTTOM);
        BannerAdsProxy.load(placement);
        // Each wait also idles the main looper, which is where the load result is delivered.
        awaitHeard("BannerAds.onLoaded " + placement);
        BannerAdsProxy.show(placement, POSITION_TOP);
        awaitHeard("BannerAds.onImpression " + placement);
        // This layer's view is looked up through the SDK's banner API by placement id each time it
        // is printed.
        printView("show(top)", XMediatorAds.getBanner().getView(placement));
        BannerAdsProxy.setPosition(placement, POSITION_BOTTOM);
        printView("setPosition(bottom)", XMediatorAds.getBanner().getView(placement));
        // The two-int overload passes an offset instead of a position code; printView shows the
        // gravity and margins it leaves.
        BannerAdsProxy.setPosition(placement, 20, 40);
        printView("setPosition(20, 40)", XMediatorAds.getBanner().getView(placement));
        BannerAdsProxy.hide(placement);
        printView("hide", XMediatorAds.getBanner().getView(placement));
    }

    private static void byHandle(Activity activity) {
        System.out.println("== banner by handle (BannerProxy)");
        // The returned handle is the key that every later BannerProxy call for this banner takes.
        String handle = BannerProxy.create(activity, "banner-handle", SIZE_PHONE, POSITION_BOTTOM, true, false,
                new PrintingBannerListener("Banner"));
        // The view's addition has to run on the main looper before lastContentView reads the
        // content's last child; otherwise an earlier view would be read.
        idleMain();
        // create adds the banner's view to the activity's content, hidden until it loads.
        View view = lastContentView(activity);
        printView("create(bottom)", view);
        BannerProxy.load(handle, null);
        // No show call comes between load and these waits, so the impression comes from the banner
        // showing itself at its create position once loaded.
        awaitHeard("Banner.onLoaded");
        awaitHeard("Banner.onImpression");
        printView("loaded, shown at its create position", view);
        BannerProxy.setPosition(handle, 20, 40);
        printView("setPosition(20, 40)", view);
        BannerProxy.hide(handle);
        printView("hide", view);
        BannerProxy.show(handle, POSITION_TOP);
        printView("show(top)", view);
        BannerProxy.destroy(handle);
        // Once destroy has removed the view from its parent, printView prints that it is not in
        // the activity and reads no layout params.
        printView("destroy", view);
    }

    private static void noFill(Activity activity, MediationBackend backend) {
        System.out.println("== banner with no fill (BannerProxy)");
        // setNoFill must come before load, so that the waterfall answer for this placement has no
        // fill and the listener hears onFailedToLoad.
        backend.setNoFill("banner-no-fill");
        String handle = BannerProxy.create(activity, "banner-no-fill", SIZE_PHONE, POSITION_TOP, true, false,
                new PrintingBannerListener("NoFillBanner"));
        BannerProxy.load(handle, null);
        awaitHeard("NoFillBanner.onFailedToLoad");
        BannerProxy.destroy(handle);
        // Idling lets the destroy's view removal run before the next step adds its banner.
        idleMain();
    }

    private static void nativeAd(Activity activity) {
        System.out.println("== native ad (XMediatorAds.native)");
        String placement = "native-placement";
        NativeAds nativeAds = XMediatorAds.getNative();
        // This listener receives the SDK's own entities rather than the plug-in's DTOs, so its
        // lines use toString instead of json.
        nativeAds.addListener(new NativeAds.Listener() {
            @Override
            public void onLoaded(String placementId, LoadResult loadResult) {
                hear("NativeAds.onLoaded " + placementId + " " + loadResult);
            }

            @Override
            public void onFailedToShow(String placementId, ShowError showError) {
                hear("NativeAds.onFailedToShow " + placementId + " " + showError);
            }

            @Override
            public void onShowed(String placementId) {
                hear("NativeAds.onShowed " + placementId);
            }

            @Override
            public void onImpression(String placementId, ImpressionData impressionData) {
                hear("NativeAds.onImpression " + placementId + " " + impressionData);
            }

            @Override
            public void onClicked(String placementId) {
                hear("NativeAds.onClicked " + placementId);
            }
        });
        nativeAds.load(placement);
        awaitHeard("NativeAds.onLoaded " + placement);
        // The ad is shown into this centered, full-width, wrap-height container, whose child count
        // is printed at the end.
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The app's native layout: the network fills the views its binder finds by id in the root.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = addText(root);
        TextView body = addText(root);
        TextView callToAction = addText(root);
        // The five constructor slots are filled with the root, the title, the body, null and the
        // call-to-action view, so the network gets no view for the null slot.
        NativeView nativeView = new NativeView(root, title, body, null, callToAction);
        nativeAds.show(placement, container, new NativeRenderConfiguration(nativeView));
        awaitHeard("NativeAds.onShowed " + placement);
        awaitHeard("NativeAds.onImpression " + placement);
        // The texts are read only after the impression is heard; by then the network has filled
        // the bound TextViews.
        System.out.println("native: title=\"" + title.getText() + "\" body=\"" + body.getText()
                + "\" callToAction=\"" + callToAction.getText() + "\", views in the container: "
                + container.getChildCount());
    }

    /** What the game implements for a banner handle: every call printed. */
    private static final class PrintingBannerListener implements UnityBannerListener {
        /**
         * Prefixes every line this listener prints, so "Banner" and "NoFillBanner" lines stay
         * apart in heard.
         */
        private final String name;

        PrintingBannerListener(String name) {
            this.name = name;
        }

        @Override
        public void onPrebiddingFinished(PrebidResultDto[] result) {
            // Only the array's length is printed, not its entries.
            hear(name + ".onPrebiddingFinished " + result.length);
        }

        @Override
        public void onLoaded(LoadResultDto loadResult, Map<String, ?> extras) {
            hear(name + ".onLoaded " + json(loadResult));
        }

        @Override
        public void onFailedToLoad(LoadErrorDto loadError, LoadResultDto loadResult) {
            hear(name + ".onFailedToLoad " + json(loadError) + " " + json(loadResult));
        }

        @Override
        public void onShowed() {
            hear(name + ".onShowed");
        }

        @Override
        public void onFailedToShow(ShowErrorDto showError) {
            hear(name + ".onFailedToShow " + json(showError));
        }

        @Override
        public void onImpression(ImpressionDataDto impressionData) {
            hear(name + ".onImpression " + json(impressionData));
        }

        @Override
        public void onClicked() {
            hear(name + ".onClicked");
        }

        @Override
        public void onDismissed() {
            hear(name + ".onDismissed");
        }

        @Override
        public void onNetworkImpression(InstanceDto[] instances, Map<String, ?> extras) {
            // Prints the number of instances; the extras map is ignored.
            hear(name + ".onNetworkImpression " + instances.length);
        }
    }

    private static TextView addText(ViewGroup root) {
        TextView text = new TextView(root.getContext());
        // Each TextView gets a fresh unique id, so a binder looking views up by id in the root
        // finds each one.
        text.setId(View.generateViewId());
        root.addView(text);
        return text;
    }

    /** The plug-in's DTOs as the game's scripts read them: their fields. */
    private static String json(Object dto) {
        // Gson writes the DTO's fields, e.g. {"name":...}, so the line shows the values the
        // scripts read; a null dto prints as null.
        return new Gson().toJson(dto);
    }

    private static View lastContentView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The most recently added view is the last child. On empty content the index is -1 and
        // getChildAt returns null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void hear(String line) {
        System.out.println(line);
        heard.add(line);
    }

    private static void awaitHeard(String prefix) {
        // Each loop pass costs about 35 ms of wall time (five 5 ms idles plus a 10 ms sleep), so
        // the 15 s deadline allows roughly 400 checks.
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            for (String line : heard) {
                // The match is by prefix from the first character: "Banner.onLoaded" matches
                // "Banner.onLoaded {...}" but not "NoFillBanner.onLoaded ...".
                if (line.startsWith(prefix)) {
                    heard.remove(line);
                    return;
                }
            }
            idleMain();
            sleep(10);
        }
        throw new IllegalStateException("not heard within 15 s: " + prefix);
    }

    /**
     * The proxies work on the main looper, and the views are laid out and measured there (the
     * banner's viewability checks run on it every 100 ms): its clock goes on with the time waited.
     */
    private static void idleMain() {
        // Five rounds of 5 ms give the looper's clock 25 ms per call, so four calls reach one 100
        // ms viewability check. The real sleeps let work on other threads progress between rounds.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            sleep(5);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, so callers in the example need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    private static void printView(String step, View view) {
        idleMain();
        // A view without a parent has been removed, for example by destroy, and its layout params
        // are not read.
        if (view.getParent() == null) {
            System.out.println(step + ": not in the activity");
            return;
        }
        // The cast holds for views added to the activity's content frame; params of any other type
        // would throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int[] onScreen = new int[2];
        // Window coordinates, measured after the layout pass that idleMain let run.
        view.getLocationInWindow(onScreen);
        System.out.println(step + ": in the activity, " + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", gravity " + gravity(params.gravity) + ", margins left " + params.leftMargin + " top " + params.topMargin
                + ", at (" + onScreen[0] + ", " + onScreen[1] + ") size " + view.getWidth() + "x" + view.getHeight());
    }

    private static String gravity(int gravity) {
        // Only BOTTOM counts as bottom; TOP, CENTER_VERTICAL or no vertical bits all print TOP.
        String vertical = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? "BOTTOM" : "TOP";
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL prints "BOTTOM|CENTER_HORIZONTAL"; any
        // horizontal gravity other than center prints LEFT.
        return vertical + "|" + (horizontal == Gravity.CENTER_HORIZONTAL ? "CENTER_HORIZONTAL" : "LEFT");
    }
}
