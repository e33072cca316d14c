/*
 * Base for two-receiver Kotlin property references. Getter, delegate and invoke lookups are
 * answered through the KProperty2 obtained from getReflected, while computeReflected returns this
 * object itself.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public abstract class PropertyReferenceBase
extends PropertyReferenceCore
implements KProperty2 {
    public PropertyReferenceBase() {
    }

    @Override
    public final KCallable computeReflected() {
        // getClass serves only to throw NullPointerException when the reflection factory is null.
        ReflectionTypes.reflectionFactory.getClass();
        return this;
    }

    @Override
    public final Object getDelegate(Object receiver1, Object receiver2) {
        return ((KProperty2)this.getReflected()).getDelegate(receiver1, receiver2);
    }

    @Override
    public final KProperty2.Getter getGetter() {
        return ((KProperty2)this.getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        // invoke(a, b) is the same as get(a, b).
        return this.get(receiver1, receiver2);
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
