/*
 * A text output that passes each cue group it receives straight to a static helper on
 * DownloadHelper and returns nothing.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.text.TextOutput;

public final class SubtitleCueListener implements TextOutput {
    @Override // androidx.media3.exoplayer.text.TextOutput
    public final void onCues(CueGroup cueGroup) {
        DownloadHelper.a(cueGroup);
    }
}
