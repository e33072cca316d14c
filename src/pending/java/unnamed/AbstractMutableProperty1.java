/*
 * Base for a Kotlin mutable one-argument property reference: getter, setter and delegate lookups
 * are all passed to the object from getReflected, cast to KMutableProperty1. Invoking the
 * reference with a receiver just reads the property through get.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class AbstractMutableProperty1 extends PropertyReferenceBase implements KMutableProperty1 {
   public AbstractMutableProperty1() {
   }

   public AbstractMutableProperty1(Object receiver) {
      super(receiver);
   }

   public AbstractMutableProperty1(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public KCallable computeReflected() {
      // The getClass call throws if the static reflection factory is null; otherwise the reference
      // returns itself as its reflected callable.
      ReflectionTypes.reflectionFactory.getClass();
      return this;
   }

   @Override
   public Object getDelegate(Object receiver) {
      return ((KMutableProperty1)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public KProperty1.Getter getGetter() {
      return ((KMutableProperty1)this.getReflected()).getGetter();
   }

   @Override
   public KMutableProperty1.Setter getSetter() {
      return ((KMutableProperty1)this.getReflected()).getSetter();
   }

   @Override
   public Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
