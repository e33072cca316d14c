/*
 * Shows one health-check issue on its own screen, using only data passed in Intent extras. launch
 * writes the title, detail, icon, evidence, documentation links, a flag and a severity under
 * private keys, and onCreate reads them back with defaults. onCreate first gates on the SDK check,
 * then inflates the layout and fills the header and severity badge. It then builds one card per
 * shown evidence item through addDetailRow and turns the documentation links into tappable text.
 * Sections with nothing to show are set to GONE, so the screen only holds content for data that
 * was present.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.DocumentationLinkUI
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.EvidenceItemUI
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar

/**
 * Holds no state of its own; everything rendered comes from the starting Intent, so a recreated
 * instance rebuilds the same screen from the same extras.
 */
internal class HealthCheckIssueDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the check returns false, onCreate returns at once, before any extra is read or any
        // layout is set.
        if (!checkSdkInitializedOrFinish()) return

        // Missing text extras become empty strings and a missing icon becomes 0, so a partly
        // filled Intent still renders instead of failing on null.
        val title = intent.getStringExtra(EXTRA_ISSUE_TITLE).orEmpty()
        val detail = intent.getStringExtra(EXTRA_ISSUE_DETAIL).orEmpty()
        val categoryIconResourceId = intent.getIntExtra(EXTRA_ISSUE_CATEGORY_ICON, 0)
        // The list extras are cast back to ArrayList because launch copies them into one. A
        // missing extra or a value of another type becomes an empty list, which hides that
        // section.
        val evidenceItems =
            @Suppress("UNCHECKED_CAST", "SwallowedException")
            (
                intent.getSerializableExtra(EXTRA_EVIDENCE_ITEMS)
                    as? ArrayList<EvidenceItemUI>
                ) ?: arrayListOf()
        val documentationLinks =
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(EXTRA_DOCUMENTATION_LINKS) as? ArrayList<DocumentationLinkUI>)
                ?: arrayListOf()
        val isLoomit = intent.getBooleanExtra(EXTRA_IS_LOOMIT, false)
        // A missing or unrecognised severity defaults to INFO, which renders with the
        // recommendation label.
        val severity = intent.getSerializableExtra(EXTRA_ISSUE_SEVERITY) as? HealthCheckIssueSeverity
            ?: HealthCheckIssueSeverity.INFO

        // The layout must be set before configureActionBar and every findViewById below, since
        // they look up views inside it.
        setContentView(R.layout.com_weldedor_layout_activity_health_check_issue_detail)

        configureActionBar(R.string.com_weldedor_string_sdk_integration_issue_detail_label, isLoomit)

        // An icon id of 0, from a missing extra, leaves the image empty.
        findViewById<ImageView>(R.id.issueCategoryIcon).setImageResource(categoryIconResourceId)
        findViewById<TextView>(R.id.issueTitle).text = title
        findViewById<TextView>(R.id.issueDescription).text = detail

        val severityView = findViewById<TextView>(R.id.issueSeverity)
        // Each severity picks a label string and a text colour as a pair. The when is exhaustive,
        // so a new severity value will not compile until it gets a branch here.
        val (severityTextRes, severityColorRes) = when (severity) {
            HealthCheckIssueSeverity.CRITICAL -> R.string.com_weldedor_string_health_check_severity_critical to R.color.com_weldedor_color_integration_health_blocking_text
            HealthCheckIssueSeverity.WARNING -> R.string.com_weldedor_string_health_check_severity_warning to R.color.com_weldedor_color_integration_health_recommended_text
            HealthCheckIssueSeverity.INFO -> R.string.com_weldedor_string_health_check_severity_recommendation to R.color.com_weldedor_color_integration_health_info_text
        }
        severityView.text = getString(severityTextRes)
        severityView.setTextColor(getColor(severityColorRes))

        val evidenceCardsContainer = findViewById<ViewGroup>(R.id.evidenceCardsContainer)
        // Generic items carry nothing but a count, so one with count 1 or less would give an empty
        // card and is dropped. For example, a generic item with count 3 is kept and shows only its
        // count row. Every other kind is always kept.
        val filteredEvidenceItems = evidenceItems.filter { evidence ->
            evidence !is EvidenceItemUI.GenericEvidenceItemUI || evidence.count > 1
        }
        if (filteredEvidenceItems.isNotEmpty()) {
            evidenceCardsContainer.visibility = View.VISIBLE
            // Cards are appended to the container in list order, after filtering.
            filteredEvidenceItems.forEach { evidence ->
                val cardLayout = LinearLayout(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        // Sizes are given in dp, multiplied by the screen density and truncated to
                        // pixels. For example, 8 dp at density 2.625 gives 21 px of space below
                        // each card.
                        bottomMargin = (8 * resources.displayMetrics.density).toInt()
                    }
                    setBackgroundResource(R.drawable.com_weldedor_drawable_background_rounded_white)
                    orientation = LinearLayout.VERTICAL
                    // 12 dp of padding on every side, for example 24 px at density 2.0.
                    val padding = (12 * resources.displayMetrics.density).toInt()
                    setPadding(padding, padding, padding, padding)
                }
                // Each kind adds only the rows it has. Optional fields are skipped when null or
                // blank, so a card can end up with just its first row. A user-properties item with
                // both fields blank gets no rows unless its count is above 1.
                when (evidence) {
                    is EvidenceItemUI.AdapterEvidenceItemUI -> {
                        addDetailRow(
                            cardLayout,
                            R.string.com_weldedor_string_sdk_integration_issue_context_adapter,
                            evidence.adapterName,
                        )
                    }
                    is EvidenceItemUI.GenericEvidenceItemUI -> { }
                    is EvidenceItemUI.AdTypeEvidenceItemUI -> {
                        addDetailRow(
                            cardLayout,
                            R.string.com_weldedor_string_sdk_integration_issue_context_ad_type,
                            evidence.adType,
                        )
                        evidence.placementId?.let { placementId ->
                            if (placementId.isNotBlank()) {
                                addDetailRow(
                                    cardLayout,
                                    R.string.com_weldedor_string_sdk_integration_issue_context_placement_id,
                                    placementId,
                                )
                            }
                        }
                    }
                    is EvidenceItemUI.UserPropertiesEvidenceItemUI -> {
                        evidence.userId?.let { userId ->
                            if (userId.isNotBlank()) {
                                addDetailRow(
                                    cardLayout,
                                    R.string.com_weldedor_string_sdk_integration_issue_context_user_id,
                                    userId,
                                )
                            }
                        }
                        evidence.customProperties?.let { customProperties ->
                            if (customProperties.isNotBlank()) {
                                addDetailRow(
                                    cardLayout,
                                    R.string.com_weldedor_string_sdk_integration_issue_context_custom_properties,
                                    customProperties,
                                )
                            }
                        }
                    }
                    is EvidenceItemUI.PurchaseEvidenceItemUI -> {
                        addDetailRow(
                            cardLayout,
                            R.string.com_weldedor_string_sdk_integration_issue_context_purchase,
                            evidence.purchase,
                        )
                        evidence.price?.let { price ->
                            if (price.isNotBlank()) {
                                addDetailRow(
                                    cardLayout,
                                    R.string.com_weldedor_string_sdk_integration_issue_context_price,
                                    price,
                                )
                            }
                        }
                    }
                    is EvidenceItemUI.EventEvidenceItemUI -> {
                        addDetailRow(
                            cardLayout,
                            R.string.com_weldedor_string_sdk_integration_issue_context_event_name,
                            evidence.eventName,
                        )
                        evidence.eventProperties?.let { eventProperties ->
                            if (eventProperties.isNotBlank()) {
                                addDetailRow(
                                    cardLayout,
                                    R.string.com_weldedor_string_sdk_integration_issue_context_event_properties,
                                    eventProperties,
                                )
                            }
                        }
                    }
                }
                // The count row comes last for every kind and appears only for repeats; a count of
                // 1 adds nothing.
                if (evidence.count > 1) {
                    addDetailRow(
                        cardLayout,
                        R.string.com_weldedor_string_sdk_integration_issue_context_count,
                        evidence.count.toString(),
                    )
                }
                evidenceCardsContainer.addView(cardLayout)
            }
        } else {
            evidenceCardsContainer.visibility = View.GONE
        }

        val documentationCard = findViewById<View>(R.id.documentationCard)
        // The card and the text view are looked up separately, because with no links the whole
        // card is hidden, not just the text.
        val documentationLinksView = findViewById<TextView>(R.id.documentationLinks)
        if (documentationLinks.isNotEmpty()) {
            documentationCard.visibility = View.VISIBLE
            // Each title is appended, and a URLSpan for its url covers the builder length before
            // and after the append. With titles "Guide" and "FAQ", the spans cover 0..5 and 6..9,
            // with a newline at 5 between them and none after the last.
            documentationLinksView.text = SpannableStringBuilder().apply {
                for ((index, link) in documentationLinks.withIndex()) {
                    val start = length
                    append(link.title)
                    setSpan(URLSpan(link.url), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (index < documentationLinks.size - 1) {
                        append("\n")
                    }
                }
            }
            // Without LinkMovementMethod the spans are drawn, but tapping them does nothing.
            documentationLinksView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            documentationCard.visibility = View.GONE
        }
    }

    /**
     * Appends one "label: value" line to a card. The label comes from a string resource and the
     * value is shown as given, wrapped to at most three lines and ellipsised at the end.
     */
    fun addDetailRow(container: LinearLayout, labelRes: Int, value: String) {
        val row = TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                // The current child count decides the gap: only rows after the first get a 4 dp
                // top margin, so the first row sits directly against the card padding.
                if (container.childCount > 0) topMargin = (4 * resources.displayMetrics.density).toInt()
            }
            text = "${getString(labelRes)}: $value"
            setTextColor(getColor(R.color.com_weldedor_color_on_background))
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
        }
        container.addView(row)
    }

    /**
     * The keys are private, so launch is the only code that writes extras onCreate can read under
     * these names.
     */
    companion object {
        private const val EXTRA_ISSUE_TITLE = "issueTitle"
        private const val EXTRA_ISSUE_DETAIL = "issueDetail"
        private const val EXTRA_ISSUE_CATEGORY_ICON = "issueCategoryIcon"
        private const val EXTRA_EVIDENCE_ITEMS = "evidenceItems"
        private const val EXTRA_DOCUMENTATION_LINKS = "documentationLinks"
        private const val EXTRA_IS_LOOMIT = "isLoomit"
        private const val EXTRA_ISSUE_SEVERITY = "issueSeverity"

        /**
         * Starts the detail screen for one issue. Every argument travels as an extra, and the two
         * lists go through the Serializable overload of putExtra.
         */
        internal fun launch(
            context: Context,
            title: String,
            detail: String,
            categoryIconResourceId: Int,
            evidenceItems: List<EvidenceItemUI>,
            documentationLinks: List<DocumentationLinkUI>,
            isLoomit: Boolean,
            severity: HealthCheckIssueSeverity,
        ) {
            val intent = Intent(context, HealthCheckIssueDetailActivity::class.java).apply {
                putExtra(EXTRA_ISSUE_TITLE, title)
                putExtra(EXTRA_ISSUE_DETAIL, detail)
                putExtra(EXTRA_ISSUE_CATEGORY_ICON, categoryIconResourceId)
                // Both lists are copied into new ArrayLists whatever List type the caller passed.
                // This makes the Serializable overload apply and lets the ArrayList casts in
                // onCreate succeed.
                putExtra(EXTRA_EVIDENCE_ITEMS, arrayListOf<EvidenceItemUI>().apply { addAll(evidenceItems) })
                putExtra(EXTRA_DOCUMENTATION_LINKS, arrayListOf<DocumentationLinkUI>().apply { addAll(documentationLinks) })
                putExtra(EXTRA_IS_LOOMIT, isLoomit)
                putExtra(EXTRA_ISSUE_SEVERITY, severity)
            }
            context.startActivity(intent)
        }
    }
}
