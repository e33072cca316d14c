package unnamed

import java.util.Collections

open class ListHelpers {
    companion object {
        /** Seals [list], which must be an [ObservableList], and returns it, or the shared empty list if it has no elements. */
        @JvmStatic
        fun wrapNonEmpty(list: List<*>): ObservableList<*> = (list as ObservableList<*>).run {
            checkIsMutable()
            isReadOnly = true
            if (length > 0) this
            else ObservableList.EMPTY
        }

        /**
         * Each call returns a new list, never the shared EMPTY instance.
         */
        @JvmStatic
        fun <T> createEmpty(): ObservableList<T> = ObservableList()

        @JvmStatic
        fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)
    }
}
