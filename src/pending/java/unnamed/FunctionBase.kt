/*
 * Base for lambdas of fixed arity, rendering them as text via ReflectionFactoryCompat.
 */
package unnamed

import java.io.Serializable

public abstract class FunctionBase<out R>(override val arity: Int) : FunctionWithArity<R>, Serializable {
    override fun toString(): String = ReflectionFactoryCompat.renderLambdaToString(this)
}
