/*
 * Moves user properties between plain fields and the core UserProperties in both directions.
 * from() stores the install date as epoch milliseconds taken from Date.time and converts the
 * nested summary and custom properties through their own DTOs. toUserProperties() reverses this by
 * rebuilding the Date from those milliseconds.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary
import com.drabenex.xmediator.core.api.entities.UserProperties
import java.util.Date

class UserPropertiesDto(
    val userId: String?,
    val installDate: Long?,
    val inAppPurchaseSummary: InAppPurchaseSummaryDto?,
    val customProperties: CustomPropertiesDto?,
) {

    companion object {
        /**
         * The purchase summary is converted only when it is present. Custom properties are passed
         * to CustomPropertiesDto.from without a null check.
         */
        fun from(userProperties: UserProperties): UserPropertiesDto {
            return UserPropertiesDto(
                userId = userProperties.userId,
                installDate = userProperties.installDate?.time,
                inAppPurchaseSummary = userProperties.purchaseSummary?.let { InAppPurchaseSummaryDto.from(it) },
                customProperties = CustomPropertiesDto.from(userProperties.customProperties)
            )
        }
    }

    internal fun toUserProperties(): UserProperties {
        return if (customProperties != null) {
            UserProperties(
                userId = userId,
                installDate = installDate?.let { Date(it) },
                purchaseSummary = inAppPurchaseSummary?.toInAppPurchaseSummary(),
                customProperties = (this.customProperties).toCustomProperties(),
            )
        } else {
            // Without custom properties, UserProperties keeps its own default for them
            UserProperties(
                userId = userId,
                installDate = installDate?.let { Date(it) },
                purchaseSummary = inAppPurchaseSummary?.toInAppPurchaseSummary(),
            )
        }
    }
}
