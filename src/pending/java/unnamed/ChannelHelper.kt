package unnamed

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility methods for cancelling channels, converting between Kotlin and Java
 * types, installing the transform interceptor and reading response headers.
 */
object ChannelHelper : PlatformHook, PlatformHelper, Releasable {
    /**
     * Nothing is held, so releasing does nothing.
     */
    override fun release() = Unit

    override fun onHook(platform: Platform, handler: SuspendBlock) {
        // Throws ClassCastException unless the handler is an Interceptor.
        val interceptor = handler as Interceptor
        platform.pipeline.addInterceptor(PipelinePhases.Transform, PhaseInterceptor(null, interceptor))
    }

    /**
     * Cancels a [ByteReadChannel] with a "Channel was cancelled" exception.
     *
     * @param channel The channel to cancel
     */
    @JvmStatic
    public fun cancelChannel(channel: ByteReadChannel) {
        channel.cancel(IOException("Channel was cancelled"))
    }

    /**
     * Converts a Kotlin [KClass] to its corresponding Java [Class].
     *
     * @param kotlinType The Kotlin class to convert
     * @return The equivalent Java Class
     */
    @JvmStatic
    public fun toJavaClass(kotlinType: KClass<*>): Class<*> =
        (kotlinType as JavaClassContainer).jClass

    @JvmStatic
    public fun toWrapperClass(kotlinType : KClass<*>) : Class<*> {
        val javaClass = (kotlinType as JavaClassContainer).jClass
        if(javaClass.isPrimitive) {
            return when(javaClass.name) {
                "int" -> Int::class.javaObjectType
                "void" -> Void::class.java
                "char" -> Char::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> javaClass
            }
        }
        return javaClass
    }

    @JvmStatic
    public fun toKClass(javaClass: Class<*>) : KClass<*> {
        return javaClass.kotlin
    }

    suspend fun runOnMain(context: Context, value: String) {
        // Suspends the caller until the task has run on the main dispatcher.
        withContext(Dispatchers.Main, MainThreadTask(context, value, null))
    }

    /**
     * The map may hold the status line under a null key, as HttpURLConnection reports it.
     */
    override fun parse(connection: HttpURLConnection): Map<String, List<String>> =
        connection.headerFields
}
