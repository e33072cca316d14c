package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model

import java.io.Serializable

// A link to documentation shown under an issue.
data class DocumentationLinkUI(val title: String, val url: String) : Serializable
