package com.drabenex.xmediator.core.domain.banner

import android.view.View
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

/**
 * A network's banner: once loaded, view holds the ad. networkImpressionAware says whether the
 * network reports impressions itself.
 */
interface BannerAdapter : Loadable {

    var view: View?

    var showListener: AdapterShowListener?

    var networkImpressionAware: Boolean
}
