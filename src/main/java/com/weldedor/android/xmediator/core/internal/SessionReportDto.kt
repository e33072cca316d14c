/*
 * One entry of the waterfall requests' "lss" (last sessions report) list. No builder of it is in
 * the build yet, so it carries no fields; they come with the request's builder.
 */
package com.weldedor.android.xmediator.core.internal

internal class SessionReportDto
