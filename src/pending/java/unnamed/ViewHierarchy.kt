/*
 * Reads an activity's on-screen windows by reflection and names views and screens. getWindows
 * pulls root views and layout params from the window manager's global field, turns shown roots
 * into WindowInfo records, then reorders them with sortWindows. Hit tests use on-screen bounds
 * with a 30-pixel slack. Names come from fallback chains of tags, resource names, click-handler
 * names and tab descriptions. The only state is the shared fallback list returned whenever no
 * windows are found.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.annotation.IdRes

import com.google.android.material.tabs.TabLayout
import com.smartlook.sdk.smartlook.R
import com.smartlook.sdk.smartlook.core.api.model.SmartlookNamedController

object ViewHierarchy {

    val windows: ArrayList<WindowInfo> = arrayListOf()

    fun getWindows(activity: Activity): ArrayList<WindowInfo> {
        // Any step that yields null or throws, and an empty result, ends at the fallback list, so
        // every failure returns that same instance.
        try {
            val windowManager = activity.windowManager
            val windowManagerImpl = getFieldValue("mGlobal", windowManager)
            if (windowManagerImpl != null) {
                val shownViews = windowManagerImpl.getRootViews()
                if (shownViews != null) {
                    val windowLayoutParams = windowManagerImpl.getWindowLayoutParams()
                    if (windowLayoutParams != null) {
                        val windows = collectWindowInfos(shownViews, windowLayoutParams)
                        if (windows.isNotEmpty()) {
                            sortWindows(windows)
                            return windows
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Reflection failures fall back to the shared empty list.
        }
        return this.windows
    }

    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun collectWindowInfos(
        shownViews: Array<Any>,
        windowLayoutParams: Array<WindowManager.LayoutParams>
    ): ArrayList<WindowInfo> {
        val windows = arrayListOf<WindowInfo>()
        // Root views and layout params are paired by index, so the arrays must be parallel; hidden
        // roots are skipped, so output positions can differ from input ones.
        shownViews.forEachIndexed { index, windowView ->
            val rootView = getFieldValue("mView", windowView) as View

            if (rootView.isShown) {
                // The owner is first sought as a Window through paired class-name and field-name
                // candidates, then as a PopupWindow, and stays null when neither lookup finds one.
                val owner = getTypedFieldValue(
                    rootView,
                    listOf(
                        null,
                        "com.android.internal.policy.PhoneWindow\$DecorView",
                        "com.android.internal.policy.impl.PhoneWindow\$DecorView"
                    ),
                    listOf("mWindow", "this\$0", "this\$0"),
                    Window::class.java
                ) as Window? ?: getTypedFieldValue(
                    rootView,
                    listOf(
                        "android.widget.PopupWindow\$PopupDecorView",
                        "android.widget.PopupWindow\$PopupViewContainer"
                    ),
                    listOf("this\$0", "this\$0"),
                    PopupWindow::class.java
                ) as PopupWindow?
                windows += WindowInfo(
                    view = rootView,
                    bounds = getScreenBounds(rootView),
                    params = windowLayoutParams[index],
                    controller = owner
                )
            }
        }
        return windows
    }

    /**
     * Moves the base application window of the same activity in front of each application window.
     */
    fun sortWindows(windows: ArrayList<WindowInfo>) {
        // Example: [application A, panel, base A] becomes [base A, application A, panel]; the
        // application window then sits at i+1, and the inner search starts past it.
        if (windows.size > 1) {
            for (i in 0 until windows.size - 1) {
                if (windows[i].params.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                    // An application window whose activity can't be resolved ends the whole sort,
                    // leaving later windows in their current order.
                    val appWindowContext = windows[i].view.context.findActivity() ?: return
                    for (j in i + 1 until windows.size) {
                        val window = windows[j]
                        if (window.params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                            val context = window.view.context.findActivity()
                            if (context === appWindowContext) {
                                windows.remove(window)
                                windows.add(i, window)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: a view at screen (100, 200) that is 50 wide and 40 high gives Rect(100, 200, 150,
     * 240).
     */
    fun getScreenBounds(view: View): Rect {
        val screenLocation = IntArray(2)
        view.getLocationOnScreen(screenLocation)
        return Rect(
            screenLocation[0],
            screenLocation[1],
            screenLocation[0] + view.width,
            screenLocation[1] + view.height
        )
    }

    /**
     * Returns the first candidate from getVisibleChildren(false), in that order, whose slack
     * bounds contain the point and whose own visibility is VISIBLE, or null if none.
     */
    fun findViewAt(parentView: ViewGroup, x: Int, y: Int): View? =
        parentView
            .getVisibleChildren(false)
            .firstOrNull { isTouchableAt(x, it, y) && it.visibility == View.VISIBLE }

    /**
     * Returns true if the point, or a point 30 pixels away along one axis, lies inside the view.
     */
    fun isTouchableAt(x: Int, view: View, y: Int): Boolean {
        // Rect.contains excludes the right and bottom edges. With bounds (100, 200, 150, 240),
        // x=170 y=220 hits via x-30=140, but x=170 y=260 misses, since diagonal offsets aren't
        // tested.
        val bounds = getScreenBounds(view)
        return bounds.contains(x, y) || bounds.contains(x - 30, y) || bounds.contains(x, y - 30)
                || bounds.contains(x + 30, y) || bounds.contains(x, y + 30)
    }

    fun getScreenName(activity: Activity?): String {
        // Activities implementing the named-controller interface supply their own name; others use
        // a string tag within three levels below the content view, then the class simple name,
        // then "unknown" for a null activity.
        return when (activity) {
            is SmartlookNamedController -> {
                activity.getCustomName()
            }
            else -> {
                val rootView = try {
                    activity?.findViewById<View>(android.R.id.content)
                } catch (e: Exception) {
                    null
                }
                findTagRecursive(
                    R.id.smartlook_custom_controller_name,
                    rootView,
                    3
                ) ?: activity?.javaClass?.simpleName ?: "unknown"
            }
        }
    }

    /**
     * The view itself is checked before its children; at maxDepth 0 it is checked but not
     * descended, and a non-String tag under resId throws ClassCastException.
     */
    fun findTagRecursive(@IdRes resId: Int, view: View?, maxDepth: Int): String? {
        if (view != null) {
            val tag = view.getTag(resId)
            if (tag != null) {
                return tag as String
            }
            if (maxDepth > 0 && view is ViewGroup) {
                // These list operations are eager, so every child subtree is searched before the
                // first non-null result in child order is taken.
                return (0 until view.childCount)
                    .map { view.getChildAt(it) }
                    .map { findTagRecursive(resId, it, maxDepth - 1) }
                    .filterNotNull()
                    .firstOrNull()
            }
        }
        return null
    }

    /**
     * Tries, in order, the custom-name tag when considerCustomName is true, the resource entry
     * name, the reflected click-handler method name, a tab description, and finally "-".
     */
    fun getViewName(view: View, considerCustomName: Boolean): String {
        val customName = if (considerCustomName) view.getTag(R.id.smartlook_custom_name) else null
        return if (considerCustomName && customName != null) {
            customName.toString()
        } else {
            // The handler name is read only when a click listener is set, through three reflected
            // fields; a null at any step or any exception gives null.
            getResourceEntryName(view) ?: if (view.hasOnClickListeners()) {
                try {
                    getFieldValue("mListenerInfo", view)
                        ?.let { getFieldValue("mOnClickListener", it) }
                        ?.let { getFieldValue("mMethodName", it) as String? }
                } catch (e: Exception) {
                    null
                }
            } else null
        } ?: run {
            if (ClassPresenceCache.isClassAvailable("com.google.android.material.tabs.TabLayout", true)) {
                when (view) {
                    is TabLayout.TabView -> {
                        var tab: TabLayout.Tab? = null

                        try {
                            tab = getFieldValue("tab", view) as TabLayout.Tab
                        } catch (e: Exception) {
                            // The tab stays unknown when its field can't be read.
                        }

                        var tabLayoutView: View? = null

                        // Walk up at most three ancestors looking for the TabLayout.
                        var current: View = view
                        for (i in 0..2) {
                            val parent = current.parent as? View ?: break
                            if (parent is TabLayout) {
                                tabLayoutView = parent
                                break
                            }
                            current = parent
                        }

                        var tabLayoutViewName: String? = null

                        if (tabLayoutView != null) {
                            tabLayoutViewName = getResourceEntryName(tabLayoutView)
                        }

                        // Without a found TabLayout or its resource name the literal is used, for
                        // example "TabLayout position=[2] tag=[-]" for an untagged tab.
                        if (tabLayoutViewName == null) {
                            tabLayoutViewName = "TabLayout"
                        }

                        "%s position=[%s] tag=[%s]".format(
                            tabLayoutViewName,
                            tab?.position ?: "-",
                            tab?.tag ?: "-"
                        )
                    }
                    else -> null
                }
            } else null
        } ?: "-"
    }

    fun collectShownViews(shownViews: Array<Any>): ArrayList<View> {
        val views = ArrayList<View>()
        // Roots whose view field can't be read or isn't a View are dropped, and only shown views
        // are kept, in their original order.
        shownViews.mapNotNull {
            try {
                getFieldValue("mView", it) as View
            } catch (e: Exception) {
                null
            }
        }.filter { it.isShown }.forEach { views.add(it) }
        return views
    }

    /**
     * Returns the entry part of the view's resource name, or null for small or unknown ids.
     */
    fun getResourceEntryName(view: View?): String? {
        // Ids of 10 or below, View.NO_ID included, give null. Example: the resource name
        // "app:id/submit" yields "submit"; an id missing from resources also gives null.
        if (view != null && view.id > 10) {
            return try {
                view.context.resources.getResourceName(view.id).split("/").last()
            } catch (e: Resources.NotFoundException) {
                null
            }
        }
        return null
    }
}
