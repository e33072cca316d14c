/*
 * Carries out browser-side requests from HyprMX ad content against a held Android Context: adding
 * calendar events, opening external links, share sheets and toasts, and showing either the SDK's
 * own browser activity or a Custom Tab. The two browser paths set overlayShown, which blocks
 * further browser overlays while singleOverlay is on. Most successful opens are reported to the
 * attached BannerHolder2 listener. evaluateJavascript and the SDK-browser path fetch shared
 * objects from the global HyprMXSdkHolder controller and do nothing when it is absent.
 */
package unnamed;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.hyprmx.android.sdk.banner.HyprMXBannerListener;
import com.hyprmx.android.sdk.banner.HyprMXBannerView;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class HyprMXOverlayAdapter implements CalendarEventHandler {
    /**
     * Nullable. Each method that needs it checks it first and returns with no effect when it is
     * null.
     */
    public Context context;
    public final CalendarEventParser eventParser;
    /**
     * Receives notifyAdOpened after an open. It may be null, in which case opens go unreported.
     */
    public BannerHolder2 listener;
    /**
     * Set once the SDK browser or a Custom Tab launches. Nothing in this class clears it.
     */
    public boolean overlayShown;
    /**
     * When true, overlayShown limits this adapter to a single browser overlay.
     */
    public final boolean singleOverlay;

    /**
     * i is a bit mask. If bit 1 is set, the passed context is discarded and left null. If bit 4 is
     * clear, singleOverlay is turned on. For example, i = 4 keeps the context and allows repeated
     * overlays, while i = 1 gives a null context with singleOverlay on.
     */
    public HyprMXOverlayAdapter(Context activity, int i) {
        CalendarEventParser calendarEventParser = new CalendarEventParser();
        activity = (i & 1) != 0 ? null : activity;
        boolean z = (i & 4) == 0;
        this.context = activity;
        this.eventParser = calendarEventParser;
        this.singleOverlay = z;
    }

    /**
     * Runs an IoUrlTask with the context, the browser views and str on the IO dispatcher, and
     * suspends the caller until it finishes. It returns COROUTINE_SUSPENDED if suspension happens,
     * otherwise Unit. With no context, no controller or no browserViews, it returns Unit at once
     * and runs nothing.
     */
    public final Object evaluateJavascript(String str, ContinuationCallback continuationCallback) {
        BrowserViews browserViews;
        Context context = this.context;
        if (context == null) {
            return Unit.INSTANCE;
        }
        HyprMXController controller = HyprMXSdkHolder.instance.controller;
        if (controller != null) {
            browserViews = controller.b.t;
        } else {
            browserViews = null;
        }
        if (browserViews != null) {
            Object result = BuildersKt.withContext(Dispatchers.getIO(), new IoUrlTask(context, browserViews, str, null), continuationCallback);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void createCalendarEvent(String eventJson) {
        // getClass throws NullPointerException right away on a null argument.
        eventJson.getClass();
        Context context = this.context;
        if (context != null) {
            CalendarEventParser calendarEventParser = this.eventParser;
            calendarEventParser.getClass();
            try {
                // Parsing sits inside the try, so a malformed event reaches one of the catches and
                // is only logged.
                HashMap<String, Object> parsedEvent = calendarEventParser.parseCalendarEvent(eventJson);
                Intent type = new Intent("android.intent.action.INSERT").setType("vnd.android.cursor.item/event");
                type.getClass();
                // Long and Integer values keep their numeric extra type. Anything else is cast to
                // String. A value of another type throws ClassCastException, and a null value
                // throws from getClass; the generic catch logs both.
                for (String next : parsedEvent.keySet()) {
                    Object obj = parsedEvent.get(next);
                    if (obj instanceof Long) {
                        type.putExtra(next, ((Number) obj).longValue());
                    } else if (obj instanceof Integer) {
                        type.putExtra(next, ((Number) obj).intValue());
                    } else {
                        obj.getClass();
                        type.putExtra(next, (String) obj);
                    }
                }
                type.setFlags(268435456);
                context.startActivity(type);
            } catch (ActivityNotFoundException unused) {
                HyprMXLog.d("CalendarEventController", "Calendar app not installed.");
                return;
            } catch (IllegalArgumentException unused2) {
                HyprMXLog.d("CalendarEventController", "Invalid params for calendar event.");
                return;
            } catch (Exception unused3) {
                HyprMXLog.d("CalendarEventController", "Error creating calendar event.");
                return;
            }
            // Reached only when startActivity did not throw, because every catch returns.
            BannerHolder2 bannerHolder2 = this.listener;
            if (bannerHolder2 != null) {
                bannerHolder2.notifyAdOpened();
            }
        }
    }

    @Override
    public final void openOutsideApplication(String str) {
        str.getClass();
        Context context = this.context;
        // The listener is notified only when openExternally reports success.
        if (context != null && JsonUtils3.openExternally(context, str)) {
            BannerHolder2 bannerHolder2 = this.listener;
            if (bannerHolder2 != null) {
                bannerHolder2.notifyAdOpened();
            }
        }
    }

    @Override
    public final void openShareSheet(String str) {
        str.getClass();
        Context context = this.context;
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", str);
            intent.setType("text/plain");
            // Here startActivity is not wrapped in a try, so a failure propagates to the caller
            // and the listener is not notified.
            context.startActivity(Intent.createChooser(intent, (CharSequence) null));
            BannerHolder2 bannerHolder2 = this.listener;
            if (bannerHolder2 != null) {
                bannerHolder2.notifyAdOpened();
            }
        }
    }

    /**
     * Opens the SDK's browser activity for ad id str. It reuses a controller from the registry map
     * when one exists, or creates one.
     */
    public final void showHyprMXBrowser(String str) {
        ScopedRegistry scopedRegistry;
        str.getClass();
        Context context = this.context;
        if (context != null) {
            HyprMXController controller = HyprMXSdkHolder.instance.controller;
            if (controller != null) {
                scopedRegistry = controller.b.v;
            } else {
                scopedRegistry = null;
            }
            if (scopedRegistry != null) {
                // A second overlay is refused only when singleOverlay is on and one has already
                // been shown.
                if (!this.singleOverlay || !this.overlayShown) {
                    // A controller already registered for this id is taken out; otherwise a new one is registered.
                    LinkedHashMap controllers = scopedRegistry.controllers;
                    BrowserAdController adController = (BrowserAdController) controllers.get(str);
                    // Because the controller is taken out, a later call with the same id creates a
                    // fresh one.
                    if (adController != null) {
                        controllers.remove(str);
                    } else {
                        adController = new BrowserAdController(null, str, scopedRegistry.parentScope, scopedRegistry.dependencies);
                        controllers.put(str, adController);
                    }
                    // Unchecked cast: the view model's publisher must be an EventPublisher, or
                    // this throws ClassCastException.
                    EventPublisher publisher = (EventPublisher) adController.viewModel.publisher;
                    String baseAdId = publisher.baseAdId;
                    // Context and overlay listener are attached before onBrowserReady is published
                    // and before the activity starts, so both are set before anything reacts to
                    // either.
                    adController.context = context;
                    adController.overlayListener = new OverlayOpenListener(this);
                    publisher.publish("onBrowserReady", null);
                    Intent intent = new Intent(context, HyprMXBrowserActivity.class);
                    intent.putExtra("baseAdId", baseAdId);
                    intent.addFlags(268435456);
                    try {
                        context.startActivity(intent);
                        // The listener was set just above, so after a launch that didn't throw
                        // this notifies the banner's HyprMXBannerListener directly. It also marks
                        // overlayShown on the adapter the listener holds.
                        OverlayOpenListener overlayListener = adController.overlayListener;
                        if (overlayListener != null) {
                            HyprMXOverlayAdapter adapter = (HyprMXOverlayAdapter) overlayListener.adapter;
                            BannerHolder2 bannerHolder2 = adapter.listener;
                            if (bannerHolder2 != null) {
                                HyprMXBannerView bannerView = bannerHolder2.bannerView;
                                HyprMXBannerListener bannerListener = bannerView.getListener();
                                if (bannerListener != null) {
                                    bannerListener.onAdOpened(bannerView);
                                }
                            }
                            adapter.overlayShown = true;
                        }
                    } catch (Exception unused) {
                        HyprMXLog.d("HyprMXOverlayAdapter", "Could not launch activity");
                    }
                } else {
                    HyprMXLog.d("HyprMXOverlayAdapter", "HyprMX Overlay already presented.");
                }
            }
        }
    }

    /**
     * Opens url in a Custom Tab under the same single-overlay rule as showHyprMXBrowser.
     */
    public final void showPlatformBrowser(String url) {
        url.getClass();
        Context context = this.context;
        if (context != null) {
            if (!this.singleOverlay || !this.overlayShown) {
                CustomTabsIntent build = new CustomTabsIntent.Builder().build();
                build.getClass();
                try {
                    // The flag is added only for an Application context; any other context
                    // launches the tab as built.
                    if (context instanceof Application) {
                        build.intent.addFlags(268435456);
                    }
                    build.launchUrl(context, Uri.parse(url));
                    BannerHolder2 bannerHolder2 = this.listener;
                    if (bannerHolder2 != null) {
                        bannerHolder2.notifyAdOpened();
                    }
                    // Set only after launchUrl returns. Either catch leaves it unchanged.
                    this.overlayShown = true;
                } catch (ActivityNotFoundException e) {
                    HyprMXLog.d("HyprMXOverlayAdapter", "Could not find custom tab activity: " + e.getLocalizedMessage());
                } catch (Exception e2) {
                    HyprMXLog.d("HyprMXOverlayAdapter", "Could not launch custom tab: " + e2.getLocalizedMessage());
                }
            } else {
                HyprMXLog.d("HyprMXOverlayAdapter", "HyprMX Overlay already presented.");
            }
        }
    }

    @Override
    public final void showToast(int i) {
        Context context = this.context;
        if (context != null) {
            // i is a string resource id, resolved through getString before the toast is shown.
            Toast.makeText(context, context.getString(i), 0).show();
        }
    }

    /**
     * Only null-checks the argument; no picture is stored.
     */
    @Override
    public final void storePicture(String str) {
        str.getClass();
    }
}
