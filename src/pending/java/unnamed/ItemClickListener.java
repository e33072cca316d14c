/*
 * Handles a click on one entry of a list bound to holder: if the entry's index differs from
 * holder.l, it applies holder.k[index] to the outer object through c.a.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final io.bidmachine.media3.ui.c.d holder;
    public final int index;

    public ItemClickListener(io.bidmachine.media3.ui.c.d holder, int adapter) {
        this.holder = holder;
        this.index = adapter;
    }

    @Override
    public final void onClick(View view) {
        io.bidmachine.media3.ui.c.d holder = this.holder;
        io.bidmachine.media3.ui.c outer = holder.this$0;
        int lastAdapter = holder.l;
        int clickedIndex = this.index;
        if (clickedIndex != lastAdapter) {
            io.bidmachine.media3.ui.c.a(outer, holder.k[clickedIndex]);
        }
        // Dismissal runs in both cases, including a click on the index already equal to holder.l.
        outer.l.dismiss();
    }
}
