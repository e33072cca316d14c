/*
 * Base for Kotlin references to a mutable property that takes no receiver argument. The getter,
 * setter and delegate are each read from the reflected property, and invoke returns the current
 * value through get.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class MutablePropertyReference extends kotlin.jvm.internal.MutablePropertyReference implements KMutableProperty0 {
   public MutablePropertyReference() {
   }

   public MutablePropertyReference(Object receiver) {
      super(receiver);
   }

   public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public KCallable computeReflected() {
      // getClass only forces a null check on the reflection factory; the reference then serves as
      // its own reflected form.
      ReflectionTypes.reflectionFactory.getClass();
      return this;
   }

   @Override
   public Object getDelegate() {
      return ((KMutableProperty0)this.getReflected()).getDelegate();
   }

   @Override
   public KProperty0.Getter getGetter() {
      return ((KMutableProperty0)this.getReflected()).getGetter();
   }

   @Override
   public KMutableProperty0.Setter getSetter() {
      return ((KMutableProperty0)this.getReflected()).getSetter();
   }

   @Override
   public Object invoke() {
      return this.get();
   }
}
