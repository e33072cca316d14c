/*
 * Extensions for bulk add and remove on mutable collections, plus single-element removal from
 * lists. Predicate removal compacts RandomAccess lists in place and otherwise uses
 * removeIfMatching's iterator loop. Element removal first turns iterables, sequences and arrays
 * into collections, then calls removeAll.
 */
package unnamed

import java.util.RandomAccess

fun <T> MutableIterable<T>.removeAll(predicate: (T) -> Boolean): Boolean {
    return removeIfMatching(predicate, true)
}

fun <T> MutableList<T>.removeAll(predicate: (T) -> Boolean): Boolean {
    return when (this) {
        is RandomAccess -> {
            // Move kept elements to the front, then trim the remaining tail.
            var write = 0
            // Example: [1,2,3,4] with an even-number predicate becomes [1,3,3,4] with write 2, and
            // the tail trim leaves [1,3].
            for (read in indices) {
                val item = get(read)
                if (!predicate(item)) {
                    if (write != read) set(write, item)
                    write++
                }
            }

            if (write < size) {
                // Removing from the end keeps removeAt from shifting elements that are still to be
                // removed.
                for (i in size - 1 downTo write) {
                    removeAt(i)
                }
                true
            } else false
        }

        else -> {
            removeIfMatching(predicate, true)
        }
    }
}

fun <T> MutableList<T>.removeFirstOrNull(): T? {
    return if (isEmpty()) null else removeAt(0)
}

fun <T> MutableList<T>.removeLastElement() {
    if (isEmpty()) throwNoSuchElement("List is empty.") else removeAt(size - 1)
}

/**
 * Collections go through one bulk addAll call, and other iterables are added one by one.
 */
fun <T> MutableCollection<in T>.addAll(elements: Iterable<T>) {
    if (elements is Collection<*>) addAll(elements as Collection<T>) else elements.forEach { add(it) }
}

fun <T> MutableCollection<in T>.addAll(elements: Sequence<T>) {
    elements.forEach { add(it) }
}

fun <T> MutableCollection<in T>.addAll(elements: Array<out T>) {
    addAll(elements.asList())
}

/**
 * Reuses the receiver when it is already a Collection and otherwise copies it into a list.
 */
fun <T> Iterable<T>.asCollection(): Collection<T> = this as? Collection<T> ?: toList()


// Removes every element whose predicate result equals [flag].
fun <T> MutableIterable<T>.removeIfMatching(predicate: (T) -> Boolean, flag: Boolean): Boolean {
    var removed = false
    val it = iterator()
    while (it.hasNext()) {
        if (predicate(it.next()) == flag) {
            it.remove()
            removed = true
        }
    }
    return removed
}

fun <T> MutableCollection<in T>.removeAll(elements: Iterable<T>) {
    this.removeAll(elements.asCollection())
}

fun <T> MutableCollection<in T>.removeAll(elements: Sequence<T>) {
    val collected = elements.collectToList()
    if (collected.isNotEmpty()) this.removeAll(collected)
}

fun <T> MutableCollection<in T>.removeAll(elements: Array<out T>) {
    if (elements.isEmpty()) return
    this.removeAll(elements.asList())
}
