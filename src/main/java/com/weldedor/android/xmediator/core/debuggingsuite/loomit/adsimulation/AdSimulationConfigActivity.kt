/*
 * Lets a developer switch ad simulation on or off and set simulated timings, a load error and
 * present errors per ad format. onCreate reads the stored values from DeveloperSettingsHelper into
 * the views, and onPause writes the views back. initViews must run first: it binds every lateinit
 * view and attaches the listeners that show or hide sections as the switches change.
 * initialAdSimulationEnabled is captured once at creation and serves as the baseline for both the
 * on-screen restart notice and the toast shown on pause.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar

internal class AdSimulationConfigActivity : Activity() {
    private lateinit var switchAdSimulation: Switch
    private lateinit var containerParameters: LinearLayout
    private lateinit var containerLoadSimulation: LinearLayout
    private lateinit var containerShowSimulation: LinearLayout
    private lateinit var textRestartRequired: TextView
    private lateinit var editLoadTime: EditText
    private lateinit var editExpirationTime: EditText
    private lateinit var editOpenTime: EditText
    private lateinit var editShowTime: EditText
    private lateinit var editImpressionTime: EditText
    private lateinit var editClickTime: EditText
    private lateinit var editCloseTime: EditText
    private lateinit var editRewardTime: EditText
    private lateinit var editExceptionTime: EditText
    private lateinit var switchLoadError: Switch
    private lateinit var checkDevelopMode: CheckBox
    private lateinit var headerPresentError: LinearLayout
    private lateinit var arrowPresentError: ImageView
    private lateinit var containerAdFormat: LinearLayout
    private lateinit var checkInterstitial: CheckBox
    private lateinit var checkRewarded: CheckBox
    private lateinit var checkAppOpen: CheckBox

    /**
     * The enabled state when the screen opened. A switch value that differs from it means the
     * change only takes effect after the app restarts.
     */
    private var initialAdSimulationEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_weldedor_layout_activity_ad_simulation_config)
        configureActionBar(R.string.com_weldedor_string_title_ad_simulation_config, true, false)
        initViews()

        // Keys missing from the stored map leave their fields empty, and onPause turns empty text
        // back into null through toLongOrNull.
        val params = DeveloperSettingsHelper.getAdSimulationLoadParams()

        initialAdSimulationEnabled = DeveloperSettingsHelper.getAdSimulationEnabled()

        editLoadTime.setText(params["load_time"] ?: "")
        editExpirationTime.setText(params["expiration_time"] ?: "")
        editOpenTime.setText(params["open_time"] ?: "")
        editShowTime.setText(params["show_time"] ?: "")
        editImpressionTime.setText(params["impression_time"] ?: "")
        editClickTime.setText(params["click_time"] ?: "")
        editCloseTime.setText(params["close_time"] ?: "")
        editRewardTime.setText(params["reward_time"] ?: "")
        editExceptionTime.setText(params["exception_time"] ?: "")

        // Either stored key on its own turns the load-error switch on.
        val hasLoadError = params["load_error_code"] != null || params["load_error_name"] != null
        switchLoadError.isChecked = hasLoadError

        // Formats are stored as AdType values joined by commas, the same form onPause builds, so
        // checking two boxes saves "x,y" and split gives back both entries. An absent key means no
        // box is checked.
        val selectedFormats = params["present_error_ad_format"]?.split(",") ?: emptyList()
        // Listeners are already attached, so checking any format here runs onFormatCheckChanged,
        // which turns off the load-error switch set just above.
        checkInterstitial.isChecked = selectedFormats.contains(AdType.INTERSTITIAL.value)
        checkRewarded.isChecked = selectedFormats.contains(AdType.REWARDED.value)
        checkAppOpen.isChecked = selectedFormats.contains(AdType.APP_OPEN.value)

        // Only a stored value of "true", in any letter case, checks the box. Any other value, or
        // no value, leaves it unchecked.
        checkDevelopMode.isChecked = params["develop_mode"]?.toBoolean() ?: false

        // The switch listener runs only if this changes the switch's state, so section visibility
        // may stay as the layout defines it. The restart notice is therefore updated directly; at
        // this point it is always hidden.
        switchAdSimulation.isChecked = initialAdSimulationEnabled
        updateRestartRequiredMessage(switchAdSimulation.isChecked)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs every time the screen leaves the foreground, not only when it finishes, so leaving the
     * screen is what saves the settings.
     */
    override fun onPause() {
        super.onPause()

        val newAdSimulationEnabled = switchAdSimulation.isChecked

        // Example: opened disabled, switched on, then paused gives a toast saying a restart is
        // needed to enable. Switching it back off before pausing shows no toast.
        val restartRequired = newAdSimulationEnabled != initialAdSimulationEnabled
        // The enabled flag is saved whether or not it changed.
        DeveloperSettingsHelper.setAdSimulationEnabled(newAdSimulationEnabled)
        if (restartRequired) {
            val messageRes = if (newAdSimulationEnabled) {
                R.string.com_weldedor_string_ad_simulation_restart_required_enabled
            } else {
                R.string.com_weldedor_string_ad_simulation_restart_required_disabled
            }
            Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
        }

        if (newAdSimulationEnabled) {
            // The present-error code and name are set only when at least one format box is
            // checked. Otherwise all three present-error values are null.
            val simulatedErrorCode = if (isAnyAdFormatChecked()) 9999 else null
            val simulatedErrorName = if (isAnyAdFormatChecked()) "This is a simulated ad error" else null
            val selectedFormats = if (isAnyAdFormatChecked()) {
                buildList {
                    if (checkInterstitial.isChecked) add(AdType.INTERSTITIAL.value)
                    if (checkRewarded.isChecked) add(AdType.REWARDED.value)
                    if (checkAppOpen.isChecked) add(AdType.APP_OPEN.value)
                }.joinToString(",")
            } else {
                null
            }
            // With the toggle off, the timing, load-error and develop-mode sections are hidden by
            // onAdSimulationSwitchChanged. For that reason they are saved as null or false here,
            // and only the present-error settings are kept.
            if (XMediatorToggles.debuggingSuiteDeveloperSettings) {
                // Each time field is parsed with toLongOrNull, so empty or non-integer text such
                // as "1.5" is saved as null rather than failing.
                DeveloperSettingsHelper.saveAdSimulationLoadParams(
                    loadTime = editLoadTime.text.toString().toLongOrNull(),
                    expirationTime = editExpirationTime.text.toString().toLongOrNull(),
                    openTime = editOpenTime.text.toString().toLongOrNull(),
                    showTime = editShowTime.text.toString().toLongOrNull(),
                    impressionTime = editImpressionTime.text.toString().toLongOrNull(),
                    clickTime = editClickTime.text.toString().toLongOrNull(),
                    closeTime = editCloseTime.text.toString().toLongOrNull(),
                    rewardTime = editRewardTime.text.toString().toLongOrNull(),
                    exceptionTime = editExceptionTime.text.toString().toLongOrNull(),
                    loadErrorCode = if (switchLoadError.isChecked) 9999 else null,
                    loadErrorName = if (switchLoadError.isChecked) "This is a simulated ad error" else null,
                    presentErrorCode = simulatedErrorCode,
                    presentErrorName = simulatedErrorName,
                    developMode = checkDevelopMode.isChecked,
                    presentErrorAdFormat = selectedFormats,
                )
            } else {
                DeveloperSettingsHelper.saveAdSimulationLoadParams(
                    loadTime = null,
                    expirationTime = null,
                    openTime = null,
                    showTime = null,
                    impressionTime = null,
                    clickTime = null,
                    closeTime = null,
                    rewardTime = null,
                    exceptionTime = null,
                    loadErrorCode = null,
                    loadErrorName = null,
                    presentErrorCode = simulatedErrorCode,
                    presentErrorName = simulatedErrorName,
                    developMode = false,
                    presentErrorAdFormat = selectedFormats,
                )
            }
        } else {
            // Turning simulation off drops every stored parameter, so the fields open empty next
            // time.
            DeveloperSettingsHelper.clearAdSimulationLoadParams()
        }
    }

    private fun initViews() {
        switchAdSimulation = findViewById(R.id.switchAdSimulation)
        containerLoadSimulation = findViewById(R.id.containerLoadSimulation)
        containerShowSimulation = findViewById(R.id.containerShowSimulation)
        containerParameters = findViewById(R.id.containerParameters)
        textRestartRequired = findViewById(R.id.textRestartRequired)
        editLoadTime = findViewById(R.id.editLoadTime)
        editExpirationTime = findViewById(R.id.editExpirationTime)
        editOpenTime = findViewById(R.id.editOpenTime)
        editShowTime = findViewById(R.id.editShowTime)
        editImpressionTime = findViewById(R.id.editImpressionTime)
        editClickTime = findViewById(R.id.editClickTime)
        editCloseTime = findViewById(R.id.editCloseTime)
        editRewardTime = findViewById(R.id.editRewardTime)
        editExceptionTime = findViewById(R.id.editExceptionTime)
        switchLoadError = findViewById(R.id.switchLoadError)
        checkDevelopMode = findViewById(R.id.checkDevelopMode)
        headerPresentError = findViewById(R.id.headerPresentError)
        arrowPresentError = findViewById(R.id.arrowPresentError)
        containerAdFormat = findViewById(R.id.containerAdFormat)
        checkInterstitial = findViewById(R.id.checkInterstitial)
        checkRewarded = findViewById(R.id.checkRewarded)
        checkAppOpen = findViewById(R.id.checkAppOpen)

        // Each listener receives the new checked state. The handlers below keep the related
        // sections consistent with it.
        switchAdSimulation.setOnCheckedChangeListener { _, isChecked -> onAdSimulationSwitchChanged(isChecked) }
        checkDevelopMode.setOnCheckedChangeListener { _, isChecked -> onDeveloperModeChanged(isChecked) }
        // Tapping the header flips the format list between open and closed.
        headerPresentError.setOnClickListener { setAdFormatContainerVisible(containerAdFormat.visibility != View.VISIBLE) }
        checkInterstitial.setOnCheckedChangeListener { _, isChecked -> onFormatCheckChanged(isChecked) }
        checkRewarded.setOnCheckedChangeListener { _, isChecked -> onFormatCheckChanged(isChecked) }
        checkAppOpen.setOnCheckedChangeListener { _, isChecked -> onFormatCheckChanged(isChecked) }
    }

    /**
     * The timing sections and the develop-mode box need both the switch and the developer-settings
     * toggle. The present-error header needs only the switch.
     */
    private fun onAdSimulationSwitchChanged(isChecked: Boolean) {
        val showContainers = isChecked && XMediatorToggles.debuggingSuiteDeveloperSettings
        containerLoadSimulation.visibility = if (showContainers) View.VISIBLE else View.GONE
        containerShowSimulation.visibility = if (showContainers) View.VISIBLE else View.GONE
        headerPresentError.visibility = if (isChecked) View.VISIBLE else View.GONE
        // When the switch is turned on, the format list opens only if a format is already checked.
        setAdFormatContainerVisible(isChecked && isAnyAdFormatChecked())
        checkDevelopMode.visibility = if (showContainers) View.VISIBLE else View.GONE
        if (showContainers) {
            // The parameter fields reappear only if develop mode was left checked.
            containerParameters.visibility = if (checkDevelopMode.isChecked) View.VISIBLE else View.GONE
        } else {
            containerParameters.visibility = View.GONE
        }
        // The same rule as onFormatCheckChanged: a checked format keeps the load-error switch off.
        if (isAnyAdFormatChecked()) {
            switchLoadError.isChecked = false
        }
        updateRestartRequiredMessage(isChecked)
    }

    private fun setAdFormatContainerVisible(isVisible: Boolean) {
        // The arrow icon follows the list's visibility: up when open, down when closed.
        containerAdFormat.visibility = if (isVisible) View.VISIBLE else View.GONE
        arrowPresentError.setImageResource(
            if (isVisible) {
                com.drabenex.xmediator.core.R.drawable.com_weldedor_drawable_arrow_up
            } else {
                com.drabenex.xmediator.core.R.drawable.com_weldedor_drawable_arrow_down
            }
        )
    }

    // Simulating a present error turns off the load error simulation
    private fun onFormatCheckChanged(isChecked: Boolean) {
        // isChecked is ignored and all three boxes are tested. Unchecking one box while another
        // stays checked therefore still forces the load error off. Turning the load-error switch
        // on leaves the format boxes as they are.
        if (isAnyAdFormatChecked()) {
            switchLoadError.isChecked = false
        }
    }

    private fun onDeveloperModeChanged(isChecked: Boolean) {
        // The parameter container follows the develop-mode box directly.
        containerParameters.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun isAnyAdFormatChecked(): Boolean {
        return checkInterstitial.isChecked || checkRewarded.isChecked || checkAppOpen.isChecked
    }

    private fun updateRestartRequiredMessage(isChecked: Boolean) {
        // Example: opened disabled and switched on shows the enabled message. Switching back off
        // matches the baseline again and hides the notice.
        if (isChecked != initialAdSimulationEnabled) {
            textRestartRequired.visibility = View.VISIBLE
            val messageRes = if (isChecked) {
                R.string.com_weldedor_string_ad_simulation_restart_required_message_enabled
            } else {
                R.string.com_weldedor_string_ad_simulation_restart_required_message_disabled
            }
            textRestartRequired.text = getString(messageRes)
        } else {
            textRestartRequired.visibility = View.GONE
        }
    }

    companion object {
        fun launch(context: Context) {
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            val intent = Intent(context, AdSimulationConfigActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
