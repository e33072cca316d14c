/*
 * Renders a native ad through the host's adapter and places the resulting view in a container. On
 * success it walks the options. For each Unavailable option whose component the adapter did not
 * report as available, it clears, hides or removes the matching part of the native view. It then
 * adds the adapter's view to the container and returns it. On failure it maps the adapter error to
 * a render error, reports it to the host session as a show error and returns it.
 */
package com.weldedor.android.xmediator.core.internal

import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isInvisible

import com.drabenex.xmediator.core.api.NativeView
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.native_.NativeAdapterView
import com.drabenex.xmediator.core.domain.native_.NativeComponent
import com.drabenex.xmediator.core.domain.native_.NativeComponentAction
import com.drabenex.xmediator.core.domain.native_.NativeOption
import com.drabenex.xmediator.core.domain.native_.applyOn

internal class NativeAdRenderer(
    private val host: NativeAdHost,
    private val nativeView: NativeView,
    private val placementId: String,
    private val options: List<NativeOption>,
    private val container: ViewGroup,
) {

    /**
     * Views are changed after the adapter call returns, so this must resume on the thread that
     * owns the container and native view.
     */
    suspend fun render(): Either<NativeRenderError, NativeAdapterView> {

        return when (
            val nativeAdapterView = host.nativeAdapter.render(nativeView, placementId)
        ) {
            is Either.Success -> {
                // Options for components the adapter reports as available have no effect.
                nativeAdapterView.value.availableComponents
                    .let { availableComponents ->
                        options.forEach { option ->
                            when (option) {
                                is NativeOption.Unavailable -> {
                                    // Example: an Unavailable option for BODY_LABEL with action
                                    // GONE does nothing if BODY_LABEL is available, otherwise
                                    // applyOn runs on the body view.
                                    if (!availableComponents.contains(option.component)) {
                                        when (option.component) {
                                            NativeComponent.TITLE_LABEL -> {
                                                option.action.applyOn(nativeView.title)
                                            }
                                            NativeComponent.BODY_LABEL -> {
                                                option.action.applyOn(nativeView.body)
                                            }
                                            NativeComponent.ADVERTISER_LABEL -> {
                                                option.action.applyOn(nativeView.advertiser)
                                            }
                                            NativeComponent.ICON_IMAGE_VIEW -> {
                                                // Icon and call-to-action apply the action inline.
                                                // CLEAR empties the content, HIDE makes the view
                                                // invisible but keeps its space, and GONE removes it
                                                // from layout. A null view is skipped.
                                                val icon = nativeView.icon
                                                when (option.action) {
                                                    NativeComponentAction.CLEAR -> icon?.setImageDrawable(null)
                                                    NativeComponentAction.HIDE -> icon?.isInvisible = true
                                                    NativeComponentAction.GONE -> icon?.isGone = true
                                                }
                                            }
                                            NativeComponent.OPTIONS_VIEW -> {
                                                option.action.applyOn(nativeView.options)
                                            }
                                            NativeComponent.MEDIA_VIEW -> {
                                                option.action.applyOn(nativeView.media)
                                            }
                                            NativeComponent.CALL_TO_ACTION_BUTTON -> {
                                                // CLEAR on the button sets empty text rather than
                                                // changing its visibility.
                                                val callToAction = nativeView.callToAction
                                                when (option.action) {
                                                    NativeComponentAction.CLEAR -> callToAction?.text = ""
                                                    NativeComponentAction.HIDE -> callToAction?.isInvisible = true
                                                    NativeComponentAction.GONE -> callToAction?.isGone = true
                                                }
                                            }
                                            NativeComponent.STAR_RATING_VIEW -> {
                                                option.action.applyOn(nativeView.starRating)
                                            }
                                            NativeComponent.STORE_LABEL -> {
                                                option.action.applyOn(nativeView.store)
                                            }
                                            NativeComponent.PRICE_LABEL -> {
                                                option.action.applyOn(nativeView.price)
                                            }
                                            // Options for AD_BADGE change nothing.
                                            NativeComponent.AD_BADGE -> {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                // Added only after the options are applied, matching the container's width and
                // height; existing children are left in place.
                container.addView(
                    nativeAdapterView.value.nativeAdView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )

                // The same view that was added is returned as the success value.
                nativeAdapterView.value.success()
            }
            is Either.Error -> {
                // Blocked becomes BlockedResult, and ShowFailed keeps the adapter's code in
                // FailedToShowError.
                val result: NativeRenderError = when (val error = nativeAdapterView.error) {
                    is AdapterShowError.Blocked -> BlockedResult
                    is AdapterShowError.ShowFailed -> FailedToShowError(error.adapterCode)
                }
                // The session is notified before the error is returned, so the caller receives an
                // error that has already been reported.
                host.session.notifyShowError(error = ShowErrorMapper.toShowError(result))
                result.error()
            }
        }
    }
}
