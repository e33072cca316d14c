// Stand-in for androidx.recyclerview's DiffUtil: the item callback ListAdapter uses to tell which
// rows of a new list are the same items as before and whether their contents changed.
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
