/*
 * Carries the CMP debug geography as a nullable Int and converts it to and from CMPDebugSettings.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.CMPDebugGeography
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings

class CMPDebugSettingDto(private val cmpDebugGeography: Int?) {

    companion object {

        internal fun from(cmpDebugSettings: CMPDebugSettings): CMPDebugSettingDto {
            // Stores the geography enum's value; a null geography stays null.
            return CMPDebugSettingDto(cmpDebugGeography = cmpDebugSettings.cmpDebugGeography?.value)
        }
    }

    /**
     * CMPDebugGeography.from rebuilds the enum from the stored Int, and null skips the lookup.
     */
    internal fun toCMPDebugSettings() =
        CMPDebugSettings(cmpDebugGeography = cmpDebugGeography?.let { CMPDebugGeography.from(it) })
}
