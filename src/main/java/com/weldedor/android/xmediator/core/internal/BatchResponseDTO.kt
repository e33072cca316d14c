/*
 * The events endpoint's answer (EventsApi.postEvents). Only whether the call went through is used;
 * no field of the body is read.
 */
package com.weldedor.android.xmediator.core.internal

internal class BatchResponseDTO
