/*
 * Holds one cue style rule: selector strings (id, tag, voice and a class-name set) that say which
 * cues the rule applies to, plus the text attributes it carries. updateScore adds up how well one
 * selector part matches a cue's actual value.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

public final class CueStyle {
    @ColorInt
    public int fontColor;
    public int backgroundColor;
    public float fontSize;
    public String idName;
    public String tagName;
    public Set<String> classNames;
    public String voiceName;

    @Nullable
    public String fontFamily;
    public boolean hasFontColor;
    public boolean hasBackgroundColor;
    public int lineStyle;
    public int underlineStyle;
    public int boldStyle;
    public int italicStyle;
    public int sizeUnit;
    public int rubyPlacement;
    public boolean uprightCombined;

    public CueStyle() {
        this.idName = "";
        this.tagName = "";
        this.classNames = Collections.emptySet();
        this.voiceName = "";
        this.fontFamily = null;
        this.hasFontColor = false;
        this.hasBackgroundColor = false;
        // Each int style field starts at -1 rather than 0, so a deliberately set 0 can be told
        // apart from the default.
        this.lineStyle = -1;
        this.underlineStyle = -1;
        this.boldStyle = -1;
        this.italicStyle = -1;
        this.sizeUnit = -1;
        this.rubyPlacement = -1;
        this.uprightCombined = false;
    }

    // Adds the weight when a non-empty expected value matches; a mismatch yields -1
    public static int updateScore(int score, String expected, @Nullable String actual, int weight) {
        // Once the score is -1 it stays -1, and an empty expected value leaves the score
        // unchanged. For example, score 0 with expected "v", actual "v" and weight 2 gives 2; a
        // later mismatch, or a null actual, then turns it into -1.
        if (expected.isEmpty() || score == -1) {
            return score;
        }
        if (expected.equals(actual)) {
            return score + weight;
        }
        return -1;
    }
}
