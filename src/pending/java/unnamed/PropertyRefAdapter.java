/*
 * Base for Kotlin one-receiver property references that serve as their own reflected form.
 * computeReflected touches the reflection factory and then returns this. getDelegate and getGetter
 * go through getReflected and cast the result to KProperty1. invoke simply forwards to get. The
 * constructors pass receiver, owner, name, signature and flags straight to PropertyReference.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyRefAdapter extends kotlin.jvm.internal.PropertyReference implements KProperty1 {
    @Override
    public KCallable computeReflected() {
        ReflectionTypes.reflectionFactory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object $receiver) {
        return ((KProperty1) getReflected()).getDelegate($receiver);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object $receiver) {
        return get($receiver);
    }

    public PropertyRefAdapter() {
    }

    public PropertyRefAdapter(Object receiver) {
        super(receiver);
    }

    public PropertyRefAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
