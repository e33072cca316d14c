/*
 * Chosen by switchId, either marks a ResponseHolder finished or forwards a numeric argument to a
 * (Long) -> Any? target.
 */
package unnamed

/**
 * A one-argument lambda whose behaviour is selected by [switchId].
 */
public class FinishOrForwardLongFunction(@JvmField val target: Any, @JvmField val switchId: Int) : ArityLambda(1), Function1<Any?, Any?>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any?
    {
        val switchId = this.switchId
        val targetObj = target
        return when (switchId)
        {
            0 ->
            {
                val holder: ResponseHolder = targetObj as ResponseHolder
                val output = ByteArrays.emptyBytes
                // Case 0 ignores the argument and returns Unit.
                holder.finished = true
                Unit
            }

            else ->
            {
                // Any Number is narrowed to Long, so 2.9 becomes 2; a null or non-number argument
                // throws.
                val longVal = (value as Number).toLong()
                (targetObj as (Long) -> Any?).invoke(longVal)
            }

        }
    }
}
