/*
 * Companion helpers build sequence wrappers. Iterators become wrapped sequences, and
 * already-wrapped sequences are returned as they are. Flattening unpacks a TransformSequence into
 * its source and transformer. Generation starts from a seed. Both constructors pass 0 to the base,
 * so the int argument has no effect.
 */
package unnamed

import kotlin.sequences.Sequence

open class SequenceUtils : SequenceUtilsBase {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {

        fun ofIterator(iterator: Iterator<*>): SequenceWrapper<*> {
            return wrapSequence(IteratorSequence(iterator))
        }

        fun wrapSequence(sequence: Sequence<*>): SequenceWrapper<*> {
            return if (sequence is SequenceWrapper<*>) {
                sequence
            } else {
                SequenceWrapper(sequence)
            }
        }

        fun flattenSequence(sequence: Sequence<*>): FlattenedSequence<*> {
            val selector = IteratorSelector(0)
            return if (sequence is TransformSequence<*>) {
                FlattenedSequence(sequence.source, sequence.transformer, selector)
            } else {
                FlattenedSequence(sequence, SequenceTransformer(0), selector)
            }
        }

        fun <T> generateSequence(o: T?, function: (T) -> T): Sequence<T> {
            // A null seed gives EmptySequence at once, so function is never called.
            return if (o == null) {
                EmptySequence
            } else GeneratedSequence(
                MultiCaseFunction(o, 2),
                function
            )
        }
    }

}
