/*
 * Sets a SearchBar's handwriting bounds offsets: horizontal becomes the left offset, vertical the
 * right offset, and top and bottom are zero.
 */
package unnamed;

import com.google.android.material.search.SearchBar;

public final class SearchBarUtils {
    public static void applyHandwritingOffsets(SearchBar searchBar, float horizontal, float vertical) {
        searchBar.setHandwritingBoundsOffsets(horizontal, 0.0f, vertical, 0.0f);
    }
}
