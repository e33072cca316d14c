/*
 * Java dynamic-proxy handler that passes every intercepted call, with its proxy, method and
 * arguments, to the static QuackContext.X and returns that result.
 */
package unnamed;

import com.koushikdutta.quack.QuackContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class QuackInvocationHandler implements InvocationHandler {
    public QuackInvocationHandler() {
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return QuackContext.X(proxy, method, args);
    }
}
