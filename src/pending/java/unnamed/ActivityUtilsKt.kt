/*
 * Routes uncaught coroutine exceptions and prepares ad activity windows: full-screen display,
 * keyboard hiding, finishing without transition animation, and title bar removal.
 * finishActivitySafely guards finishActivity against null and swallows anything it throws.
 * finishActivity tries the API 34 transition helpers first and falls back to
 * overridePendingTransition.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.smartlook.coroutines.CoroutineExceptionHandler
import io.bidmachine.rendering.internal.AdActivity
import kotlin.coroutines.CoroutineContext

/**
 * Passes the error to the handler found in this context. If the handler throws a different
 * throwable, the fallback gets a RuntimeException with the original error added as suppressed; if
 * it rethrows the same one, the fallback gets that. With no handler, the fallback gets e directly.
 */
internal fun CoroutineContext.handleUncaught(e: Throwable) {
    try {
        (get(CoroutineExceptionHandler.a_2.a) as CoroutineExceptionHandler?)?.let { it ->
            return@handleUncaught it.a(this, e)
        }
    } catch (t: Throwable) {
        FallbackExceptionHandler.handle(this, if (e !== t) {
            RuntimeException("Exception while trying to handle coroutine exception", t).apply { ThrowableUtil.addSuppressed(this, e) }
        } else {
            e
        })
        return
    }
    FallbackExceptionHandler.handle(this, e)
}

/**
 * On API 30 and above, status bars are hidden through the window's insets controller; older
 * versions use the deprecated fullscreen flags. The soft keyboard is then hidden, using a new
 * View's token when nothing has focus.
 */
fun hideSystemBars(adActivity: AdActivity) {
    adActivity.window?.let { window ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.run {
                SdkCompatHelper.setTransientBarsBySwipe(this)
                hide(WindowInsets.Type.statusBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }
    // A failed lookup becomes null, which skips the keyboard step.
    val inputMethodManager = try {
        adActivity.getSystemService("input_method") as? InputMethodManager
    } catch (e: Throwable) {
        null
    }
    inputMethodManager?.run {
        hideSoftInputFromWindow((adActivity.currentFocus ?: View(adActivity)).windowToken, 0)
    }
}

internal fun finishActivity(activity: Activity) {
    activity.finish()
    // On API 34 and above, the two transition helpers are tried first. If either throws, control
    // falls through to overridePendingTransition(0, 0), and a failure there is ignored too.
    if (Build.VERSION.SDK_INT >= 34) {
        try {
            CloseTransitionHelper.disable(activity)
            OpenTransitionHelper.disable(activity)
            return
        } catch (e: Throwable) {
        }
    }
    try {
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, 0)
    } catch (e: Throwable) {
    }
}

internal fun finishActivitySafely(it: Activity?) {
    it ?: return
    try {
        finishActivity(it)
    } catch (e: Throwable) {
    }
}

/**
 * requestWindowFeature must be called before content is set. This also keeps the screen on while
 * the activity is showing.
 */
internal fun disableTitleBar(activity: AdActivity) {
    activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
