/*
 * Converts public UserProperties into the UserPropertiesDto that is sent. A blank user id becomes
 * null, the install date becomes epoch seconds, and the purchase summary is split into three
 * fields. Custom and attribution properties are turned into maps through getAll.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.drabenex.xmediator.core.api.entities.UserProperties;

import java.util.Date;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class UserPropertiesMapper {
    public static UserPropertiesDto toUserData(UserProperties $this$toUserData) {
        UserPropertiesDto userData;
        String userId = $this$toUserData.getUserId();
        // A null or blank user id is sent as null.
        String sentUserId = (userId == null || StringsKt.isBlank(userId)) ? null : userId;
        Date installDate = $this$toUserData.getInstallDate();
        // Install date is sent in seconds.
        Long installDateSeconds = installDate != null ? Long.valueOf(installDate.getTime() / 1000) : null;
        InAppPurchaseSummary purchaseSummary = $this$toUserData.getPurchaseSummary();
        // When there is no purchase summary, all three purchase fields are null together.
        Integer numberOfPurchases = purchaseSummary != null ? purchaseSummary.getNumberOfPurchases() : null;
        Double totalAmountSpent = purchaseSummary != null ? purchaseSummary.getTotalAmountSpent() : null;
        String currencyCode = purchaseSummary != null ? purchaseSummary.getCurrencyCode() : null;
        // Custom properties are read with no null check, while attribution may be absent, in which
        // case its map is sent as null.
        Map<String, Object> customProperties = $this$toUserData.getCustomProperties().getAll();
        CustomProperties attribution = $this$toUserData.getAttribution();
        Map<String, Object> attributionProperties = attribution != null ? attribution.getAll() : null;
        userData = new UserPropertiesDto(sentUserId, installDateSeconds, numberOfPurchases, totalAmountSpent, currencyCode, customProperties, attributionProperties);
        return userData;
    }
}
