package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

import unnamed.CollectionUtils;

/**
 * Maps the current state plus the given policy into the purchase request payload.
 */
public abstract class AdConfigMapper {
    /**
     * state.purchase, state.device and state.consent must be non-null, or the matching getClass
     * call throws. A null cmpSources yields null placements.
     */
    public static PurchaseRequestDto map(HealthCheckState2 state, UserContextDto policy) {
        ReportedPurchase reportedPurchase = state.purchase;
        reportedPurchase.getClass();
        // Integer division by 1000 truncates, so 12999 becomes 12.
        PurchaseEvent2 purchaseEvent = new PurchaseEvent2(reportedPurchase.productId, reportedPurchase.sessionId, reportedPurchase.date / 1000L, reportedPurchase.amount, reportedPurchase.currency, reportedPurchase.sku, reportedPurchase.purchaseName);

        String requestId = state.requestId;
        AppInfo appInfo = AppInfoMapper.toAppInfo(state.appDetails);
        SdkInfo sdkInfo = SdkInfoMapper.toSdkInfo(state.appDetails);
        boolean testMode = state.testMode;
        boolean debugMode = state.debugMode;

        DeviceInfo device = state.device;
        device.getClass();
        String country = device.country;
        String carrier = device.carrier;
        String ua = device.ua;
        String deviceType = device.deviceType;
        String orientation = device.orientation;
        String make = device.make;
        String model = device.model;
        String os = device.os;
        String osv = device.osv;
        String osvr = device.osvr;
        String hwv = device.hwv;
        int height = device.height;
        int width = device.width;
        int ppi = device.ppi;
        String ifa = device.ifa;
        String xifa = device.xifa;
        String connectionType = device.connectionType;
        int memoryTotal = device.memoryTotal;
        int memoryFree = device.memoryFree;
        int memoryThreshold = device.memoryThreshold;
        String language = device.language;
        String webViewPackage = device.webViewPackage;
        String webViewVersion = device.webViewVersion;
        Boolean privateDnsActive = device.privateDnsActive;
        String privateDnsServer = device.privateDnsServer;
        String dnsServers = device.dnsServers;
        Boolean vpnActive = device.vpnActive;
        String installerPackage = device.installerPackage;

        // The argument order differs from the reads above: carrier goes after webViewVersion, not
        // after country. Keep it matched to the DeviceDto constructor.
        DeviceDto deviceInfo = new DeviceDto(country, ua, deviceType, orientation, make, model, os, osv, osvr, hwv, height, width, ppi, ifa, xifa, connectionType, memoryTotal, memoryFree, memoryThreshold, language, webViewPackage, webViewVersion, carrier, privateDnsActive, privateDnsServer, dnsServers, vpnActive, installerPackage);

        ConsentData consentData = state.consent;
        consentData.getClass();
        // Interleaves consentInformation and privacySignals fields in the order
        // ConsentInformation2 expects.
        ConsentInformation2 consent = new ConsentInformation2(consentData.consentInformation.getHasUserConsent(), consentData.consentInformation.getDoNotSell(),
                consentData.privacySignals.gdprApplies, consentData.privacySignals.tcString, consentData.privacySignals.usPrivacyString,
                consentData.consentInformation.isChildDirected(), consentData.privacySignals.acString, consentData.privacySignals.gppString,
                consentData.privacySignals.gppSectionId);

        UserPropertiesDto userProperties = UserPropertiesMapper.toUserData(state.userProperties);

        LifetimeScopeDto timeout = TimeoutConfigMapper.map(state.timeout.value);

        Iterable sources = state.cmpSources;

        ArrayList placements;

        // A null source list gives null placements, not an empty list. An empty list gives an
        // empty ArrayList.
        if (sources != null) {
            placements = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sources, 10));

            for (CmpSource source : (Iterable<CmpSource>) sources) {
                // A null entry in the source list throws.
                source.getClass();
                placements.add(new PlacementDto(source.id, source.name, source.version, source.variant));
            }
        } else {
            placements = null;
        }

        PurchaseRequestDto dto = new PurchaseRequestDto(purchaseEvent, requestId, appInfo, sdkInfo, testMode, debugMode, deviceInfo, consent, userProperties, timeout, placements, policy);

        return dto;
    }
}
