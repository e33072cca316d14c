/*
 * Static helpers that register the integer view properties "dividerPadding" and "switchMinWidth"
 * with an inspector PropertyMapper and return the ids it assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class ViewPropertyMapperHelper {

    public static int mapDividerPadding(PropertyMapper $this, int counter) {
        return $this.mapInt("dividerPadding", counter);
    }

    public static int mapSwitchMinWidth(PropertyMapper $this, int counter) {
        return $this.mapInt("switchMinWidth", counter);
    }
}
