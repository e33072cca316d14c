/*
 * Sorts an HTML ad creative into a kind by testing its lowercased text against lists of marker
 * strings and two regexes. Checks run in a fixed order: playable markers, then interactive
 * markers, then touch or pointer listener registration, then the remote-script regex for short
 * documents. The first hit decides the result, so a playable marker wins even when interactive
 * signals are also present. Marker lists are lowercased once in the static initializer so they
 * line up with the lowercased input, and with no hit the shared ModeSpec.DEFAULT is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PlayableClassifier {

    /**
     * Any hit here makes classify return LIKELY_PLAYABLE before other lists are tried.
     */
    public static final ArrayList PLAYABLE_MARKERS;
    /**
     * Canvas, WebGL, animation and touch markers plus library names; a hit yields
     * INTERACTIVE_HTML.
     */
    public static final ArrayList INTERACTIVE_MARKERS;
    public static final List TOUCH_LISTENER_PATTERNS;
    public static final Regex REMOTE_SCRIPT_PATTERN;

    static {
        Iterable playableMarkers = ListFactory.listOf(new String[]{"appdata.playable", "\"type\":\"p\"", "playable_click",
                "engaged_click_tracker", "tmlPlay", "window.dapi", "playable.js", "asset_provider=luna",
                "af_ad_type=playable", "af_ad_format=playable", "game.js", "playableInteraction", "playablefactory"});
        // Lowered with Locale.ROOT, as classify lowers its input; for example, tmlPlay is stored
        // as tmlplay.
        ArrayList loweredPlayable = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(playableMarkers, 10));
        for (String marker : (Iterable<String>) playableMarkers) {
            String lowerCase = marker.toLowerCase(Locale.ROOT);
            loweredPlayable.add(lowerCase);
        }
        PLAYABLE_MARKERS = loweredPlayable;
        Iterable interactiveMarkers = ListFactory.listOf(new String[]{"<canvas", "webgl", "requestAnimationFrame", "ontouchstart", "phaser",
                "pixi", "cocos", "createjs", "playcanvas", "three.js", "bamAdConfig"});
        // Lowering matters here: requestAnimationFrame and bamAdConfig contain capitals and could
        // never line up with the lowercased input otherwise.
        ArrayList loweredInteractive = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(interactiveMarkers, 10));
        for (String marker : (Iterable<String>) interactiveMarkers) {
            String lowerCase = marker.toLowerCase(Locale.ROOT);
            loweredInteractive.add(lowerCase);
        }
        INTERACTIVE_MARKERS = loweredInteractive;
        RegexFlag ignoreCase = RegexFlag.IGNORE_CASE;
        // Targets addEventListener( followed by optional whitespace, an optional quote or
        // backtick, then touch or pointer, as in addEventListener('touchstart'.
        TOUCH_LISTENER_PATTERNS = ListHelpers.singletonList(new Regex("addEventListener\\s*\\(\\s*[\"'`]?(touch|pointer)", ignoreCase));
        // Targets a script tag whose src value, quoted or not, begins with http, which also covers
        // https.
        REMOTE_SCRIPT_PATTERN = new Regex("<script[^>]*src\\s*=\\s*[\"']?http", ignoreCase);
    }

    @NotNull
    public static ModeSpec classify(@NotNull String html) {
        // getClass() throws NullPointerException for null html before any work is done.
        html.getClass();
        String lowerCase = html.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        List list = PLAYABLE_MARKERS;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringsKt.D(lowerCase, (CharSequence) it.next(), false)) {
                    return new ModeSpec(CreativeType3.LIKELY_PLAYABLE, 2);
                }
            }
        }
        ArrayList arrayList = INTERACTIVE_MARKERS;
        if (arrayList == null || !arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (StringsKt.D(lowerCase, (CharSequence) it2.next(), false)) {
                    return new ModeSpec(CreativeType3.INTERACTIVE_HTML, 2);
                }
            }
        }
        List list2 = TOUCH_LISTENER_PATTERNS;
        if (!(list2 instanceof Collection) || !list2.isEmpty()) {
            Iterator it3 = list2.iterator();
            while (it3.hasNext()) {
                if (((Regex) it3.next()).b(lowerCase)) {
                    return new ModeSpec(CreativeType3.INTERACTIVE_HTML, 2);
                }
            }
        }
        // A remote script only counts as a signal in short documents.
        if (lowerCase.length() <= 1500 && REMOTE_SCRIPT_PATTERN.b(lowerCase)) {
            // A 1500-character document can still reach this line; at 1501 characters the &&
            // short-circuits, the regex is never tried, and only DEFAULT remains.
            return new ModeSpec(CreativeType3.INTERACTIVE_HTML, 2);
        }
        return ModeSpec.DEFAULT;
    }
}
