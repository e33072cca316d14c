package com.weldedor.android.xmediator.core.internal

/**
 * Body of the error endpoint's answer. Callers look only at the HTTP outcome, so none of its
 * fields are read.
 */
internal class ErrorResponse
