/*
 * Keeps the last saved partner list in memory: it starts empty, and each save replaces the whole
 * list, which getPartners then returns as is.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.infrastructure

import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository
import com.weldedor.android.xmediator.core.internal.AdPartner

class X3MInMemoryNetworkRepository : X3MNetworkRepository {

    private var partners: List<AdPartner> = emptyList()

    override fun getPartners(): List<AdPartner> = partners

    override fun save(partners: List<AdPartner>) {
        this.partners = partners
    }
}
