/*
 * Holds groups of children as unmodifiable views over caller-supplied ArrayLists; since
 * unmodifiableList wraps without copying, later changes to those lists still show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedListHolder extends SpliceCommand {
    public final List<GroupItem> groups;

    public static final class ChildItem {
    }

    public static final class GroupItem {
        public final List<ChildItem> children;

        public GroupItem(ArrayList arrayList) {
            this.children = Collections.unmodifiableList(arrayList);
        }
    }

    public NestedListHolder(ArrayList arrayList) {
        this.groups = Collections.unmodifiableList(arrayList);
    }
}
