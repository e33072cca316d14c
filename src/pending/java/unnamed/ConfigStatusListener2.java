/*
 * Forwards each component it receives, unchanged, to a single static method of another class.
 */
package unnamed;

public final class ConfigStatusListener2 implements com.mbridge.msdk.config.component.status.a_2 {
   @Override
   public final void a(com.mbridge.msdk.config.component.base.d component) {
      com.mbridge.msdk.config.activity.b.b(component);
   }
}
