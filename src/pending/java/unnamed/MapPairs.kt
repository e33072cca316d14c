package unnamed

/**
 * Returns the entries of this map as a list of [Pair]s. */
fun <K, V> Map<out K, V>.toPairs(): List<Pair<K, V>> {
    if (size == 0) return emptyList()
    val iterator = entries.iterator()
    // Guards against size disagreeing with what the iterator yields.
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    // A single entry returns a singleton list instead of allocating an ArrayList.
    if (!iterator.hasNext()) return ListHelpers.singletonList(first.key to first.value)

    // Presized to size, so adding every entry needs no regrowth.
    val result = ArrayList<Pair<K, V>>(size)
    result.add(first.key to first.value)
    do {
        val (key, value) = iterator.next()
        result.add(key to value)
    } while (iterator.hasNext())
    return result
}
