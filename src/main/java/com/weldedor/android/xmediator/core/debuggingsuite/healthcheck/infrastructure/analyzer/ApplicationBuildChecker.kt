package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import android.content.Context
import android.content.pm.ApplicationInfo
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.BuildChecker
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.BuildEnvironment

// Reads the app's debuggable flag: a debuggable app is a DEBUG build, any other a RELEASE build.
internal class ApplicationBuildChecker(private val context: Context) : BuildChecker {
    override val environment: BuildEnvironment
        get() = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            BuildEnvironment.DEBUG
        } else {
            BuildEnvironment.RELEASE
        }
}
