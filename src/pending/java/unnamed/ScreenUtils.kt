/*
 * Screen-size helpers: converts dp to pixels, reads window lists out of a window-manager object by
 * field name, and picks a width or height from an orientation, preferring the two nullable
 * override fields over system display metrics. The StringHandler members do nothing and report
 * false.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.WindowManager.LayoutParams

object ScreenUtils : StringHandler {

  /**
   * Override used in place of system pixel sizes when non-null; callers can set these directly as
   * static fields.
   */
  @JvmField
  var landscapeDimension: Float? = null
  @JvmField
  var portraitDimension: Float? = null

  @JvmStatic
  fun dpToPx(dp: Float): Float {
    val resources = Resources.getSystem()
    // Scales by system display density, so 10dp at density 2 gives 20px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
  }

  @JvmStatic
  @Throws(NoSuchFieldException::class, IllegalAccessException::class)
  fun getWindowLayoutParams(window: Any): Array<LayoutParams>? {
    val layoutParams = ArrayList<LayoutParams>()
    // Reads the mParams field through InstanceCreator; a null field yields null, any element that
    // is not LayoutParams throws, and run executes only when forEach ran on a non-null list.
    return ((InstanceCreator.getFieldValue("mParams", window) as ArrayList<*>?)?.forEach {
      layoutParams.add(it as LayoutParams
      )
    }?.run { layoutParams.toTypedArray() })
  }

  @JvmStatic
  @Throws(NoSuchFieldException::class, IllegalAccessException::class)
  fun getRootViews(windowManager: Any): Array<Any>? {
    val rootViews = ArrayList<Any>()
    // Same pattern as getWindowLayoutParams, on the mRoots field.
    return ((InstanceCreator.getFieldValue("mRoots", windowManager) as ArrayList<*>?)?.forEach {
      rootViews.add(it as Any)
    }?.run { rootViews.toTypedArray() })
  }

  @JvmStatic
  fun getWidth(orientation: Rotation?): Float {
    // The subject is either a Rotation or the system configuration's Int orientation, so both
    // kinds appear as branches; anything unmatched maps to 0.
    val deviceOrientation: Int = when (orientation ?: Resources.getSystem().configuration.orientation) {
      Rotation.Landscape -> 2
      Rotation.LandscapeReserved -> 2
      Rotation.Portrait -> 1
      Rotation.PortraitReserved -> 1
      Configuration.ORIENTATION_PORTRAIT -> 1
      Configuration.ORIENTATION_LANDSCAPE -> 2
      else -> 0
    }

    // An unknown orientation is treated like code 1 before CompatHelper.decrement picks the
    // branch.
    val orientationDependentSize = CompatHelper.decrement(
        if (deviceOrientation == 0) 1 else deviceOrientation
    )
    return when (orientationDependentSize) {
      // Width uses portraitDimension for 0 and landscapeDimension for 1, while getHeight uses the
      // reverse.
      0 -> portraitDimension ?: Resources.getSystem().displayMetrics.widthPixels.toFloat()
      1 -> landscapeDimension ?: Resources.getSystem().displayMetrics.widthPixels.toFloat()
      else -> {
        InternalLogger.noWhenBranchMatched()
        0F
      }
    }
  }

  @JvmStatic
  fun getHeight(orientation: Rotation?): Float {
    val deviceOrientation: Int = when (orientation ?: Resources.getSystem().configuration.orientation) {
      Rotation.Landscape -> 2
      Rotation.LandscapeReserved -> 2
      Rotation.Portrait -> 1
      Rotation.PortraitReserved -> 1
      Configuration.ORIENTATION_PORTRAIT -> 1
      Configuration.ORIENTATION_LANDSCAPE -> 2
      else -> 0
    }

    val orientationDependentSize = CompatHelper.decrement(
        if (deviceOrientation == 0) 1 else deviceOrientation
    )
    return when (orientationDependentSize) {
      0 -> landscapeDimension ?: Resources.getSystem().displayMetrics.heightPixels.toFloat()
      1 -> portraitDimension ?: Resources.getSystem().displayMetrics.heightPixels.toFloat()
      else -> {
        InternalLogger.noWhenBranchMatched()
        0F
      }
    }
  }

  /**
   * StringHandler members are no-ops: nothing is handled and every query answers false.
   */
  override fun handle(value: String) {
  }

  override fun evaluate(value: String, input: EvaluationInput): Any = false

  override suspend fun handlePair(first: String, second: String): Boolean = false

  override fun isHandled(value: String): Boolean = false
}
