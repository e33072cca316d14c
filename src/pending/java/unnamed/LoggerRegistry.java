/*
 * Caches one lazy logger proxy per name. Every proxy shares the registry's event queue and gets
 * the initialized flag as it stands when the proxy is created.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRegistry implements LoggerProvider {

    public volatile boolean initialized = false;

    public final ConcurrentHashMap loggers = new ConcurrentHashMap();

    public final LinkedBlockingQueue<StateHolder> events = new LinkedBlockingQueue<>();

    /**
     * synchronized makes the lookup and insert one step, so concurrent callers asking for the same
     * name always get the same proxy.
     */
    public final synchronized Source3 getLogger(String str) {
        LazyLoggerProxy logger;
        logger = (LazyLoggerProxy) this.loggers.get(str);
        if (logger == null) {
            logger = new LazyLoggerProxy(str, this.events, this.initialized);
            this.loggers.put(str, logger);
        }
        return logger;
    }
}
