/*
 * Runs a WaterfallLoadBlock for the owner and its LoadRequest through the owner's
 * SerialTaskRunner, as a coroutine state machine. Its label records whether that execute call has
 * already been issued.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.Unit
import unnamed.l91
import unnamed.nz6
import unnamed.va1
import unnamed.zw5

internal class WaterfallSaveCoroutine(
   private val  owner: WaterfallLoader,
  private val  url: LoadRequest,
    completion: l91<Any?>?
) : nz6(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once execute has been called. Any other value throws.
     */
    private var label = 0

    override fun create(value: Any?, completion: l91<*>): l91<Unit> {
        @Suppress("UNCHECKED_CAST")
        return WaterfallSaveCoroutine(owner, url, completion as l91<Any?>)
    }

    /**
     * invoke builds a fresh instance bound to the given completion and starts it, so each launch
     * has its own label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as l91<*>) as WaterfallSaveCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = va1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zw5.b(result)
                // The label is set before the call so that a resume after suspension enters branch
                // 1 instead of running execute again.
                label = 1
                if ((owner.taskRunner as SerialTaskRunner).execute("", WaterfallLoadBlock(owner, url, null), this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> zw5.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
