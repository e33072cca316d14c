/*
 * The loader's answer when the waterfall request itself failed; the controller reports
 * LoadError.RequestFailed with the HTTP error.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.HttpError

internal class RequestFailure(val httpError: HttpError)
