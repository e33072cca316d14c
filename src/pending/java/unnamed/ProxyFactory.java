/*
 * Creates dynamic proxies for an interface and forwards their calls by reflection to an object
 * that may sit under another class loader. createProxy returns null when no handler is given;
 * otherwise it builds the proxy with ProxyFactory's own loader. ReflectiveInvocationHandler
 * reloads the called method's declaring type by name through the target's loader, finds the method
 * with the same name and parameter types, and invokes it on the target.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    @Nullable
    public static <T> T createProxy(@NonNull Class<T> interfaceType, @Nullable InvocationHandler handler) {
        if (handler == null) return null;
        return interfaceType.cast(
                Proxy.newProxyInstance(
                        ProxyFactory.class.getClassLoader(),
                        new Class[]{interfaceType},
                        handler
                )
        );
    }

    public static final class ReflectiveInvocationHandler implements InvocationHandler {

        public final Object target;

        public ReflectiveInvocationHandler(@NonNull Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object t = this.target;
            ClassLoader classLoader = t.getClass().getClassLoader();

            try {
                // Resolve the same method on the target's class loader and call it there
                Class<?> sourceClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                // These parameter types come from the proxy side, so the lookup below matches only
                // when both loaders resolve them to the same Class objects, such as platform
                // types. Otherwise NoSuchMethodException is thrown and caught below.
                Class<?>[] params = method.getParameterTypes();
                // getDeclaredMethod sees only methods declared on that exact class or interface,
                // not inherited ones. The target must be an instance of that reloaded type for
                // invoke to accept it.
                return sourceClass
                        .getDeclaredMethod(method.getName(), params)
                        .invoke(t, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the proxy caller receives the exception the
                // target itself threw.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Lookup and access failures are logged rather than thrown, and the call then
                // yields null.
                LogUtil.log("Reflection failed for method ", method, e);
            }
            return null;
        }
    }
}
