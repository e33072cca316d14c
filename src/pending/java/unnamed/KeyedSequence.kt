/*
 * A sequence whose every iterator pairs a new SourceIterator with the key selector.
 */
package unnamed

class KeyedSequence<T, K>(
    val source: SourceSequence,
    val keySelector: KeySelector
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return KeyedIterator<T, K>(SourceSequence.SourceIterator(source), keySelector)
    }
}
