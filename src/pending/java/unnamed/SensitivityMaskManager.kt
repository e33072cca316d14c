package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.annotation.ColorInt
import com.smartlook.sdk.smartlook.R
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.RecordingMask
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.SmartlookSensitivity
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch

internal class SensitivityMaskManager {

  private val sensitivityRules: SensitivityRules = SensitivityRules().apply {
    put(EditText::class.java, true)
    put(WebView::class.java, true)
    // never mask anything else by default
  }

  // Per-view sensitivity overrides
  private val maskedViews = WeakHashMap<View, Boolean>()

  var recordingMask: RecordingMask? = null

  var listener: MaskListener? = null

  @ColorInt
  var maskColor: Int? = null

  // Helper to collect rects of masked views
  internal fun collectMaskedRects(
    originalViews: ViewGroup,
    result: LinkedHashMap<Any, Rect>
  ) {
    val children = (0 until originalViews.childCount).map { originalViews.getChildAt(it) }
    for (view in children) {
      // Hidden or fully transparent views are skipped along with their subtrees. The negated test
      // also skips a NaN alpha.
      if (view.visibility != View.VISIBLE || !(view.alpha > 0f)) continue

      // --- Determine if MASK should be applied ---
      val explicitStatus = maskedViews[view]

      // Class level status
      val maskedJavaClass = sensitivityRules.find(view.javaClass) as Boolean?

      var shouldMask: Boolean? = false

      // Explicit view instance status (Highest Priority Override)
      when (explicitStatus) {
        // The per-view setting wins. Then come the whitelist tag, the sensitive=false tag, the
        // blacklist tag, the sensitive=true tag and finally the class rule. With no class rule,
        // shouldMask becomes null.
        false -> {
          /* Explicitly not sensitive, tags and class rules are ignored */
        }
        true -> shouldMask = true
        null -> {
          // Tags decide before the class level status
          when {
            view.getTag(R.id.smartlook_whitelisted_view) != null -> {}
            view.getTag(R.id.smartlook_sensitive) == false -> {}
            view.getTag(R.id.smartlook_blacklisted_view) != null -> {
              shouldMask = true
            }
            view.getTag(R.id.smartlook_sensitive) == true -> {
              shouldMask = true
            }
            else -> shouldMask = maskedJavaClass
          }
        }
      }

      // --- Collect Rect if Masking ---
      if (shouldMask == true) {
        // The rect is in window coordinates. A 100x50 view at (10, 20) gives Rect(10, 20, 110,
        // 70).
        val location = IntArray(2)
        // A null index marks the whole view. WebView sub-rects use their position instead.
        result[MaskedArea.ViewKey(view, null)] = run {
          view.getLocationInWindow(location)
          Rect(
            location[0],
            location[1],
            view.width + location[0],
            view.height + location[1]
          )
        }

        if (view is ViewGroup && view.clipChildren) {
          // We do NOT recurse because we assume the parent's mask rect covers everything.
          continue
        }
        // If clipChildren is false, fall through to recurse and capture children.
      } else if (view is WebView) {
        // Collect sub-rects for WebView content
        val latch = CountDownLatch(1)
        val resultHolder = Ref<List<Rect>>()
        resultHolder.value = emptyList<Rect>()
        // The await has no timeout and the task runs on the view's UI thread. Calling this from
        // that thread therefore blocks forever.
        view.post(DispatchRunnable11(view, latch, resultHolder))

        latch.await()

        // Add WebView rects with virtual IDs
        resultHolder.value.forEachIndexed { index, rect ->
          result[MaskedArea.ViewKey(view, index)] = rect
        }
      }

      // --- Recursion for Safe Containers ---
      // Only reach here if NOT masked OR if masked but ClipChildren is FALSE
      if (shouldMask != false && view is ViewGroup) {
        // Children are scanned only when shouldMask is null, or when it is true and children are
        // not clipped. A view resolved to false never has its children scanned.
        collectMaskedRects(view, result)
      }
    }
  }

  /**
   * DEFAULT removes the class rule, so views of that class fall through to null.
   */
  internal fun applySensitivityToClasses(
    sensitivity: SmartlookSensitivity,
    classes: Array<out Class<*>>
  ) {
    classes.forEach { clazz ->
      when (sensitivity) {
        SmartlookSensitivity.SENSITIVE -> sensitivityRules.put(clazz, true)
        SmartlookSensitivity.NOT_SENSITIVE -> sensitivityRules.put(clazz, false)
        SmartlookSensitivity.DEFAULT -> clazz.let { sensitivityRules.remove(it) }
      }
    }
  }

  /**
   * DEFAULT drops the override so tags and class rules decide again. WeakHashMap keys do not keep
   * views alive.
   */
  internal fun applySensitivityToViews(
    sensitivity: SmartlookSensitivity,
    views: Array<out View>
  ) {
    views.forEach { view ->
      when (sensitivity) {
        SmartlookSensitivity.SENSITIVE -> maskedViews[view] = true
        SmartlookSensitivity.NOT_SENSITIVE -> maskedViews[view] = false
        SmartlookSensitivity.DEFAULT -> maskedViews.remove(view)
      }
    }
  }

}
