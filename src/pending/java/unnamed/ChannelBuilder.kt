/*
 * Creates a YieldingIterator with argument 0 and sets its nextStep to
 * CoroutineCreation.createUnintercepted applied to the given function, passing the iterator as
 * both remaining arguments.
 */
package unnamed

public open class ChannelBuilder {
    public constructor()

    public constructor(marker: Int)

    public companion object {

        @JvmStatic
        public fun produce(function: Function2<*, *, *>): YieldingIterator<Any?> {
            val channel = YieldingIterator<Any?>(0)

            channel.nextStep = CoroutineCreation.createUnintercepted(
                function,
                channel,
                channel
            )
            return channel
        }

    }
}
