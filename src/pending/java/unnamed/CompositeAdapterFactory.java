/*
 * Combines several factories into one. create asks each factory, in list order, for an interceptor
 * built from the application context. It drops factories that throw or return null and wraps the
 * rest in a WebViewInterceptorChain. A null or empty factory list, or one where no factory yields
 * an interceptor, returns null rather than an empty chain.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompositeAdapterFactory implements ServiceFactoryBase {

    public final List<? extends ServiceFactory2> factories;

    public CompositeAdapterFactory(@Nullable List<? extends ServiceFactory2> list) {
        this.factories = list;
    }

    @Nullable
    public ResponseInterceptor create(@NotNull Context context) {
        List<? extends ServiceFactory2> list = this.factories;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Every factory gets the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        ArrayList arrayList = new ArrayList();
        for (ServiceFactoryBase factory : list) {
            ResponseInterceptor responseInterceptor = null;
            // a failing factory is skipped
            try {
                responseInterceptor = factory.create(applicationContext);
            } catch (Throwable unused) {
            }
            if (responseInterceptor != null) {
                arrayList.add(responseInterceptor);
            }
        }
        // Example: with three factories where one throws and one returns null, the chain holds
        // exactly one interceptor; if all three fail, null is returned.
        boolean isEmpty = arrayList.isEmpty();
        ArrayList arrayList2 = arrayList;
        if (isEmpty) {
            arrayList2 = null;
        }
        if (arrayList2 == null) {
            return null;
        }
        return new WebViewInterceptorChain(arrayList2);
    }
}
