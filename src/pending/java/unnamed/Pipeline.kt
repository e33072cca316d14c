/*
 * Runs a subject through interceptors grouped into ordered phases. Items holds bare phase keys,
 * and a key is swapped in place for a PhaseEntry once it gets interceptors. Execute flattens every
 * entry's interceptors in item order into a cached list and hands that list to a simple or a debug
 * executor. AddInterceptor either appends to the cached list in place or clears it, and the next
 * execute rebuilds it.
 */
package unnamed

import kotlin.coroutines.coroutineContext

open class Pipeline<TSubject : Any, TContext : Any>(
    vararg phases: EventKey
) {
    /**
     * Phase order lives here, and a phase keeps its index when ensurePhaseEntry replaces its key
     * with an entry.
     */
    val items: MutableList<Any> = mutableListOf(*phases)
    /**
     * Counts added interceptors; execute takes shortcuts when the count is 0 or 1.
     */
    var modificationCount = 0
    @Volatile
    private var interceptors: List<Any>? = null
    /**
     * Set to true whenever execute reads the cache; while it is true, addInterceptor won't append
     * to the cache in place.
     */
    var frozen = false
    /**
     * Phase whose own list became the cache in the single-interceptor shortcut; null after an
     * empty or full rebuild.
     */
    var lastPhase: EventKey? = null

    open val debug: Boolean
        get() = false

    suspend fun execute(
        context: TContext,
        input: TSubject
    ): TSubject {
        // Builds and caches the flattened interceptor list on first use
        val finalList = interceptors ?: run {
            // With no interceptors added, the cache is just an empty list.
            if (modificationCount == 0) {
                emptyList<Any>().also {
                    interceptors = it
                    frozen = false
                    lastPhase = null
                }
            } else if (modificationCount == 1 &&
                items.firstOrNull { it is PhaseEntry<*, *> && it.interceptors.isNotEmpty() }?.let { item ->
                    val phase = item as PhaseEntry<*, *>
                    // Here the cache and the entry share one list; shared makes addInterceptor
                    // copy the entry's list before changing it.
                    phase.shared = true
                    interceptors = phase.interceptors
                    frozen = false
                    lastPhase = phase.phase
                    true
                } != null
            ) {
                // The let block has already stored the entry's list in interceptors.
                interceptors!!
            } else {
                // Concatenates the entries' lists in item order; bare keys add nothing. For
                // example, Before [a] and Engine [b, c] give [a, b, c].
                items.fold(mutableListOf<Any>()) { acc: MutableList<Any>, item: Any ->
                    if (item is PhaseEntry<*, *>) {
                        acc.addAll(item.interceptors)
                    }
                    acc
                }.also {
                    interceptors = it
                    frozen = false
                    lastPhase = null
                }
            }
        }.apply {
            // Inside apply, this sets the pipeline's own frozen flag, not a property of the list.
            frozen = true
        }

        // The simple executor is used only when NetworkLog.sfgDisabled is false and debug is
        // false; otherwise the debug executor also receives the caller's coroutine context.
        val debuggableOnly = !NetworkLog.sfgDisabled && !debug
        val executorPool = coroutineContext
        val executor = if (debuggableOnly) {
            ExecutorSimple(input, context, finalList)
        } else {
            ExecutorDebug(context, finalList, input, executorPool)
        }

        return executor.execute(input)
    }

    /**
     * Returns the phase's entry, replacing a bare key with a Default entry at the same index;
     * returns null if the phase isn't listed.
     */
    fun ensurePhaseEntry(phase: EventKey): PhaseEntry<TSubject, TContext>? {
        val count = items.size
        var i = 0
        while (i < count) {
            val element = items[i]
            if (element is EventKey && element === phase) {
                val entry = PhaseEntry<TSubject, TContext>(phase, PhaseRelation.Default)
                items[i] = entry
                return entry
            }

            if (element is PhaseEntry<*, *> && element.phase === phase) {
                return element as PhaseEntry<TSubject, TContext>
            }
            i += 1
        }
        return null
    }

    /**
     * Phases match by identity (===), so an equal but separate EventKey instance is not found here
     * or in hasPhase.
     */
    fun indexOfPhase(phase: EventKey): Int {
        val count = items.size
        var i = 0
        while (i < count) {
            val element = items[i]
            if ((element is EventKey && element === phase) ||
                (element is PhaseEntry<*, *> && element.phase === phase)
            ) {
                return i
            }
            i += 1
        }
        return -1
    }

    fun hasPhase(phase: EventKey): Boolean {
        val count = items.size
        var i = 0
        while (i < count) {
            val item = items[i]
            if ((item is EventKey && item === phase) ||
                (item is PhaseEntry<*, *> && item.phase === phase)
            ) {
                return true
            }
            i += 1
        }
        return false
    }

    /**
     * Does nothing if the phase is already registered, and throws if the reference isn't.
     */
    fun insertPhaseAfter(reference: EventKey, phase: EventKey) {
        if (hasPhase(phase)) {
            return
        }

        var referenceIndex = indexOfPhase(reference)
        if (referenceIndex == -1) {
            throw ValidationException("Phase $reference was not registered for this pipeline")
        }

        // Skips entries already inserted after the reference, so repeated inserts keep call order:
        // from [A, B], inserting X and then Y after A gives [A, X, Y, B].
        var i = referenceIndex + 1
        val endIndex = items.lastIndex
        if (i <= endIndex) {
            while (true) {
                val item = items[i]
                if (item !is PhaseEntry<*, *>) break

                // The scan stops at the first bare key or at an entry without a relation.
                val relation = item.relation ?: break
                if (relation is PhaseRelation.After &&
                    relation.phase === reference
                ) {
                    referenceIndex = i
                }
                if (i == endIndex) break
                i += 1
            }
        }

        items.add(
            referenceIndex + 1,
            PhaseEntry<TSubject, TContext>(phase, PhaseRelation.After(reference))
        )
    }

    /**
     * Adds a [block] of code to the [phase].
     */

    fun addInterceptor(
        phase: EventKey,
        block: suspend ScopedProcessor<TSubject, TContext>.(TSubject) -> Unit
    ) {
        // Also turns a bare key into an entry, so the phase can hold interceptors.
        val definition = ensurePhaseEntry(phase)
            ?: throw ValidationException("Phase $phase was not registered for this pipeline")

        // In-place appending is tried only when the cache exists, is mutable and isn't frozen;
        // otherwise control falls through to the rebuild path.
        interceptors?.let { list ->
            if (items.isNotEmpty() && list is MutableList && !frozen) {
                // In this case the cache is the entry's own list, so one add updates both.
                if (lastPhase == phase) {
                    list.add(block)
                    modificationCount++
                    return
                }

                // The phase runs last, so adding the block to the end of the cache keeps phase
                // order.
                if (phase === items.last() || indexOfPhase(phase) == items.lastIndex) {
                    // Copy on write: the entry gets its own list before it changes, so the block
                    // lands once in each list.
                    if (definition.shared) {
                        definition.interceptors = definition.interceptors.toMutableList()
                        definition.shared = false
                    }

                    definition.interceptors.add(block)
                    list.add(block)
                    modificationCount++
                    return
                }
            }
        }

        // Default path: add the block to the entry and drop the cache, so the next execute
        // rebuilds it in phase order.
        if (definition.shared) {
            definition.interceptors = definition.interceptors.toMutableList()
            definition.shared = false
        }
        definition.interceptors.add(block)
        modificationCount++
        interceptors = null
        frozen = false
        lastPhase = null
    }
}
