/*
 * Converts an InitializationRequest plus a UserContextDto into an InitializationRequestDTO.
 * Device, app status and consent are copied field by field into their DTO types here. App details,
 * user properties, timeouts and behavioral stats go through their own mappers, and the debugging
 * section goes through mapDebugging. Required sections are null-checked with getClass(), while the
 * CMP result, the behavioral series and debugging may be null.
 */
package com.weldedor.android.xmediator.core.internal;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.Debugging;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.TargetAB;

import java.util.ArrayList;

import unnamed.k50;

public abstract class ConfigMapper {
    public static InitializationRequestDTO map(InitializationRequest initializationRequest, UserContextDto userContextDto) {
        // getClass() throws NullPointerException for a null request; the same check guards device,
        // appStatus and consent below.
        initializationRequest.getClass();
        String str = initializationRequest.appKey;
        AppInfo appInfo = AppInfoMapper.map(initializationRequest.appDetails);
        SdkInfo sdkInfo = SdkInfoMapper.map(initializationRequest.appDetails);
        boolean z = initializationRequest.test;
        boolean z2 = initializationRequest.verbose;
        Device device = initializationRequest.device;
        device.getClass();
        // The arguments are positional, so their order must match the DeviceDto constructor
        // exactly; swapping two fields of the same type would still compile and misplace the data.
        DeviceDto deviceDto = new DeviceDto(device.deviceId, device.platform, device.platformVersion, device.manufacturer, device.model, device.hardware, device.language, device.country, device.carrier, device.connectionType, device.screenWidth, device.screenHeight, device.screenDensity, device.userAgent, device.timeZone, device.orientation, device.batteryLevel, device.volume, device.totalMemory, device.appSetId, device.appSetIdScope, device.deviceType, device.idType, device.limitAdTracking, device.cpuArchitecture, device.buildFingerprint, device.rooted, device.installSource);
        AppSnapshot appSnapshot = initializationRequest.appStatus;
        appSnapshot.getClass();
        AppStatus appStatus = new AppStatus(appSnapshot.appVersion, appSnapshot.history, appSnapshot.sessionCount, appSnapshot.sessionDepth, appSnapshot.lifetimeCount, appSnapshot.lastEvent);
        UserPropertiesDto userProperties2 = UserPropertiesMapper.toUserData(initializationRequest.userProperties);
        ConsentData consentData = initializationRequest.consent;
        consentData.getClass();
        // Combines the consent flags from consentInformation with the gdprApplies, tcString,
        // usPrivacy, GPP and additionalConsent values from details into one DTO.
        ConsentInformation2 consentInformation2 = new ConsentInformation2(consentData.consentInformation.getHasUserConsent(), consentData.consentInformation.getDoNotSell(), consentData.details.gdprApplies, consentData.details.tcString, consentData.details.usPrivacy, consentData.consentInformation.isChildDirected(), consentData.details.gppString, consentData.details.gppSid, consentData.details.additionalConsent);
        AggregatedRequestTimeoutsResponse aggregatedRequestTimeoutsResponse = initializationRequest.globalStatsReport.aggregatedTimeouts;
        LifetimeScopeDto lifetimeScopeDto = TimeoutConfigMapper.map(aggregatedRequestTimeoutsResponse);
        CmpAutomationResult cmpAutomationResult = initializationRequest.consent.cmpAutomationResult;
        // A missing CMP result stays null; otherwise its outcome is reduced to its code.
        CmpAutomationResultDto cmpAutomationResultDto = cmpAutomationResult != null ? new CmpAutomationResultDto(cmpAutomationResult.outcome.code, cmpAutomationResult.message, cmpAutomationResult.details, cmpAutomationResult.succeeded) : null;
        // When behavioralStatsReportTimeSeries is null, WaterfallConfigMapper gets null configs
        // and ConfigConverter gets the null series as it is.
        return new InitializationRequestDTO(str, appInfo, sdkInfo, z, z2, deviceDto, appStatus, userProperties2, consentInformation2, lifetimeScopeDto, cmpAutomationResultDto, ConfigConverter.convert(initializationRequest.behavioralStatsReportTimeSeries), WaterfallConfigMapper.mapConfigs(initializationRequest.behavioralStatsReportTimeSeries != null ? initializationRequest.behavioralStatsReportTimeSeries.configs : null), mapDebugging(initializationRequest.debugging), userContextDto);
    }

    /**
     * Null debugging maps to null. Otherwise each targeted A/B entry becomes a TargetAbDto with
     * its id and group, in iteration order, and excludeEps is copied over.
     */
    private static Debugging2 mapDebugging(Debugging debugging) {
        if (debugging == null) {
            return null;
        }
        Iterable<TargetAB> targetedABs = debugging.getTargetedABs();
        ArrayList arrayList = new ArrayList(k50.o(targetedABs, 10));
        for (TargetAB targetAB : targetedABs) {
            targetAB.getClass();
            // A null entry in the list throws NullPointerException here.
            arrayList.add(new TargetAbDto(targetAB.getId(), targetAB.getGroup()));
        }
        return new Debugging2(arrayList, debugging.getExcludeEps());
    }
}
