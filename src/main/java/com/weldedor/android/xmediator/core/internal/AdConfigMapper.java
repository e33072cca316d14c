/*
 * Builds the request body for a purchase report from a purchase request context and a user-context
 * policy. The single static method reads the purchase, app details, device, consent, user
 * properties, timeout and A/B test list from the context. It converts each into its DTO and passes
 * them, with the policy unchanged, into one PurchaseRequestDto. No state is kept between calls.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AdConfigMapper {
    public static PurchaseRequestDto map(PurchaseRequestContext state, UserContextDto policy) {
        ReportedPurchase reportedPurchase = state.getPurchase();
        // Null check: a context without a purchase fails here with a NullPointerException before
        // any DTO is built.
        reportedPurchase.getClass();
        // The timestamp is divided by 1000 with integer division, which drops the remainder: 1999
        // becomes 1 and anything under 1000 becomes 0.
        PurchaseEvent2 purchaseEvent = new PurchaseEvent2(reportedPurchase.purchaseId, reportedPurchase.sessionId, reportedPurchase.timestamp / 1000L, reportedPurchase.amount, reportedPurchase.currency, reportedPurchase.sku, reportedPurchase.productName);

        String requestId = state.getRequestId();
        ServiceRepository appDetails = state.getAppDetails();
        // The app section as the init request sends it; the sdk section has no fields yet.
        AppInfoDTO appInfo = new AppInfoDTO(appDetails.getAppKey(), appDetails.getBundleId(), appDetails.getAppVersion());
        SdkInfoDto sdkInfo = new SdkInfoDto();
        boolean testMode = state.getTestMode();
        boolean debugMode = state.getDebugMode();

        Device device = state.getDevice();
        // Fails fast with a NullPointerException if the context has no device.
        device.getClass();
        String country = device.getCountry();
        String carrier = device.getCarrier();
        String ua = device.getUa();
        String deviceType = device.getDeviceType();
        String orientation = device.getOrientation();
        String make = device.getMake();
        String model = device.getModel();
        String os = device.getOs();
        String osv = device.getOsv();
        String osvr = device.getOsvr();
        String hwv = device.getHwv();
        int height = device.getH();
        int width = device.getW();
        int ppi = device.getPpi();
        String ifa = device.getIfa();
        String xifa = device.getXifa();
        String connectionType = device.getConnectionType();
        int memoryTotal = device.getMemoryTotal();
        int memoryFree = device.getMemoryFree();
        int memoryThreshold = device.getMemoryThreshold();
        String language = device.getLanguage();
        String webViewPackage = device.getWebViewPackage();
        String webViewVersion = device.getWebViewVersion();
        Boolean privateDnsActive = device.getPrivateDnsActive();
        String privateDnsServer = device.getPrivateDnsServer();
        String dnsServers = device.getDnsServers();
        Boolean vpnActive = device.getVpnActive();
        String installerPackage = device.getInstallerPackage();

        // The argument order differs from the reads above: carrier goes after webViewVersion, not
        // after country. Keep it matched to the DeviceDTO constructor.
        DeviceDTO deviceInfo = new DeviceDTO(country, ua, deviceType, orientation, make, model, os, osv, osvr, hwv, height, width, ppi, ifa, xifa, connectionType, memoryTotal, memoryFree, memoryThreshold, language, webViewPackage, webViewVersion, carrier, privateDnsActive, privateDnsServer, dnsServers, vpnActive, installerPackage);

        ConsentData consentData = state.getConsent();
        // Fails fast if consent is missing; its consentInformation and privacySignals are then
        // read without further checks.
        consentData.getClass();
        // Interleaves consentInformation and privacySignals fields in the order
        // ConsentDto expects.
        ConsentDto consent = new ConsentDto(consentData.getConsentInformation().getHasUserConsent(), consentData.getConsentInformation().getDoNotSell(),
                consentData.getPrivacySignals().getGdprApplies(), consentData.getPrivacySignals().getTcString(), consentData.getPrivacySignals().getUsPrivacyString(),
                consentData.getConsentInformation().isChildDirected(), consentData.getPrivacySignals().getAcString(), consentData.getPrivacySignals().getGppString(),
                consentData.getPrivacySignals().getGppSectionId());

        // User properties go through their own mapper instead of being copied field by field here.
        UserPropertiesDto userProperties = UserPropertiesMapper.toUserData(state.getUserProperties());

        // The timeout wrapper is unwrapped with getValue before mapping, so only the inner value
        // reaches the converter.
        CacheStatsDto timeout = TimeoutConfigMapper.toConfig(state.getTimeout().getValue());

        List<ABTest> sources = state.getCmpSources();

        ArrayList<AbTestDto> placements;

        // A null source list stays null in the request rather than becoming an empty list, so the
        // two cases stay distinct.
        if (sources != null) {
            // For a List, collectionSizeOrDefault returns its size, so the list is allocated at
            // exactly the needed capacity.
            placements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));

            for (ABTest source : sources) {
                // A null element in the source list throws here, so a partly built list is never
                // sent.
                source.getClass();
                placements.add(new AbTestDto(source.getId(), source.getType(), source.getName(), source.getGroup()));
            }
        } else {
            placements = null;
        }

        // Argument order must match the PurchaseRequestDto constructor; testMode and debugMode are
        // adjacent booleans and would compile even if swapped.
        PurchaseRequestDto dto = new PurchaseRequestDto(purchaseEvent, requestId, appInfo, sdkInfo, testMode, debugMode, deviceInfo, consent, userProperties, timeout, placements, policy);

        return dto;
    }
}
