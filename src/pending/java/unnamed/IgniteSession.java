/*
 * Plain holder for a result callback, a config and a service interface.
 */
package unnamed;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteSession {
   public Callback onHeaderBiddingResult;
   public Config config;
   public IIgniteServiceAPI service;
}
