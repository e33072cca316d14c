/*
 * Status listener that forwards each component it receives to a single static handler.
 */
package unnamed;

public final class ConfigStatusListener implements com.mbridge.msdk.config.component.status.a_2 {
    @Override
    public final void a(com.mbridge.msdk.config.component.base.d component) {
        com.mbridge.msdk.system.a_2.d(component);
    }
}
