package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * The answer to a purchase notification: the purchase's amount in USD and the user context to keep.
 */
internal class PurchaseResponseDto(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("context") val userContext: UserContextDto?,
)
