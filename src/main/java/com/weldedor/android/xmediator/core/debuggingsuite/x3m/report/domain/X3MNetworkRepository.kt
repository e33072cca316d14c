package com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain

import com.weldedor.android.xmediator.core.internal.AdPartner

// Keeps the partners of the last init answer, for the integration report and the testing tools.
interface X3MNetworkRepository {
    fun getPartners(): List<AdPartner>

    fun save(partners: List<AdPartner>)
}
