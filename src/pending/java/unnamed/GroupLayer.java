/*
 * Layer that owns an ordered list of child layers and passes lifecycle calls down to them. reset
 * clears the children before the base reset runs. prepare prepares this layer first and then each
 * child in list order.
 */
package unnamed;

import java.util.ArrayList;

public class GroupLayer extends Layer {
    public ArrayList<Layer> children = new ArrayList<>();

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public final void prepare(DrawCanvas canvas) {
        super.prepare(canvas);
        // The size is read once, so children added during the loop are not prepared, and removing
        // one makes get throw IndexOutOfBoundsException.
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).prepare(canvas);
        }
    }

    // Recurses into nested groups only.
    public void updateGroups() {
        ArrayList<Layer> arrayList = this.children;
        // children is public and not final, so it can be set to null; this check skips the walk in
        // that case.
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Layer child = this.children.get(i);
                if (child instanceof GroupLayer) {
                    ((GroupLayer) child).updateGroups();
                }
            }
        }
    }
}
