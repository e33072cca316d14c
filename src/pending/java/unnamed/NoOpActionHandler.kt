package unnamed

/**
 * An ActionHandler implementation that declares no members or behavior of its own.
 */
public class NoOpActionHandler : ActionHandler
