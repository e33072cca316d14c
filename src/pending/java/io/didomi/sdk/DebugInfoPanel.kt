/*
 * Renders a column that shows the config's title, translated for the current language, followed by
 * its showSearchBar and showConsentToggle flags as plain text.
 */
package io.didomi.sdk

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.didomi.sdk.config.ui.components.DebugInfoState

@Composable
fun renderDebugInfo(state: DebugInfoState, modifier: Modifier = Modifier) {
    val style = widgetStyle(state.config.style)
    val language = LocalLanguage.current

    // The style from widgetStyle is applied to the column itself, so the title and both flag lines
    // share it.
    Column(modifier = modifier.withStyle(style)) {
        // The title is only shown when a translation exists for the current language
        val title = state.config.title?.let { getTranslation(it, language) }
        if (title != null) {
            Text(title)
        }

        // String templates print each flag as it stands, e.g. "showSearchBar: true".
        Text("showSearchBar: ${state.config.showSearchBar}")

        Text("showConsentToggle: ${state.config.showConsentToggle}")
    }
}
