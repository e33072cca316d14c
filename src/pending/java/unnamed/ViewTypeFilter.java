/*
 * Kotlin predicate on views that is true only for AdContainerView instances; one shared INSTANCE
 * is created with arity 1.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewTypeFilter extends AbstractLambda implements Function1 {
    public static final ViewTypeFilter INSTANCE = new ViewTypeFilter(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        View view = (View) argument;
        view.getClass();
        return Boolean.valueOf(view instanceof AdContainerView);
    }

    public ViewTypeFilter(int arity) {
        super(arity);
    }
}
