/*
 * Shows a debugging screen with the current privacy and consent values and a summary of
 * per-network consent. The companion's launch starts the screen with a boolean extra. onCreate
 * checks that the SDK is initialized, builds the view model from ServiceLocator services, creates
 * a Main-dispatcher scope and binds the views. It then launches two collectors: the consent
 * collector fills the consent fields and the CMP section, and the networksConsent collector wires
 * the vendor list button and the vendor counts. onDestroy clears the view model and cancels the
 * scope, which stops both collectors.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.privacy.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.Consent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.NetworksConsent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.NetworksConsentService
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.action.GetConsent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.action.GetNetworksConsent
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.CmpProviderNotFound
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PrivacySettingsActivity : Activity() {

    companion object {
        /**
         * Intent extra key. onCreate reads it with a default of false and passes the value on to
         * configureActionBar and NetworksConsentActivity.launch.
         */
        const val EXTRA_IS_LOOMIT = "isLoomit"
        /**
         * Logs the flag, then starts this activity with the flag stored under EXTRA_IS_LOOMIT.
         */
        fun launch(context: Context, isLoomit: Boolean) {
            XMediatorLogger.info(Category.debuggingSuite) { createLogMessage(isLoomit) }
            context.startActivity(Intent(context, PrivacySettingsActivity::class.java).apply {
                putExtra(EXTRA_IS_LOOMIT, isLoomit)
            })
        }

        private fun createLogMessage(isLoomit: Boolean) =
            "Creating PrivacySettingsActivity... isLoomit: $isLoomit"
    }

    /**
     * These fields are nullable because onCreate can return before setting them. onDestroy reaches
     * them only through ?., so its calls do nothing when setup never ran.
     */
    private var viewModel: PrivacySettingsViewModel? = null
    private var scope: CoroutineScope? = null
    private var binding: PrivacySettingsActivityBinding? = null
    private var isLoomit: Boolean = false


    //<editor-fold desc="Android Activity Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the SDK is not initialized, onCreate stops here: no view model, scope or binding is
        // created.
        if (!checkSdkInitializedOrFinish()) return
        isLoomit = intent.getBooleanExtra(EXTRA_IS_LOOMIT, false)
        configureActionBar(R.string.com_weldedor_string_privacy_settings, isLoomit)
        setContentView(R.layout.com_weldedor_layout_activity_privacy_settings)
        viewModel = PrivacySettingsViewModel(
            GetConsent(
                ServiceLocator.mediationStateProvider,
                ServiceLocator.consentInfoProvider,
            ),
            GetNetworksConsent(
                NetworksConsentService(
                    ServiceLocator.x3mNetworkRepository,
                    ServiceLocator.mediationStateProvider,
                ),
            ),
        )
        // This scope belongs to the activity and is cancelled in onDestroy, which also ends both
        // collectors. On Main: the collectors fill the views.
        scope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
        // The binding must exist before the collectors start, because every view write goes
        // through binding?. and would be silently skipped while it is null.
        bindViews()
        scope?.launch {
            viewModel?.consent?.collect {
                // The consent container becomes visible only once the first consent value arrives.
                binding?.consentInformationContainer?.visibility = View.VISIBLE
                binding?.gdprAppliesTextView?.text =
                    if (it.gdprApplies == null) "N/D" else it.gdprApplies.toString()
                binding?.tcStringTextView?.text =
                    if (it.tcString.isNullOrBlank()) {
                        binding?.buttonCopyTcString?.visibility = View.INVISIBLE
                        "N/D"
                    } else {
                        binding?.buttonCopyTcString?.visibility = View.VISIBLE
                        it.tcString
                    }
                binding?.acStringTextView?.text =
                    if (it.acString.isNullOrBlank()) {
                        binding?.buttonCopyAcString?.visibility = View.INVISIBLE
                        "N/D"
                    } else {
                        binding?.buttonCopyAcString?.visibility = View.VISIBLE
                        it.acString
                    }
                // Only null is checked here, so an empty US privacy string shows as empty text
                // rather than "N/D", unlike the TC and AC strings.
                binding?.usPrivacyTextView?.text =
                    if (it.usPrivacyString == null) "N/D" else it.usPrivacyString
                // The toggle is read again on each emission, so the GPP rows follow its value at
                // that moment.
                if (XMediatorToggles.isConsentGppStringEnabled) {
                    binding?.gppStringContainer?.visibility = View.VISIBLE
                    binding?.gppStringTextView?.text =
                        if (it.gppString.isNullOrBlank()) {
                            binding?.buttonCopyGppString?.visibility = View.INVISIBLE
                            "N/D"
                        } else {
                            binding?.buttonCopyGppString?.visibility = View.VISIBLE
                            it.gppString
                        }
                    binding?.gppSectionIdTitle?.visibility = View.VISIBLE
                    binding?.gppSectionIdTextView?.visibility = View.VISIBLE
                    binding?.gppSectionIdTextView?.text =
                        if (it.gppSectionId == null) "N/D" else it.gppSectionId
                } else {
                    // GONE removes all three GPP views from the layout rather than only hiding
                    // them.
                    binding?.gppStringContainer?.visibility = View.GONE
                    binding?.gppSectionIdTitle?.visibility = View.GONE
                    binding?.gppSectionIdTextView?.visibility = View.GONE
                }
                // The user-consent row depends on tcString being null, not blank. For example,
                // tcString = "" shows "N/D" in the TC field above, hides its copy button and still
                // hides this row.
                if (it.tcString == null) {
                    binding?.hasUserConsentFlagTitle?.visibility = View.VISIBLE
                    binding?.hasUserConsentFlag?.visibility = View.VISIBLE
                    val hasUserConsent = it.consentInformation.hasUserConsent
                    if (hasUserConsent == null) {
                        binding?.hasUserConsentFlag?.text = "N/D"
                    } else {
                        binding?.hasUserConsentFlag?.text = hasUserConsent.toString()
                    }
                } else {
                    binding?.hasUserConsentFlagTitle?.visibility = View.GONE
                    binding?.hasUserConsentFlag?.visibility = View.GONE
                }
                // Each nullable flag shows "N/D" when null and its toString otherwise.
                val doNotSell = it.consentInformation.doNotSell
                if (doNotSell == null) {
                    binding?.usPrivacyFlag?.text = "N/D"
                } else {
                    binding?.usPrivacyFlag?.text = doNotSell.toString()
                }
                val isChildDirected = it.consentInformation.isChildDirected
                if (isChildDirected == null) {
                    binding?.childDirectedFlag?.text = "N/D"
                } else {
                    binding?.childDirectedFlag?.text = isChildDirected.toString()
                }

                // The CMP section and the vendors-list button visibility are refreshed on each
                // consent emission, after the fields above.
                updateCmpIntegrationSection(it)
            }
        }
        scope?.launch {
            viewModel?.networksConsent?.collect {
                // Success fills the vendor summary. NotAvailable leaves the vendor views and any
                // earlier click listener as they were.
                when (it) {
                    is NetworksConsent.Success -> {
                        // The button gets its listener only after a Success, so it has no listener
                        // from this code until then. Its visibility is set separately in
                        // updateCmpIntegrationSection.
                        binding?.vendorsListButton?.setOnClickListener {
                            NetworksConsentActivity.launch(this@PrivacySettingsActivity, isLoomit)
                        }
                        // With no unavailable networks the line is hidden; otherwise it shows
                        // their count through a formatted string resource.
                        if (it.unavailableNetworks.isEmpty()) {
                            binding?.unsupportedVendors?.visibility = View.GONE
                        } else {
                            binding?.unsupportedVendors?.text =
                                getString(
                                    R.string.com_weldedor_string_count_unsupported_vendors,
                                    it.unavailableNetworks.size
                                )
                            binding?.unsupportedVendors?.visibility = View.VISIBLE
                        }
                        // The two list sizes are added directly. For example, 2 TCF plus 1 AC
                        // not-granted networks give 3, and a network present in both lists adds to
                        // both.
                        val count = it.tcfNotGrantedNetworks.size + it.acNotGrantedNetworks.size
                        if (count == 0) {
                            binding?.notGrantedVendors?.visibility = View.GONE
                        } else {
                            binding?.notGrantedVendors?.text =
                                getString(R.string.com_weldedor_string_count_not_granted_vendors, count)
                            binding?.notGrantedVendors?.visibility = View.VISIBLE
                        }
                    }

                    // Nothing to show; the views keep their previous state.
                    NetworksConsent.NotAvailable -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        // The view model is cleared first, then the scope is cancelled, which ends both collect
        // loops, and then the framework teardown runs.
        viewModel?.onCleared()
        scope?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home item closes the screen; every other item goes to the default
        // handling.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //</editor-fold>

    //<editor-fold desc="Bind Functions Section">
    private fun bindViews() {
        // Looks the views up with findViewById, so this has to run after setContentView in
        // onCreate.
        binding = PrivacySettingsActivityBinding.bind(this)
        // Copies the text currently shown, not the consent value itself. The button is visible
        // only when that text is a real string.
        binding?.buttonCopyTcString?.setOnClickListener {
            val tcString = binding?.tcStringTextView?.text.toString()
            val copiedMessage = this.getString(R.string.com_weldedor_string_iab_tcstring_copied)
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is the clip's user-visible label; the copied text is the second.
            val clip = ClipData.newPlainText("IABTCF_TCString", tcString)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, copiedMessage, Toast.LENGTH_SHORT).show()
        }

        binding?.buttonCopyAcString?.setOnClickListener {
            val acString = binding?.acStringTextView?.text.toString()
            val copiedMessage = this.getString(R.string.com_weldedor_string_iab_addtl_copied)
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("IABTCF_AddtlConsent", acString)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, copiedMessage, Toast.LENGTH_SHORT).show()
        }

        binding?.buttonCopyGppString?.setOnClickListener {
            val gppString = binding?.gppStringTextView?.text.toString()
            val copiedMessage = this.getString(R.string.com_weldedor_string_iab_gpp_string_copied)
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("IABGPP_HDR_GppString", gppString)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, copiedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Holds direct references to the screen's views so the collectors and listeners do not repeat
     * the findViewById lookups.
     */
    class PrivacySettingsActivityBinding(
        val buttonCopyTcString: View,
        val buttonCopyAcString: View,
        val buttonCopyGppString: View,
        val tcStringTextView: TextView,
        val acStringTextView: TextView,
        val gppStringContainer: View,
        val gppStringTextView: TextView,
        val gppSectionIdTitle: TextView,
        val gppSectionIdTextView: TextView,
        val consentInformationContainer: View,
        val gdprAppliesTextView: TextView,
        val usPrivacyTextView: TextView,
        val hasUserConsentFlagTitle: TextView,
        val hasUserConsentFlag: TextView,
        val usPrivacyFlag: TextView,
        val childDirectedFlag: TextView,
        val cmpIntegrationTitle: View,
        val cmpAutomationRow: View,
        val cmpAutomationValue: TextView,
        val cmpAdapterRow: View,
        val cmpAdapterProvider: TextView,
        val cmpAdapterVersion: TextView,
        val vendorsListButton: View,
        val unsupportedVendors: TextView,
        val notGrantedVendors: TextView,
    ) {
        companion object {
            /**
             * Looks up each view by ID in the activity's current content view. It is called once,
             * from bindViews.
             */
            fun bind(activity: PrivacySettingsActivity) =
                PrivacySettingsActivityBinding(
                    buttonCopyTcString = activity.findViewById(R.id.button_copy_tcstring),
                    buttonCopyAcString = activity.findViewById(R.id.button_copy_ac_string),
                    buttonCopyGppString = activity.findViewById(R.id.button_copy_gpp_string),
                    tcStringTextView = activity.findViewById(R.id.x3m_tcstring),
                    acStringTextView = activity.findViewById(R.id.x3m_additional_consent),
                    gppStringContainer = activity.findViewById(R.id.x3m_gpp_string_container),
                    gppStringTextView = activity.findViewById(R.id.x3m_gpp_string),
                    gppSectionIdTitle = activity.findViewById(R.id.x3m_title_gpp_section_id),
                    gppSectionIdTextView = activity.findViewById(R.id.x3m_gpp_section_id),
                    consentInformationContainer = activity.findViewById(R.id.x3m_consent_information_container),
                    gdprAppliesTextView = activity.findViewById(R.id.x3m_gdpr_applies),
                    usPrivacyTextView = activity.findViewById(R.id.x3m_us_privacy),
                    hasUserConsentFlagTitle = activity.findViewById(R.id.x3m_title_has_user_consent_id),
                    hasUserConsentFlag = activity.findViewById(R.id.x3m_has_user_consent_flag),
                    usPrivacyFlag = activity.findViewById(R.id.x3m_us_privacy_flag),
                    childDirectedFlag = activity.findViewById(R.id.x3m_child_directed_flag),
                    cmpIntegrationTitle = activity.findViewById(R.id.cmpIntegrationTitle),
                    cmpAutomationRow = activity.findViewById(R.id.cmpAutomationRow),
                    cmpAutomationValue = activity.findViewById(R.id.cmpAutomationValue),
                    cmpAdapterRow = activity.findViewById(R.id.cmpAdapterRow),
                    cmpAdapterProvider = activity.findViewById(R.id.cmpAdapterProvider),
                    cmpAdapterVersion = activity.findViewById(R.id.cmpAdapterVersion),
                    vendorsListButton = activity.findViewById(R.id.vendorsListButton),
                    unsupportedVendors = activity.findViewById(R.id.unsupportedVendors),
                    notGrantedVendors = activity.findViewById(R.id.notGrantedVendors),
                )
        }
    }

    /**
     * Fills the CMP integration rows from one consent value and decides whether the vendors-list
     * button is shown.
     */
    private fun updateCmpIntegrationSection(consent: Consent) {
        val isEnabled = consent.consentInformation.isCMPAutomationEnabled
        // The automation label is always set, whether automation is enabled or disabled.
        binding?.cmpAutomationValue?.text = if (isEnabled) {
            getString(R.string.com_weldedor_string_cmp_automation_enabled)
        } else {
            getString(R.string.com_weldedor_string_cmp_automation_disabled)
        }

        if (isEnabled) {
            binding?.cmpAdapterRow?.visibility = android.view.View.VISIBLE
            val cmpResult = consent.cmpAutomationResult

            // A null result makes cmpProviderName null and so takes this branch too. In the else
            // branch cmpResult is therefore non-null, which allows the direct property reads.
            if (cmpResult?.status == CmpProviderNotFound || cmpResult?.cmpProviderName == null) {
                // The missing-adapter text is shown in red, and the version line is removed.
                binding?.cmpAdapterProvider?.text = getString(R.string.com_weldedor_string_cmp_adapter_missing)
                binding?.cmpAdapterProvider?.setTextColor(getColor(R.color.com_weldedor_color_x3m_red))
                binding?.cmpAdapterVersion?.visibility = android.view.View.GONE
            } else {
                binding?.cmpAdapterProvider?.text = cmpResult.cmpProviderName
                // The normal text color is restored because this view may have been turned red by
                // an earlier emission.
                binding?.cmpAdapterProvider?.setTextColor(getColor(R.color.com_weldedor_color_on_background))
                binding?.cmpAdapterVersion?.text = cmpResult.cmpProviderVersion
                binding?.cmpAdapterVersion?.visibility = android.view.View.VISIBLE
            }
        } else {
            // With automation disabled the whole adapter row is hidden; the provider and version
            // views keep their last values.
            binding?.cmpAdapterRow?.visibility = android.view.View.GONE
        }

        // This check uses isNullOrEmpty, while the text fields use isNullOrBlank. For example,
        // tcString = " " shows "N/D" above but still makes the vendors-list button visible.
        val hasConsentStrings = !consent.tcString.isNullOrEmpty() || !consent.acString.isNullOrEmpty()
        binding?.vendorsListButton?.visibility =
            if (hasConsentStrings) android.view.View.VISIBLE else android.view.View.GONE
    }
    //</editor-fold>
}
