// Stand-in for androidx.recyclerview's ListAdapter: holds the submitted list and, on each
// submission, rebinds only the rows the item callback reports as changed when the rows stay the
// same items, or rebuilds the list otherwise.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> items = new ArrayList<>();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(List<T> list) {
        List<T> previous = items;
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        boolean sameItems = previous.size() == items.size();
        for (int i = 0; sameItems && i < items.size(); i++) {
            sameItems = diffCallback.areItemsTheSame(previous.get(i), items.get(i));
        }
        if (!sameItems) {
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!diffCallback.areContentsTheSame(previous.get(i), items.get(i))) {
                notifyItemChanged(i);
            }
        }
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
