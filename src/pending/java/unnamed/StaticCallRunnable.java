/*
 * A stateless Runnable whose run only calls com.applovin.impl.u7.c().
 */
package unnamed;

public final class StaticCallRunnable implements Runnable {
    @Override
    public final void run() {
        com.applovin.impl.u7.c();
    }
}
