/*
 * Bundles four CoroutineDispatcher suppliers (main, immediate, IO and default) and wraps each in a
 * LazyValue, so building the provider fetches no dispatcher. The getters cast the delegate's value
 * to CoroutineDispatcher; a supplier that returns anything else fails there with
 * ClassCastException. DEFAULT wires the suppliers to the kotlinx Dispatchers factories; other
 * instances can pass their own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProvider {
   public static final DispatcherProvider DEFAULT;
   public final Function0 mainProvider;
   public final Function0 immediateProvider;
   public final Function0 ioProvider;
   public final Function0 defaultProvider;
   public final LazyValue mainDispatcher$delegate;
   public final LazyValue immediateDispatcher$delegate;
   public final LazyValue ioDispatcher$delegate;
   public final LazyValue defaultDispatcher$delegate;

   /**
    * Resolves through the delegate, so with DEFAULT this yields Dispatchers.getDefault().
    */
   public final CoroutineDispatcher getDefaultDispatcher() {
      return (CoroutineDispatcher)this.defaultDispatcher$delegate.getValue();
   }

   public final CoroutineDispatcher getIoDispatcher() {
      return (CoroutineDispatcher)this.ioDispatcher$delegate.getValue();
   }

   /**
    * Suppliers are stored before the delegates are built. Each delegate reads its supplier field
    * through the outer instance when it runs, not at construction.
    */
   public DispatcherProvider(Function0 mainProvider, Function0 immediateProvider, Function0 ioProvider, Function0 defaultProvider) {
      this.mainProvider = mainProvider;
      this.immediateProvider = immediateProvider;
      this.ioProvider = ioProvider;
      this.defaultProvider = defaultProvider;
      this.mainDispatcher$delegate = LazyFactory.lazyUnsafe((Function0)(new Function0<CoroutineDispatcher>() {
         @Override
         public final CoroutineDispatcher invoke() {
            return (CoroutineDispatcher)DispatcherProvider.this.mainProvider.invoke();
         }
      }));
      this.immediateDispatcher$delegate = LazyFactory.lazyUnsafe((Function0)(new Function0<CoroutineDispatcher>() {
         @Override
         public final CoroutineDispatcher invoke() {
            return (CoroutineDispatcher)DispatcherProvider.this.immediateProvider.invoke();
         }
      }));
      this.ioDispatcher$delegate = LazyFactory.lazyUnsafe((Function0)(new Function0<CoroutineDispatcher>() {
         @Override
         public final CoroutineDispatcher invoke() {
            return (CoroutineDispatcher)DispatcherProvider.this.ioProvider.invoke();
         }
      }));
      this.defaultDispatcher$delegate = LazyFactory.lazyUnsafe((Function0)(new Function0<CoroutineDispatcher>() {
         @Override
         public final CoroutineDispatcher invoke() {
            return (CoroutineDispatcher)DispatcherProvider.this.defaultProvider.invoke();
         }
      }));
   }

   static {
      // Initializing this class creates the four factory INSTANCE objects, but Dispatchers is only
      // called when a getter resolves a delegate.
      DEFAULT = new DispatcherProvider(MainDispatcherFactory.INSTANCE, ImmediateDispatcherFactory.INSTANCE, IoDispatcherFactory.INSTANCE, DefaultDispatcherFactory.INSTANCE);
   }
}
