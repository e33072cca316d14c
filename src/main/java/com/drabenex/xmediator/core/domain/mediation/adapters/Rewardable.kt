package com.drabenex.xmediator.core.domain.mediation.adapters

import com.drabenex.xmediator.core.domain.rewarded.RewardListener

/**
 * An adapter whose ad can reward the user; it tells rewardListener when it does.
 */
interface Rewardable {

    var rewardListener: RewardListener?
}
