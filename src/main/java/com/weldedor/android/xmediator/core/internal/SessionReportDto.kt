/*
 * One entry of the waterfall requests' "lss" (last sessions report) list. It carries no fields.
 */
package com.weldedor.android.xmediator.core.internal

internal class SessionReportDto
