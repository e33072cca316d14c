/*
 * The "app_status" section of the waterfall request (nullable). It carries no fields.
 */
package com.weldedor.android.xmediator.core.internal

internal class AppStatusDto
