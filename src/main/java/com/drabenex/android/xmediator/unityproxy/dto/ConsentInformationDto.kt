/*
 * Transfers consent flags and optional CMP debug settings between the library's ConsentInformation
 * and a nullable-field DTO. from copies every field as-is and wraps the debug settings through
 * CMPDebugSettingDto.from. toConsentInformation reverses this, with one difference: a null
 * isCMPAutomationEnabled becomes false.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.ConsentInformation

class ConsentInformationDto(
    val hasUserConsent: Boolean?,
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
    val isCMPAutomationEnabled: Boolean?,
    val cmpDebugSettingDto: CMPDebugSettingDto?
) {

    companion object {

        internal fun from(consentInformation: ConsentInformation): ConsentInformationDto {
            return ConsentInformationDto(
                hasUserConsent = consentInformation.hasUserConsent,
                doNotSell = consentInformation.doNotSell,
                isChildDirected = consentInformation.isChildDirected,
                isCMPAutomationEnabled = consentInformation.isCMPAutomationEnabled,
                cmpDebugSettingDto = consentInformation.cmpDebugSettings?.let { CMPDebugSettingDto.from(it) },
            )
        }
    }

    /**
     * hasUserConsent, doNotSell and isChildDirected stay null when unset. Only the automation flag
     * gets a default, so a DTO built with all nulls yields automation false and no debug settings.
     */
    internal fun toConsentInformation(): ConsentInformation {
        return ConsentInformation(
            hasUserConsent = hasUserConsent,
            doNotSell = doNotSell,
            isChildDirected = isChildDirected,
            isCMPAutomationEnabled = isCMPAutomationEnabled ?: false,
            cmpDebugSettings = cmpDebugSettingDto?.toCMPDebugSettings(),
        )
    }
}
