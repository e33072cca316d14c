/*
 * Task that, when executed, dispatches the chain's primary list in parallel mode through the
 * source, together with the handler and task list. The result callback is wrapped in a
 * PreferencesSupplier.
 */
package unnamed;

import java.util.List;

public final class ChainTask
  implements TaskListener
{
  public final Continuations source;
  public final WaterfallConfig2 chain;
  public final EventType2 handler;
  public final List tasks;
  
  public ChainTask(Continuations source, WaterfallConfig2 chain, EventType2 handler, List tasks)
  {
    this.source = source;
    this.chain = chain;
    this.handler = handler;
    this.tasks = tasks;
  }
  
  public final void execute(ResultCallback callback)
  {
    WaterfallConfig2 chain = this.chain;
    // These getClass calls make a null chain or handler fail before dispatch starts.
    chain.getClass();
    EventType2 handler = this.handler;
    handler.getClass();
    List primary = chain.primary;
    PreferencesSupplier supplier = new PreferencesSupplier(callback, 0);
    source.dispatch(primary, ExecutionMode.Parallel, handler, tasks, supplier);
  }
}
