/*
 * Renders a native ad through the host's adapter and then prepares the caller's NativeView around
 * the result. On success, each NativeOption.Unavailable whose component the rendered ad did not
 * supply has its fallback action applied to the matching slot of the NativeView. The rendered ad
 * view is then attached to the container, and the adapter view is returned. On failure, the
 * adapter error is mapped to a ShowResult, which is emitted as an event and returned as the error.
 */
package com.weldedor.android.xmediator.core.internal

import android.view.View
import android.view.ViewGroup
import com.drabenex.xmediator.core.api.NativeView
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.native_.NativeAdapterView
import com.drabenex.xmediator.core.domain.native_.NativeComponent
import com.drabenex.xmediator.core.domain.native_.NativeComponentAction
import com.drabenex.xmediator.core.domain.native_.NativeComponentActionApplier
import com.drabenex.xmediator.core.domain.native_.NativeOption

internal suspend fun renderNativeAd(
    host: ServiceLocatorHost,
    view: NativeView,
    placementId: String,
    options: List<NativeOption>,
    container: ViewGroup,
): Either<ShowResult, NativeAdapterView> {
    return when (val render = host.adapter.render(view, placementId)) {
        is Either.Success -> {
            val availableComponents = render.value.availableComponents
            // Only options that are NativeOption.Unavailable and name a component missing from
            // availableComponents are acted on. For example, with availableComponents holding
            // TITLE_LABEL and BODY_LABEL, an Unavailable option for PRICE_LABEL with GONE hides
            // the price view, while an Unavailable option for TITLE_LABEL is skipped.
            options.forEach { option ->
                if (option is NativeOption.Unavailable && !availableComponents.contains(option.component)) {
                    val action = option.action
                    when (option.component) {
                        NativeComponent.TITLE_LABEL -> NativeComponentActionApplier.applyToTextView(action, view.title)
                        NativeComponent.BODY_LABEL -> NativeComponentActionApplier.applyToTextView(action, view.body)
                        NativeComponent.ADVERTISER_LABEL -> NativeComponentActionApplier.applyToTextView(action, view.advertiser)
                        // The icon and call-to-action slots are handled inline instead of through
                        // NativeComponentActionApplier. CLEAR empties the image or text, HIDE
                        // keeps the layout space with INVISIBLE, and GONE removes it from layout.
                        // A null view is skipped by the safe calls.
                        NativeComponent.ICON_IMAGE_VIEW -> {
                            val iconView = view.icon
                            when (action) {
                                NativeComponentAction.CLEAR -> iconView?.setImageDrawable(null)
                                NativeComponentAction.HIDE -> iconView?.visibility = View.INVISIBLE
                                NativeComponentAction.GONE -> iconView?.visibility = View.GONE
                            }
                        }
                        NativeComponent.MEDIA_VIEW -> NativeComponentActionApplier.applyToViewGroup(action, view.media)
                        NativeComponent.CALL_TO_ACTION_BUTTON -> {
                            val ctaView = view.callToAction
                            when (action) {
                                NativeComponentAction.CLEAR -> ctaView?.text = ""
                                NativeComponentAction.HIDE -> ctaView?.visibility = View.INVISIBLE
                                NativeComponentAction.GONE -> ctaView?.visibility = View.GONE
                            }
                        }
                        NativeComponent.STAR_RATING_VIEW -> NativeComponentActionApplier.applyToViewGroup(action, view.starRating)
                        NativeComponent.STORE_LABEL -> NativeComponentActionApplier.applyToTextView(action, view.store)
                        NativeComponent.PRICE_LABEL -> NativeComponentActionApplier.applyToTextView(action, view.price)
                        // AD_BADGE has no branch body, so any option naming it has no effect.
                        NativeComponent.AD_BADGE -> { }
                        NativeComponent.OPTIONS_VIEW -> NativeComponentActionApplier.applyToViewGroup(action, view.options)
                    }
                }
            }
            // The ad view is added only after the fallback actions have run, with MATCH_PARENT in
            // both dimensions so it fills the container. The container is not emptied first, so
            // each call adds one more child.
            container.addView(render.value.nativeAdView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            success(render.value)
        }
        is Either.Error -> {
            // Blocked maps to BlockedResult, and ShowFailed maps to ShowFailedResult carrying the
            // adapter code. Because this when is used as an expression, any new AdapterShowError
            // subtype needs a branch here.
            val showResult: ShowResult = when (render.error) {
                is AdapterShowError.Blocked -> BlockedResult
                is AdapterShowError.ShowFailed -> ShowFailedResult((render.error as AdapterShowError.ShowFailed).adapterCode)
            }
            // The failure event is emitted before the error is returned, so it is recorded even if
            // the caller ignores the result. The success path emits nothing here.
            host.events.emit(showResult.toEvent())
            error(showResult)
        }
    }
}
