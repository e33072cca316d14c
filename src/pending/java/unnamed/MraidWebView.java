/*
 * Shows MRAID ad content in a WebView set up for script, transparency and no scrolling. Touches
 * pass through MraidTouchListener, which records gestures and, on a press, has the controller's
 * web view re-measure. Visibility changes drive pause and resume, which also mute and unmute
 * audio, and size and configuration changes post follow-up work to the main thread.
 * notifySizeChanged measures the screen, the container, the parent and this view, and sends the
 * results to the page as mraid script calls when any of them changed. destroy clears the active
 * flag first so later measurement stops, then tears down the WebView and drops the weak controller
 * link.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("SetJavaScriptEnabled")
public final class MraidWebView extends WebView {
    /**
     * Static, so every MraidWebView shares this one chrome client instance.
     */
    public static final MraidChromeClient chromeClient = new MraidChromeClient();
    public final GestureHandler gestureHandler;
    public final MraidScreenMetrics screenMetrics;
    /**
     * Weak, so this view does not keep the controller alive; getController returns null once the
     * controller is collected or destroy clears the reference.
     */
    public final WeakReference<MraidController> controllerRef;
    public MraidWebViewListener listener;
    /**
     * notifySizeChanged does nothing unless active is true and destroyed is false; destroy sets
     * them to false and true.
     */
    public boolean active;
    public boolean destroyed;

    public MraidWebView(@NotNull Context context, @NotNull MraidController controller) {
        super(context);
        gestureHandler = new GestureHandler(context);
        screenMetrics = new MraidScreenMetrics(context);
        controllerRef = new WeakReference<>(controller);

        // Scrolling is turned off here and computeScroll and overScrollBy are overridden below, so
        // the content stays fixed in its frame.
        setScrollContainer(false);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setFocusableInTouchMode(false);
        setOnTouchListener(new MraidTouchListener());
        setWebChromeClient(chromeClient);

        WebSettings settings = getSettings();
        settings.setSupportZoom(false);
        // The page must run script, as the mraid calls sent from notifySizeChanged need, and media
        // in it may start without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Left empty so that no scroll animation is applied to this view.
     */
    @Override
    public final void computeScroll() {
    }

    /**
     * Returns false without calling super, so overscroll never moves the content.
     */
    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

    /**
     * Time and point of the last click, as recorded by gestureHandler from the touches that
     * MraidTouchListener passes in.
     */
    public final long getClickTimeMs() {
        return this.gestureHandler.clickInfo.timeMs;
    }

    @Nullable
    public final Point getClickPoint() {
        return this.gestureHandler.clickInfo.point;
    }

    @NotNull
    public final MraidScreenMetrics getMraidScreenMetrics() {
        return this.screenMetrics;
    }

    public final void setMraidWebViewListener(@Nullable MraidWebViewListener listener) {
        this.listener = listener;
    }

    @Nullable
    public final MraidWebViewListener getMraidWebViewListener() {
        return this.listener;
    }

    @Nullable
    public final MraidController getController() {
        return (MraidController) this.controllerRef.get();
    }

    public final void notifySizeChanged() {
        // Uses the parent as the base for the container search, or this view when the parent is
        // not a View.
        if (active && !destroyed) {
            Context context = getContext();
            ViewParent _parent = getParent();
            View parentView = _parent instanceof View ? (View) _parent : null;
            if (parentView == null) {
                parentView = this;
            }

            DisplayMetrics displayMetrics = FallbackLogger.getDisplayMetrics(context);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            MraidScreenMetrics metrics = this.screenMetrics;
            Rect screenRect = metrics.screenRect;
            Rect screenSizeRect = metrics.screenRectDips;
            boolean changed;
            // The screen rect is reset and converted to dips only when the display size differs;
            // rotating from 1080x1920 to 1920x1080, for example, marks a change.
            if (screenRect.width() == screenWidth && screenRect.height() == screenHeight) {
                changed = false;
            } else {
                screenRect.set(0, 0, screenWidth, screenHeight);
                DipConverter.toDips(screenSizeRect, screenRect, metrics.context);
                changed = true;
            }

            int[] loc = new int[2];
            View foundView = ViewHelper.findContainerView(context, parentView);
            // A found view that is not a ViewGroup is discarded in favour of the parent.
            View containerView = foundView instanceof ViewGroup ? (ViewGroup) foundView : null;
            if (containerView == null) {
                containerView = parentView;
            }

            containerView.getLocationOnScreen(loc);
            int containerX = loc[0];
            int containerY = loc[1];
            int containerWidth = containerView.getWidth();
            int containerHeight = containerView.getHeight();
            // updateBounds takes the height last, after the two target rects, and reports whether
            // the bounds changed. The non-short-circuit | makes every updateBounds call run, so
            // all three rect pairs stay current even after an earlier call has reported a change.
            changed = metrics.updateBounds(containerX, containerY, containerWidth, metrics.maxSizeRect, metrics.maxSizeRectDips, containerHeight) | changed;

            parentView.getLocationOnScreen(loc);
            int parentX = loc[0];
            int parentY = loc[1];
            int parentWidth = parentView.getWidth();
            int parentHeight = parentView.getHeight();
            changed = changed | metrics.updateBounds(parentX, parentY, parentWidth, metrics.defaultPositionRect, metrics.defaultPositionRectDips, parentHeight);

            getLocationOnScreen(loc);
            int webViewX = loc[0];
            int webViewY = loc[1];
            int webViewWidth = getWidth();
            int webViewHeight = getHeight();
            if (changed | metrics.updateBounds(webViewX, webViewY, webViewWidth, metrics.currentPositionRect, metrics.currentPositionRectDips, webViewHeight)) {
                MraidWebViewListener listener = this.listener;
                if (listener != null) {
                    MraidController c = ((MraidController.Listener) listener).this$0;
                    // Script is sent only while the controller is active and its state is not
                    // HIDDEN; otherwise the new metrics are stored but the page is not told.
                    if (c.active.get() && c.state != MraidState.HIDDEN) {
                        Rect maxSizeRect = metrics.maxSizeRectDips;
                        int screenWidthDip = screenSizeRect.width();
                        int screenHeightDip = screenSizeRect.height();
                        int maxWidth = maxSizeRect.width();
                        int maxHeight = maxSizeRect.height();

                        Rect currentPositionRect = metrics.currentPositionRectDips;
                        String currentPositionStr = DimensionUtils.formatRect(currentPositionRect);
                        String defaultPositionStr = DimensionUtils.formatRect(metrics.defaultPositionRectDips);

                        int currentWidth = currentPositionRect.width();
                        int currentHeight = currentPositionRect.height();

                        // All values are in dips; a 360x640 dp screen, for example, gives
                        // "mraid.setScreenSize(360,640);", and the script ends with
                        // fireSizeChangeEvent for the current width and height.
                        c.executeScript("mraid.setScreenSize(" + screenWidthDip + "," + screenHeightDip + ");mraid.setMaxSize(" + maxWidth + "," +
                                maxHeight + ");mraid.setCurrentPosition(" + currentPositionStr + ");mraid.setDefaultPosition(" +
                                defaultPositionStr + ");mraid.fireSizeChangeEvent(" + currentWidth + "," + currentHeight + ");");
                    }
                }
            }
        }
    }

    @VisibleForTesting
    public final void pause() {
        // The catch keeps a failing onPause from skipping the mute that follows.
        MraidLogger.logInfoLazy("MraidWebView", OnPauseMessage.INSTANCE);
        try {
            super.onPause();
        } catch (Throwable t) {
            MraidLogger.logError("MraidWebView", t);
        }

        setAudioMuted(true);
    }

    @VisibleForTesting
    public final void resume() {
        MraidLogger.logInfoLazy("MraidWebView", OnResumeMessage.INSTANCE);
        try {
            super.onResume();
        } catch (Throwable t) {
            MraidLogger.logError("MraidWebView", t);
        }

        setAudioMuted(false);
    }

    /**
     * Mutes only when the feature check reports MUTE_AUDIO support. If the check itself throws,
     * the error is logged and nothing else happens, and a failure while muting is also logged
     * rather than thrown.
     */
    private void setAudioMuted(boolean muted) {
        boolean supported;
        try {
            supported = WebViewFeature.isFeatureSupported("MUTE_AUDIO");
        } catch (Throwable t) {
            MraidLogger.logError("MraidWebView", t);
            return;
        }
        LogcatLogger logger = MraidLogger.logger;
        try {
            if (supported) {
                WebViewCompat.setAudioMuted(this, muted);
                LogcatLogger.log$default(logger, 3, "MraidWebView", new AudioMutedMessage(muted), null, 8);
            } else {
                AudioUnsupportedMessage message = AudioUnsupportedMessage.INSTANCE;
                LogcatLogger.log$default(logger, 5, "MraidWebView", message, null, 8);
            }
        } catch (Throwable t) {
            MraidLogger.logError("MraidWebView", t);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Logs the new orientation through a lazily built message, then hands the follow-up work
        // to MainThread.post.
        super.onConfigurationChanged(newConfig);

        ConfigurationChangedMessage message = new ConfigurationChangedMessage(newConfig);
        LogcatLogger.log$default(MraidLogger.logger, 3, "MraidWebView", message, null, 8);
        MainThread.post(new DispatchRunnable3(this, 5));
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The follow-up work goes through MainThread.post instead of running inside this callback.
        MainThread.post(new ActionRunnable2(this, 2));
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE, such as INVISIBLE or GONE, pauses and mutes.
        if (visibility == View.VISIBLE) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    public final void destroy() {
        // The flags are set before teardown so that notifySizeChanged, for example from a late
        // touch or a posted task, returns early.
        active = false;
        destroyed = true;

        // The teardown steps share one try block, so an exception in one skips the rest but is
        // logged; the controller reference is cleared either way.
        try {
            stopLoading();
            loadUrl("");
            pause();
            removeAllViews();
            super.destroy();
        } catch (Throwable t) {
            MraidLogger.logError("MraidWebView", t);
        }

        this.controllerRef.clear();
    }

    public final class MraidTouchListener implements OnTouchListener {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            MraidWebView webView = MraidWebView.this;

            // Every event goes to gestureHandler first, which is where getClickTimeMs and
            // getClickPoint read from.
            webView.gestureHandler.onTouchEvent(event);
            int action = event.getAction();
            // Requests focus on press or release when the view does not already have it.
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !v.hasFocus()) {
                v.requestFocus();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                MraidController controller = webView.getController();
                if (controller != null) {
                    // Each press re-measures through the controller's web view, and nothing
                    // happens once the controller has been collected.
                    controller.webView.notifySizeChanged();
                }
            }
            // Returning false leaves the event unconsumed, so the WebView still handles it as
            // usual.
            return false;
        }
    }
}
