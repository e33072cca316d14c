/*
 * Builds a full-screen developer settings overlay: a vertical LinearLayout with a toolbar above a
 * scroll view of titled sections, where each entry gets a title, a description and a click
 * handler. showIn puts the screen on top of the activity content, and the toolbar's back arrow
 * takes it off again by removing it from its parent. Handlers in the companion object receive the
 * screen or the activity and forward to the SDK's ad API, to DeveloperSettingsHelper or to other
 * inspector screens. Some handlers rewrite the tapped entry's text2 description afterwards. Entry
 * descriptions are otherwise computed once, while the list is built.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.AdRepositoryInspectorScreen
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.widget.X3MToolbar
import com.weldedor.android.xmediator.core.debuggingsuite.memory.view.MemoryInspectorScreen
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.runBlocking

/**
 * Layout inflation has no (Context, AttributeSet) constructor to use, because the first parameter
 * is an Activity and isLoomit has no default, so the screen has to be created in code, as showIn
 * does.
 */
@SuppressLint("ViewConstructor")
class DeveloperSettingsScreen @JvmOverloads constructor(
    activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    isLoomit: Boolean
) : LinearLayout(activity, attrs, defStyleAttr, defStyleRes) {
    /**
     * The order matters: the toolbar is added before the scroll view, so in this vertical layout
     * it sits on top and the scroll view takes the space below it.
     */
    init {
        setupScreenView(context)
        addToolbar(context, isLoomit)
        setupScrollView(activity)
    }

    private fun setupScreenView(context: Context) {
        orientation = VERTICAL
        // Being clickable, the overlay consumes touches, so taps on empty areas don't fall through
        // to the activity views underneath.
        isClickable = true
        fitsSystemWindows = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.com_weldedor_color_background))
    }

    /**
     * Fills one vertical stackLayout with every section and entry, then puts it inside the
     * ScrollView at the end, so the list can scroll past the screen height.
     */
    private fun setupScrollView(activity: Activity) {
        val scrollView = ScrollView(context)
        orientation = VERTICAL
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val stackLayout = LinearLayout(context)
        stackLayout.orientation = VERTICAL

        addTitle(stackLayout, "X3M Tools")
        // Each handler gets the tapped view and a selected value; entries that pass an empty list
        // ignore the selection.
        addItem(
            stackLayout,
            "Smart Buffer",
            "Ad Repository inspector",
            onClickHandler = { _, _ ->
                openAdRepositoryInspector(
                    activity
                )
            },
            listOf()
        )

        // The memory status is read once here; showMemoryInspector passes a callback that later
        // rewrites this description in place.
        addItem(
            stackLayout,
            "Memory Inspector",
            memoryMonitorStatusText(),
            onClickHandler = { view, _ ->
                showMemoryInspector(activity, this, view)
            },
            listOf()
        )

        // getGoogleAppId can return null, as the null check in copyGoogleAppId shows; calling
        // toString() on null here shows the text "null" instead of an id.
        addItem(
            stackLayout,
            "Google App Id",
            getGoogleAppId(context).toString(),
            onClickHandler = { view, _ ->
                copyGoogleAppId(this)
            },
            listOf()
        )

        addItem(
            stackLayout,
            "Dump JNI",
            "Logs the content of the JNI table to the console",
            onClickHandler = { view, selected ->
                dumpJniTables(this)
            },
            listOf()
        )

        addItem(
            stackLayout,
            "Clear Cookies",
            "Remove all stored cookies from the sdk",
            onClickHandler = { view, selected ->
                showCookiesClearedToast(this)
            },
            listOf()
        )

        // The stored code is read while the list is built: null shows "Not set", while a code such
        // as "ES" shows "Current fake country code (ES)".
        addItem(
            stackLayout,
            "Set fake country code",
            if (DeveloperSettingsHelper.getCustomCountryCode() == null) "Not set" else "Current fake country code (${DeveloperSettingsHelper.getCustomCountryCode()})",
            onClickHandler = { view, selected ->
                openCountryCodeDialog(this)
            },
            listOf()
        )

        // The Xifa entry is only shown once the service locator is initialized
        if (ServiceLocator.isInitialized()) {
            // addXifaItem is a suspend function, so runBlocking waits for it on the calling
            // thread; this keeps the Xifa entry right after the country code entry, before the
            // divider is added.
            runBlocking {
                addXifaItem(stackLayout, this@DeveloperSettingsScreen)
            }
        }

        // This is the only divider; the later sections are separated by their titles alone.
        addDivider(stackLayout)

        addTitle(stackLayout, "X3M Simplified API")

        // These four entries call the SDK's static ad API directly, and readiness is queried on
        // each tap rather than cached.
        addItem(
            stackLayout,
            "Is ready any Interstitial?",
            "Calls XMediatorAds.Interstitial.isReady() SDK API",
            onClickHandler = { view, selected ->
                showInterstitialReadyToast(this)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Show any Interstitial",
            "Calls XMediatorAds.Interstitial.show() SDK API",
            onClickHandler = { view, _ ->
                showInterstitialAd(activity)
            },
            listOf()
        )

        addItem(
            stackLayout,
            "Is ready any Rewarded?",
            "Calls XMediatorAds.Rewarded.isReady() SDK API",
            onClickHandler = { view, selected ->
                showRewardedReadyToast(this)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Show any Rewarded",
            "Calls XMediatorAds.Rewarded.show() SDK API",
            onClickHandler = { view, _ ->
                showRewardedAd(activity)
            },
            listOf()
        )

        // The network tools delegate to DeveloperSettingsHelper, most with the screen's context,
        // two with the activity, and the last with only the selected platform.
        addTitle(stackLayout, "Network's SDK Tools")
        addItem(
            stackLayout,
            "Open Google's AdInspector",
            "Launches Google's AdInspector",
            onClickHandler = { view, _ ->
                openGoogleAdInspector(this)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Open Max's Mediation Debugger",
            "Launches Mediation Debugger",
            onClickHandler = { view, _ ->
                openMaxMediationDebugger(this)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Open Max's Creative Debugger",
            "Launches Creative Debugger",
            onClickHandler = { view, _ ->
                openCreativeDebugger(this)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Open LevelPlay's Test Suite",
            "Launches Levelplay's Integration Test Suite",
            onClickHandler = { view, _ ->
                openLevelPlayTestSuite(this)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Show logs of LevelPlay's Integration Helper",
            "Logs Levelplay's Integration Helper",
            onClickHandler = { view, _ ->
                openLevelPlayIntegrationHelper(this)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Open Fairbid Test suite",
            "Launches Test suite",
            onClickHandler = { view, _ ->
                openFairbidTestSuite(activity)
            },
            listOf()
        )
        addItem(
            stackLayout,
            "Open Yandex Debug Panel",
            "Launches Debug Panel",
            onClickHandler = { view, _ ->
                openYandexDebugPanel(activity)
            },
            listOf()
        )
        // This is the only entry with options; the chosen platform string arrives as selectedValue
        // and is forwarded, possibly null, to the helper.
        addItem(
            stackLayout,
            "Open AppHarbr Integration Dashboard",
            "Launches AppHarbr Integration Dashboard",
            onClickHandler = { view, selectedValue ->
                openAppHarbrDashboard(view, selectedValue)
            },
            listOf("admob", "gam", "levelplay", "max")
        )

        // The stack is added only after every entry exists, with MATCH_PARENT in both directions
        // inside the scroll view.
        scrollView.addView(stackLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addToolbar(context: Context, isLoomit: Boolean) {
        // Converts 48dp to pixels with the system display metrics, and toInt truncates the result;
        // at density 2.75 that is 132px, at 1.5 it is 72px.
        val toolbarHeight =
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                Resources.getSystem().displayMetrics
            )).toInt()
        val toolbar = X3MToolbar(context)
        toolbar.setTitle("Developer Settings 🐛")
        // isLoomit only changes the toolbar colour; the entries are the same either way.
        if (isLoomit) {
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.com_weldedor_color_loomit_blue
                )
            )
        } else {
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.com_weldedor_color_x3m_red
                )
            )
        }
        toolbar.showNavigationAsArrow()
        // Back navigation removes the screen from its parent instead of finishing the activity, so
        // the activity beneath stays as it was.
        toolbar.setNavigationAction {
            removeFromParent(this)
        }
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, toolbarHeight))
    }

    companion object {
        /**
         * Adds a new MATCH_PARENT screen to the activity's content; each call puts another
         * instance on top of whatever is already there.
         */
        fun showIn(activity: Activity, isLoomit: Boolean) {
            activity.addContentView(
                DeveloperSettingsScreen(activity, isLoomit = isLoomit),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }

        /**
         * Does nothing when the screen's parent is not a ViewGroup, for example after it has
         * already been removed.
         */
        private fun removeFromParent(screen: DeveloperSettingsScreen) {
            (screen.parent as? ViewGroup)?.removeView(screen)
        }

        private fun openAdRepositoryInspector(activity: Activity) {
            AdRepositoryInspectorScreen.showIn(activity)
        }

        /**
         * A null app id leaves the clipboard untouched; otherwise the id goes to copyToClipboard.
         */
        private fun copyGoogleAppId(screen: DeveloperSettingsScreen) {
            val googleAppId = getGoogleAppId(screen.context)
            googleAppId?.let {
                copyToClipboard(screen.context, it)
            }
        }

        private fun openGoogleAdInspector(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openGoogleAdInspector(screen.context)
        }

        private fun openMaxMediationDebugger(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openMaxMediationDebugger(screen.context)
        }

        private fun openCreativeDebugger(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openCreativeDebugger(screen.context)
        }

        private fun openLevelPlayTestSuite(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openLevelPlayTestSuite(screen.context)
        }

        private fun openLevelPlayIntegrationHelper(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openLevelPlayIntegrationHelper(screen.context)
        }

        private fun openFairbidTestSuite(activity: Activity) {
            DeveloperSettingsHelper.openFairbidTestSuite(activity)
        }

        private fun showCookiesClearedToast(screen: DeveloperSettingsScreen) {
            // clearCookies runs before the toast is built, and its result is inserted into the
            // toast text unchanged.
            val cookiesCleared = ServiceLocator.clearCookies()
            Toast.makeText(
                screen.context,
                "Cookies were removed : $cookiesCleared",
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun openAppHarbrDashboard(view: View, selectedPlatform: String?) {
            DeveloperSettingsHelper.openAppHarbrIntegrationDashboard(selectedPlatform)
        }

        private fun dumpJniTables(screen: DeveloperSettingsScreen) {
            dumpJniReferenceTables()
        }

        /**
         * dalvik.system.VMDebug is not part of the public API, so the class is looked up by name
         * and the method is made accessible; any Throwable from the lookup or the call is caught
         * and logged instead of reaching the click handler.
         */
        private fun dumpJniReferenceTables() {
            try {
                // VMDebug.dumpReferenceTables is reached through reflection
                Class.forName("dalvik.system.VMDebug").getDeclaredMethod("dumpReferenceTables").also { it.isAccessible = true }.invoke(null)
            } catch (e: Throwable) {
                XMediatorLogger.error(Category.debuggingSuite) { "Couldn't dump JNI tables: $e" }
            }
        }

        private fun showInterstitialReadyToast(screen: DeveloperSettingsScreen) {
            // The result is logged at debug level and also shown in a toast, so it can be checked
            // in the console as well as on screen.
            val isInterstitialReady = XMediatorAds.interstitial.isReady()
            XMediatorLogger.debug(Category.debuggingSuite) { "Is any Interstitial ready: $isInterstitialReady" }
            Toast.makeText(
                screen.context,
                "Interstitial is ready: $isInterstitialReady",
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showRewardedReadyToast(screen: DeveloperSettingsScreen) {
            val isRewardedReady = XMediatorAds.rewarded.isReady()
            XMediatorLogger.debug(Category.debuggingSuite) { "Is any Rewarded ready: $isRewardedReady" }
            Toast.makeText(
                screen.context,
                "Rewarded is ready: $isRewardedReady",
                Toast.LENGTH_SHORT
            ).show()
        }

        private fun showInterstitialAd(activity: Activity) {
            XMediatorAds.interstitial.show(activity)
        }

        private fun showRewardedAd(activity: Activity) {
            XMediatorAds.rewarded.show(activity)
        }

        private fun openCountryCodeDialog(screen: DeveloperSettingsScreen) {
            screen.showCountryCodeDialog()
        }

        private fun showMemoryInspector(
            activity: Activity,
            screen: DeveloperSettingsScreen,
            view: View
        ) {
            // The trailing lambda is a callback handed to the memory inspector; when it runs,
            // refreshMemoryStatus rewrites the Memory Inspector entry's description with a fresh
            // status.
            MemoryInspectorScreen.showIn(
                activity
            ) {
                refreshMemoryStatus(screen, view)
            }
        }

        private fun refreshMemoryStatus(
            screen: DeveloperSettingsScreen,
            view: View
        ) {
            // Relies on the tapped entry view holding its description in a TextView with id text2,
            // the same lookup that refreshXifaDescription uses.
            view.findViewById<TextView>(R.id.text2).text = memoryMonitorStatusText()
        }
    }

    /**
     * This is a member function rather than a companion one because it needs the screen's context
     * for both the EditText and the dialog.
     */
    fun showCountryCodeDialog() {
        val input = EditText(context).apply {
            hint = "Enter country code, or empty to reset"
            // Prefills the field with the stored code so it can be edited; with no code set, only
            // the hint shows.
            if (DeveloperSettingsHelper.getCustomCountryCode() != null) {
                setText(DeveloperSettingsHelper.getCustomCountryCode())
            }
        }

        AlertDialog.Builder(context)
            .setTitle("Set fake country")
            .setView(input)
            .setPositiveButton("Set") { dialog, _ ->
                val text = input.text.toString()
                // Blank input, either empty or only spaces like "  ", resets the code to null; any
                // other text is stored as typed without trimming, so " es" keeps its space.
                if (text.isNotBlank()) {
                    DeveloperSettingsHelper.setFakeCountryCode(text)
                } else {
                    DeveloperSettingsHelper.setFakeCountryCode(null)
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
