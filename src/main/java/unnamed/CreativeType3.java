/*
 * Enumerates four creative kinds, each holding the lowercase string value given in its
 * constructor.
 */
package unnamed;

public enum CreativeType3 {
    PLAYABLE("playable"),
    LIKELY_PLAYABLE("likely_playable"),
    INTERACTIVE_HTML("interactive_html"),
    REGULAR("regular");

    public final String value;

    CreativeType3(String str) {
        this.value = str;
    }
}
