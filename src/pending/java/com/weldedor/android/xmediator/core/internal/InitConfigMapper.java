/*
 * Converts an InitRequest and its pricing configuration into the InitRequestDto sent at
 * initialization. Nested parts of the request are turned into DTOs either here or by the other
 * mappers: purchase, device, consent, custom parameters, SDK and app info, user properties and
 * lifetime. The pricing config is passed through unchanged.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

import unnamed.CollectionSizes;

public abstract class InitConfigMapper {
    public static InitRequestDto toDto(InitRequest initRequest, PricingConfig pricingConfig) {
        Purchase purchase = initRequest.purchase;
        // The purchase timestamp is divided by 1000 with integer truncation, so 1999 becomes 1.
        // Every other purchase field is copied as it is.
        PurchaseDto purchaseEvent = new PurchaseDto(purchase.purchaseId, purchase.sessionId, purchase.timestamp / 1000L, purchase.amount, purchase.currency, purchase.sku, purchase.productName);
        String sessionId = initRequest.sessionId;
        // SDK info and app info both come from the same app section of the request.
        SdkInfoDto sdkInfo = SdkInfoMapper.toDto(initRequest.app);
        AppInfoDto appInfo = AppInfoMapper.toDto(initRequest.app);
        boolean testMode = initRequest.testMode;
        boolean debugMode = initRequest.debugMode;
        DeviceInfo deviceInfo = initRequest.device;
        // Copies the device fields positionally. The argument order must follow the DeviceDto
        // constructor, or same-typed values such as screen width and height would silently swap.
        DeviceDto device = new DeviceDto(deviceInfo.deviceId, deviceInfo.manufacturer, deviceInfo.model, deviceInfo.osName, deviceInfo.osVersion,
                deviceInfo.language, deviceInfo.country, deviceInfo.carrier, deviceInfo.connectionType, deviceInfo.timezone,
                deviceInfo.screenWidth, deviceInfo.screenHeight, deviceInfo.screenDpi, deviceInfo.userAgent, deviceInfo.appVersion,
                deviceInfo.bundleId, deviceInfo.apiLevel, deviceInfo.batteryLevel, deviceInfo.volume, deviceInfo.orientation,
                deviceInfo.deviceType, deviceInfo.locale, deviceInfo.advertisingId, deviceInfo.isCharging, deviceInfo.installerPackage,
                deviceInfo.appSetId, deviceInfo.isRooted, deviceInfo.webViewVersion);
        ConsentState consentState = initRequest.consent;
        ConsentStrings consentStrings = consentState.strings;
        // Consent flags come from the privacy settings, while the GDPR, GPP and US privacy strings
        // come from the consent strings. Both sources are merged into one DTO.
        ConsentDto consent = new ConsentDto(consentState.privacy.getHasUserConsent(), consentState.privacy.getDoNotSell(),
                consentStrings.gdprApplies, consentStrings.iabConsentConfig, consentStrings.availablePurposes,
                consentState.privacy.isChildDirected(), consentStrings.gppString, consentStrings.gppSid, consentStrings.usPrivacy);
        UserPropertiesDto userProperties = UserPropertiesMapper.toUserData(initRequest.userProperties);
        // Only the lifetime's value is mapped, not the wrapper object.
        LifetimeDto lifetimeScope = LifetimeMapper.toDto(initRequest.lifetime.value);
        Iterable iterable = initRequest.customParameters;
        ArrayList arrayList;
        // A null parameter list stays null instead of becoming an empty list, so the DTO can tell
        // "not provided" apart from "provided but empty". Order is kept, one DTO per parameter.
        if (iterable != null) {
            arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
            for (CustomParameter parameter : (Iterable<CustomParameter>) iterable) {
                arrayList.add(new CustomParameterDto(parameter.key, parameter.value, parameter.type, parameter.scope));
            }
        } else {
            arrayList = null;
        }
        return new InitRequestDto(purchaseEvent, sessionId, sdkInfo, appInfo, testMode, debugMode, device, consent, userProperties, lifetimeScope, arrayList, pricingConfig);
    }
}
