package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * The user properties as requests send them: install date in epoch seconds, a blank user id as
 * null, custom properties and attribution as their key-value maps.
 */
internal data class UserPropertiesDto(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("install_date") val installDate: Long?,
    @SerializedName("number_of_purchases") val numberOfPurchases: Int?,
    @SerializedName("total_amount_spent") val totalAmountSpent: Double?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("custom_properties") val customProperties: Map<String, Any>,
    @SerializedName("attribution") val attribution: Map<String, Any>?,
)
